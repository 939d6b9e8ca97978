/*
 * Returns a value picked by kind: kind 0 makes a new random UUID string on each call, and every
 * other kind returns null.
 */
package app.support

import java.util.UUID

import kotlin.jvm.internal.Lambda

final class UuidSupplier(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        // Kinds 1, 2 and any unknown value all fall through to null; only RANDOM_UUID gives a new
        // value on every invoke, in the standard 36-character form.
        when (this.kind) {
            0 -> {
                return UUID.randomUUID().toString()
            }
            1 -> {
                return null
            }
            2 -> {
                return null
            }
            else -> {
                return null
            }
        }
    }

    // Shared instances, one per kind handled in invoke().
    companion object {
        @JvmField
        val RANDOM_UUID = UuidSupplier(0, 0)

        @JvmField
        val NULL_RESULT = UuidSupplier(0, 1)

        @JvmField
        val NULL_FALLBACK = UuidSupplier(0, 2)
    }
}
