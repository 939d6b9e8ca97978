// Stand-in for the obfuscated name of kotlin.jvm.functions.Function1: the same function type (raw, as every caller names it), so
// Java classes can implement it and Kotlin can pass it wherever a function type is taken; it is
// also an f4.c_2 (kotlin.Function).
package t4

fun interface c_2 : Function1<Any?, Any?>, f4.c_2<Any?>
