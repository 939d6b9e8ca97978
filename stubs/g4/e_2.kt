// Stand-in for the obfuscated name of kotlin.Lazy: the same interface.
package g4

interface e_2<out T> : Lazy<T>
