// Stand-in for the Compose runtime's composition locals (androidx.compose.runtime): a local's
// value is the one the nearest enclosing provider gives, else its default.
package androidx.compose.runtime

@Stable
sealed class CompositionLocal<T>(defaultFactory: () -> T) {
    internal val default: T by lazy(defaultFactory)

    /** The value here (source form); compiled form calls the composer's k(local). */
    val current: T
        @Composable get() = Composition.composer().consume(this)
}

@Stable
abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
    infix fun providesDefault(value: T) = ProvidedValue(this, value)
}

internal class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)
internal class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

class ProvidedValue<T> internal constructor(val compositionLocal: CompositionLocal<T>, val value: T)

/** The locals in force at a point of the composition. */
class CompositionLocalMap internal constructor(internal val values: Map<CompositionLocal<*>, Any?>) : P0.q0_2 {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(local: CompositionLocal<T>): T =
        if (values.containsKey(local)) values[local] as T else local.default

    internal fun plus(provided: Array<out ProvidedValue<*>>): CompositionLocalMap =
        CompositionLocalMap(HashMap(values).also { m -> provided.forEach { m[it.compositionLocal] = it.value } })
}

fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(), defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    DynamicProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    Composition.composer().provide(values, content)

@Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) =
    Composition.composer().provide(arrayOf(value), content)
