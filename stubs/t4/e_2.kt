// Stand-in for the obfuscated name of kotlin.jvm.functions.Function2: the same function type, so
// Java classes can implement it and Kotlin can pass it wherever a function type is taken.
package t4

fun interface e_2<P1, P2, R> : Function2<P1, P2, R>
