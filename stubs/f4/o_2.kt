// Stand-in for the obfuscated name of kotlin.Unit. Kotlin files declare functions returning f4.o_2
// and return f4.o_2.a, so the name has to be a type with that member; kotlin.Unit is a final
// object and can't be extended or given a member, hence an object of its own whose one value is a.
package f4

object o_2 {
    @JvmField val a: o_2 = this
}
