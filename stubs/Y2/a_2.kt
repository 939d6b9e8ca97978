// Stand-in for the obfuscated name of androidx.glance.unit.ColorProvider (the same type).
package Y2

typealias a_2 = androidx.glance.unit.ColorProvider
