/*
 * Holds captured arguments and, when called with two arguments, casts the first one and passes it
 * on with them to x_2.a.
 */
package app.support

import androidx.compose.runtime.Composer

import g4.x_2

import kotlin.jvm.internal.Lambda

final class RenderContent(@JvmField val enabled: Boolean, @JvmField val content: () -> Unit, @JvmField val flags: Int, @JvmField val modifiers: Int) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    // Calls the target again with the captured arguments; the second argument is only checked to be a number.
    public override fun invoke(obj: Any?, obj2: Any?): Unit {
        val composer = obj as Composer
        (obj2 as Number).toInt()
        // The lowest bit is always set on the forwarded flags, so flags 4 become 5.
        x_2.a(this.enabled, this.content, composer, this.flags or 1, this.modifiers)
    }
}
