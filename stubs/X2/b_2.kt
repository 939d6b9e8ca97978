// Stand-in for the obfuscated name of androidx.glance.text.FontWeight (the same class).
package X2

typealias b_2 = androidx.glance.text.FontWeight
