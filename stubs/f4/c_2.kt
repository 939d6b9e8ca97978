// Stand-in for the obfuscated name of kotlin.Function: the same interface, which the Function0..4
// names (t4.a_2..g_2) extend, so a field typed f4.c_2 holds any of them.
package f4

interface c_2<out R> : Function<R>
