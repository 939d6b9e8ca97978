// Stand-in for the obfuscated name of kotlin.ranges.ClosedFloatingPointRange: the same interface,
// so a value held under this name passes wherever the real range is taken.
package y4

interface e_2<T : Comparable<T>> : ClosedFloatingPointRange<T>
