// Stand-in for the obfuscated name of androidx.glance.layout's WidthModifier (the same class).
package S2

typealias w_2 = androidx.glance.layout.WidthModifier
