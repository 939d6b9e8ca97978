// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap (mutableStateMapOf): a map
// whose reads are recorded and whose changes tell the readers, like any state.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateObservation
import java.util.Collections

class SnapshotStateMap<K, V> : MutableMap<K, V> {
    private val map: MutableMap<K, V> = Collections.synchronizedMap(LinkedHashMap())
    private fun r() = StateObservation.read(this)
    private fun w() = StateObservation.written(this)

    override val size: Int get() { r(); return map.size }
    override fun isEmpty(): Boolean { r(); return map.isEmpty() }
    override fun containsKey(key: K): Boolean { r(); return map.containsKey(key) }
    override fun containsValue(value: V): Boolean { r(); return map.containsValue(value) }
    override fun get(key: K): V? { r(); return map[key] }
    /**
     * Edits made through these views skip w() and tell no reader. In Compose, edits through the
     * map's views notify readers the way put does.
     */
    override val keys: MutableSet<K> get() { r(); return map.keys }
    override val values: MutableCollection<V> get() { r(); return map.values }
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() { r(); return map.entries }
    override fun put(key: K, value: V): V? = map.put(key, value).also { if (it != value) w() }
    override fun putAll(from: Map<out K, V>) { map.putAll(from); w() }
    override fun remove(key: K): V? = map.remove(key).also { w() }
    override fun clear() { map.clear(); w() }
}
