// Stand-in for the obfuscated name of GlanceModifier's companion: a is the empty modifier.
package L2

object n_2 {
    @JvmField val a: androidx.glance.GlanceModifier = androidx.glance.GlanceModifier
}
