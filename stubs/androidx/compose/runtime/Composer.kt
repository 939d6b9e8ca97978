// Stand-in for androidx.compose.runtime.Composer: the interface Kotlin code sees. The one
// implementation is P0.r_2. Source-form composables take no composer, so
// `currentComposer` gives the composer of the composition running on this thread.
package androidx.compose.runtime

interface Composer {
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    val skipping: Boolean
    fun skipToGroupEnd()

    companion object {
        /** The value rememberedValue() gives for a slot that holds nothing yet. */
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** The composer of the composition now running on this thread. */
val currentComposer: Composer get() = Composition.composer()
