// Stand-in for the obfuscated name of androidx.glance.GlanceModifier (the same type).
package L2

typealias p_2 = androidx.glance.GlanceModifier
