// Stand-in for the obfuscated name of kotlin.jvm.functions.Function0: the same function type, so
// Java classes can implement it and Kotlin can pass it wherever a function type is taken; it is
// also an f4.c_2 (kotlin.Function).
package t4

fun interface a_2<R> : Function0<R>, f4.c_2<R>
