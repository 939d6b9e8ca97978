/*
 * A zero-argument task that dispatches on kind to one of thirty actions on its payload. Each
 * branch casts the payload to the type it needs, so a kind paired with the wrong payload fails
 * with a cast error. Several branches read or write shared state only while holding a lock owned
 * by the payload or its class. dispatchObservers repeats a guarded pass over observer segments
 * until the payload reports no further work.
 */
package app.effects

import B2.I_2
import B4.h_2
import D.w_2
import D0.L0_2
import D0.g0_2
import D4.F_2
import D4.l0_2
import F0.A_2
import F0.u_2
import H0.G_2
import M0.A2
import M0.V2_2
import M0.W2_2
import N2.P_2
import N2.X_2
import P0.C0_2
import P0.Q_2
import P0.S_2
import androidx.compose.runtime.State
import P0.e0_2
import P0.p0_2
import P0.w0_2
import Z0.y_2
import Z0.z_2
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.glance.session.SessionWorker
import b.q_2
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import r0.j_2
import r0.m_2
import s0.c0
import y1.f_2

class SwitchTask(
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * Takes the action first and the kind second, then forwards them to the primary constructor in
     * reverse order.
     */
    constructor(action: () -> Any?, kind: Int) : this(kind, action)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val callback = payload as e_2
                // Passes the negation of J0 to K0, so a J0 of true sends false.
                val flag = !callback.J0
                callback.K0.invoke(flag)
                Unit
            }
            1 -> {
                val factory = payload as I_2
                val supplier = factory.a as () -> Any?
                val file = supplier() as File
                val path = file.absolutePath
                // The check and the insert run under the same class-wide lock, so two threads
                // opening one path cannot both pass the contains test, and the second caller for a
                // path throws.
                synchronized(I_2.k) {
                    val files = I_2.j
                    if (files.contains(path)) {
                        error(
                            "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).",
                        )
                    }
                    files.add(path)
                }
                file
            }
            2 -> {
                (payload as m_2).a.value = j_2.a
                Unit
            }
            3 -> (payload as g0_2).d()
            4 -> L0_2(payload as c0, 0f)
            5 -> {
                val supplier = payload as () -> Any?
                val file = supplier() as File
                val name = file.name
                // The file name goes through h_2.e0, and the result must equal preferences_pb
                // exactly. Any other result throws before the file is returned.
                if (h_2.e0(name, "") != "preferences_pb") {
                    error(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb",
                    )
                }
                file
            }
            // Gets the input method service from the context of the view held in X. The cast fails
            // if X is not a View.
            6 -> {
                ((payload as u_2).X as View).context.getSystemService("input_method") as InputMethodManager
            }
            // Passing false builds a connection that is not a full editor for the given view.
            7 -> BaseInputConnection((payload as A_2).a, false)
            8 -> {
                val delegate = payload as G0.h_2
                // Clears E0 first, then runs the three f_2 calls in the order p, o, n. The branch
                // always returns true.
                delegate.E0 = null
                f_2.p(delegate)
                f_2.o(delegate)
                f_2.n(delegate)
                true
            }
            9 -> {
                val delegate = payload as G0.k_2
                delegate.A0 = null
                f_2.p(delegate)
                f_2.o(delegate)
                f_2.n(delegate)
                true
            }
            10 -> {
                G_2.a
                val value = (payload as State<Any?>).value as h1.c_2
                h1.c_2(value.a)
            }
            11 -> {
                val delegate = payload as L0.a_2
                // Flips the Boolean held in l0, so false becomes true and true becomes false.
                val pressed = !(delegate.l0.value as Boolean)
                delegate.l0.value = pressed
                Unit
            }
            12 -> {
                val delegate = payload as L0.b_2
                f_2.n(delegate)
                Unit
            }
            13 -> {
                val state = payload as () -> Any?
                state()
            }
            14 -> {
                val state = payload as V2_2?
                val data = if (state != null) (state as B3.f_2).X as W2_2? else null
                // A null state, a null X, or an a.f() of zero gives progress 0, and the zero check
                // also keeps the division below from dividing by zero.
                val progress =
                    if (data == null || data.a.f() == 0f) {
                        0f
                    } else {
                        val animate = data.a
                        val startPercentage = animate.f() - data.b.f()
                        1f - R0.e_2.s(startPercentage, animate.f(), 0f) / animate.f()
                    }
                // Snaps the result to 0f or 1f: 0.5 gives 1f, while 0.005 gives 0f.
                if (progress > 0.01f) 1f else 0f
            }
            15 -> {
                val scope = payload as T1.b_2
                scope.K(125)
            }
            16 -> {
                val delegate = payload as A2
                val toggling = delegate.m0.value as Boolean
                if (!toggling) delegate.X?.invoke()
                Unit
            }
            17 -> {
                ((payload as B3.f_2).X as View).context.getSystemService("input_method") as InputMethodManager
            }
            18 -> {
                val view = (payload as w_2).c as View
                BaseInputConnection(view, false)
            }
            19 -> {
                val state = payload as N2.n_2
                state.j.value
                Unit
            }
            20 -> {
                val holder = payload as X_2
                // The shared instance in X_2.f is read and, if missing, created by P_2.a and
                // stored, all while X_2.d is held. Concurrent callers therefore all get the same
                // instance.
                val lock = X_2.d
                var instance: E2.d_2? = null
                synchronized(lock) {
                    instance = X_2.f
                    if (instance == null) {
                        instance = P_2.a(lock, holder.a)
                        X_2.f = instance
                    }
                }
                instance as E2.d_2
            }
            21 -> {
                // Groups the entries of delegate.a by key. The first entry for a key is stored
                // alone, a second is combined with it by mutableListOf, and once the stored value is a
                // MutableList, later entries are appended to it.
                val delegate = payload as p0_2
                val size = delegate.a.size
                val grouped = m0.z_2(size)
                val entries = delegate.a
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as S_2
                    var item: Any? = entry
                    val key: Any? =
                        if (entry.b != null) {
                            Q_2(entry.a, entry.b)
                        } else {
                            entry.a
                        }
                    val slot = grouped.d(key)
                    // A negative slot encodes the insertion point of a missing key.
                    val absent = slot < 0
                    val existing = if (absent) null else grouped.c[slot]
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            val list = existing as MutableList<Any?>
                            list.add(item)
                            item = list
                        } else {
                            item = mutableListOf(existing, item)
                        }
                    }
                    if (absent) {
                        // inv turns the encoded slot back into an insertion index, e.g. slot -4
                        // gives 3. The key and the value are written at that same index.
                        val insertAt = slot.inv()
                        grouped.b[insertAt] = key
                        grouped.c[insertAt] = item
                    } else {
                        grouped.c[slot] = item
                    }
                }
                e0_2(grouped)
            }
            22 -> {
                val delegate = payload as C0_2
                var job: D4.j_2?
                synchronized(delegate.c) {
                    job = delegate.t()
                    val current = delegate.s.value
                    // Any state ordered at or before ShuttingDown counts as shut down and throws,
                    // so no job is resumed once that point is reached.
                    if (current <= w0_2.ShuttingDown) {
                        throw F_2.a(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            delegate.e,
                        )
                    }
                }
                // The job is resumed only after delegate.c is released, so the continuation never
                // runs while that lock is held. A null job leaves nothing to resume.
                val continuation = job
                if (continuation != null) {
                    continuation.resumeWith(Result.success(Unit))
                }
                Unit
            }
            23 -> {
                val time = payload as R1.b_2
                // Returns null unless the size in c differs from a fixed constant and h1.f_2.e is
                // false for it. Only then is time.a.b called with that size.
                var result: Any? = null
                val size = time.c.value as h1.f_2
                if (size.a != 9205357640488583168L) {
                    val providedSize = time.c.value as h1.f_2
                    if (!h1.f_2.e(providedSize.a)) {
                        val intrinsicSize = time.c.value as h1.f_2
                        result = time.a.b(intrinsicSize.a)
                    }
                }
                result
            }
            24 -> {
                val engine = payload as V2.j_2
                val currentFrameNs = (engine.g0() as Number).toLong()
                val nudgeNs = Ref.LongRef()
                val stepNs = Ref.LongRef()
                // k0 and j0 are read under i0, so both derived values come from one snapshot. For
                // example, currentFrameNs 1_000_010_000 with k0 1_000_000_000 gives a nudge of
                // 10_000, and j0 60 gives a step of 16_666_666. A j0 of zero makes the Long
                // division throw.
                synchronized(engine.i0) {
                    val nearestVsyncNs = engine.k0
                    nudgeNs.element = currentFrameNs - nearestVsyncNs
                    stepNs.element = 1_000_000_000L / engine.j0
                }
                F_2.u(
                    engine.k,
                    null,
                    null,
                    V2.h_2(nudgeNs, stepNs, engine, currentFrameNs, null),
                    3,
                )
                Unit
            }
            25 -> {
                val job: l0_2 = F_2.c()
                payload as SessionWorker
                job
            }
            26 -> {
                val positionProvider = payload as X1.v_2
                val manager = X1.v_2.j(positionProvider)
                // The && chain short-circuits, so o() is called only on a non-null manager, and
                // the popup size is checked only after o() is true.
                manager != null && manager.o() && positionProvider.getPopupContentSize_bOM6tXw() != null
            }
            27 -> {
                val node = payload as Y0.b_2
                val composition = node.k
                val content = node.Z
                // A null Z throws IllegalArgumentException here instead of being passed to
                // composition.b.
                content ?: throw IllegalArgumentException("Value should be initialized")
                composition.b(node, content)
            }
            28 -> dispatchObservers()
            else -> androidx.lifecycle.S_2.f(payload as q_2)
        }

    /**
     * Runs passes under state.f until z_2.a returns false. Each pass calls every segment's a on
     * each occupied value in its scopeMap, then calls scopeMap.b. Because c is set and cleared
     * inside the lock, it only blocks a nested call on the same thread; such a call skips the pass
     * and just rechecks z_2.a.
     */
    private fun dispatchObservers(): Any? {
        while (true) {
            val state = payload as z_2
            synchronized(state.f) {
                if (!state.c) {
                    state.c = true
                    try {
                        val count = state.f.Y
                        // Checked first because the do-while reads entries[0] before it tests the
                        // bound.
                        if (count > 0) {
                            val entries = state.f.k
                            var index = 0
                            do {
                                val segment = entries[index] as y_2
                                val scopeMap = segment.g
                                val values = scopeMap.b
                                val metadata = scopeMap.a
                                // Since lastIndex is size minus 2, the final metadata word is
                                // never scanned. An array shorter than two words skips the scan
                                // but still calls scopeMap.b.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var metaIndex = 0
                                    while (true) {
                                        var metadataValue = metadata[metaIndex]
                                        // Each metadata byte below 0x80 marks an occupied slot.
                                        val highBits = (metadataValue.inv() shl 7) and metadataValue and -9187201950435737472L
                                        if (highBits != -9187201950435737472L) {
                                            // width is 8 for every word before lastIndex and 7 at
                                            // lastIndex. With metaIndex 2 and lastIndex 2 the
                                            // difference is 0, inv gives -1, ushr 31 gives 1, and
                                            // 8 minus 1 is 7.
                                            val width = 8 - ((metaIndex - lastIndex).inv() ushr 31)
                                            var slot = 0
                                            while (slot < width) {
                                                val slotBits = metadataValue and 255L
                                                if (slotBits < 128L) {
                                                    // Each metadata word covers eight value slots, e.g.
                                                    // metaIndex 1 with slot 3 reads values[11].
                                                    val valueIndex = (metaIndex shl 3) + slot
                                                    val value = values[valueIndex]
                                                    segment.a.invoke(value)
                                                }
                                                metadataValue = metadataValue shr 8
                                                slot++
                                            }
                                            // A partial width occurs only on the last word, so the
                                            // scan ends there.
                                            if (width != 8) {
                                                break
                                            }
                                        }
                                        if (metaIndex == lastIndex) {
                                            break
                                        }
                                        metaIndex++
                                    }
                                }
                                scopeMap.b()
                                index++
                            } while (index < count)
                        }
                    } finally {
                        // Reset in finally so an observer that throws cannot leave c set and block
                        // every later pass.
                        state.c = false
                    }
                }
            }
            val delegate = payload as z_2
            if (!z_2.a(delegate)) {
                return Unit
            }
        }
    }
}
