// Stand-in for the obfuscated name of androidx.glance.layout's PaddingModifier (the same class).
package S2

typealias r_2 = androidx.glance.layout.PaddingModifier
