// Stand-in for the Compose runtime's snapshot state (androidx.compose.runtime State, MutableState,
// mutableStateOf & co., derivedStateOf). A read made while a composition (or snapshotFlow) runs
// is recorded; a write that changes the value tells every observer that read the state.
package androidx.compose.runtime

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KProperty

@Stable
interface State<out T> { val value: T }

@Stable
interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface FloatState : State<Float> { val floatValue: Float; override val value: Float get() = floatValue }
interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float get() = floatValue; set(v) { floatValue = v }
}
interface IntState : State<Int> { val intValue: Int; override val value: Int get() = intValue }
interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int get() = intValue; set(v) { intValue = v }
}
interface LongState : State<Long> { val longValue: Long; override val value: Long get() = longValue }
interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long get() = longValue; set(v) { longValue = v }
}

interface SnapshotMutationPolicy<T> { fun equivalent(a: T, b: T): Boolean }

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = P0.W_2.h0 as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = Referential as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = Never as SnapshotMutationPolicy<T>

private object Referential : SnapshotMutationPolicy<Any?> { override fun equivalent(a: Any?, b: Any?) = a === b }
private object Never : SnapshotMutationPolicy<Any?> { override fun equivalent(a: Any?, b: Any?) = false }

/** Who reads state: a composition pass or a snapshotFlow. [onChange] runs when a state it read is written. */
internal class StateReader(val onChange: () -> Unit) {
    val reads: MutableSet<Any> = Collections.newSetFromMap(ConcurrentHashMap())
}

/** Read/write observation shared by every state object. */
internal object StateObservation {
    private val current = ThreadLocal<StateReader?>()
    private val readers = CopyOnWriteArrayList<StateReader>()

    fun register(r: StateReader) { readers.add(r) }
    fun unregister(r: StateReader) { readers.remove(r) }

    fun read(state: Any) { current.get()?.reads?.add(state) }
    fun written(state: Any) { for (r in readers) if (state in r.reads) r.onChange() }

    /** Runs [block] with reads recorded into [r] (nested readers are restored after). */
    fun <T> reading(r: StateReader?, block: () -> T): T {
        val prev = current.get()
        current.set(r)
        try { return block() } finally { current.set(prev) }
    }
}

/** The state implementation behind mutableStateOf (of any value type). */
internal class SnapshotState(initial: Any?, private val policy: SnapshotMutationPolicy<Any?>) : MutableState<Any?> {
    @Volatile private var v: Any? = initial
    override var value: Any?
        get() { StateObservation.read(this); return v }
        set(nv) {
            if (policy.equivalent(v, nv)) return
            v = nv
            StateObservation.written(this)
        }
    override fun toString() = "MutableState(value=$v)"
}

/** A state holding one primitive value: read and written like any state. */
internal abstract class PrimitiveState<T>(@Volatile private var v: T) {
    protected fun get(): T { StateObservation.read(this); return v }
    protected fun set(nv: T) { if (v == nv) return; v = nv; StateObservation.written(this) }
    override fun toString() = "MutableState(value=$v)"
}

internal class SnapshotFloatState(v: Float) : PrimitiveState<Float>(v), MutableFloatState, P0.i0_2 {
    override var floatValue: Float get() = get(); set(x) = set(x)
    override fun f(): Float = floatValue
    override fun h(value: Float) { floatValue = value }
}
internal class SnapshotIntState(v: Int) : PrimitiveState<Int>(v), MutableIntState {
    override var intValue: Int get() = get(); set(x) = set(x)
}
internal class SnapshotLongState(v: Long) : PrimitiveState<Long>(v), MutableLongState {
    override var longValue: Long get() = get(); set(x) = set(x)
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotState(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<T>
fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotFloatState(value)

/** A remembered state that always holds the latest [newValue] (for callbacks read later by effects). */
@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = remember { mutableStateOf(newValue) }.apply { value = newValue }
fun mutableIntStateOf(value: Int): MutableIntState = SnapshotIntState(value)
fun mutableLongStateOf(value: Long): MutableLongState = SnapshotLongState(value)

/** A state whose value is [calculation] run again on each read (its own reads are recorded as usual). */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }
@Suppress("NOTHING_TO_INLINE")
inline operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) { floatValue = value }
@Suppress("NOTHING_TO_INLINE")
inline operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) { intValue = value }
@Suppress("NOTHING_TO_INLINE")
inline operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue
@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableLongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) { longValue = value }

fun <K, V> mutableStateMapOf(): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap()
