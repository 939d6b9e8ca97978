// Stand-in for an obfuscated Kotlin stdlib facade: createFailure, the boxed failure a runCatching
// in compiled form returns (see g4.i).
package S1

object f_2 {
    /** createFailure(exception). */
    @JvmStatic fun p(exception: Throwable): Any = g4.i(exception)
}
