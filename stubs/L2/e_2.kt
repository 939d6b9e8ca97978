// Stand-in for the obfuscated name of androidx.glance.ColorFilter (the same class).
package L2

typealias e_2 = androidx.glance.ColorFilter
