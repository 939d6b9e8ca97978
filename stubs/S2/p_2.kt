// Stand-in for the obfuscated name of androidx.glance.layout's HeightModifier (the same class).
package S2

typealias p_2 = androidx.glance.layout.HeightModifier
