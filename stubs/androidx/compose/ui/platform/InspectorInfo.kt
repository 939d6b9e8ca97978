// Stand-in for androidx.compose.ui.platform.InspectorInfo: what a modifier tells the inspector.
package androidx.compose.ui.platform

class InspectorInfo {
    var name: String? = null
    var value: Any? = null
    val properties = ValueElementSequence()
}

class ValueElementSequence {
    val values = LinkedHashMap<String, Any?>()
    operator fun set(name: String, value: Any?) { values[name] = value }
}
