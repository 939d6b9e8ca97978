// Stand-in for androidx.glance.GlanceId: which widget instance a provideGlance call renders.
package androidx.glance

interface GlanceId
