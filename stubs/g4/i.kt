// Stand-in for the obfuscated name of kotlin.Result.Failure (internal and final in the stdlib): the
// boxed failure a runCatching in compiled form returns; S1.f_2.p makes it, g4.j_2.a reads it.
package g4

class i(@JvmField val exception: Throwable)
