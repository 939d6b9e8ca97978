// Stand-in for the obfuscated name of kotlin.jvm.functions.Function3: the same function type (raw, as every caller names it), so
// Java classes can implement it and Kotlin can pass it wherever a function type is taken.
package t4

fun interface f_2 : Function3<Any?, Any?, Any?, Any?>
