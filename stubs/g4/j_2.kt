// Stand-in for the obfuscated name of kotlin.Result's static functions, on the boxed value that
// compiled code holds (a g4.i for a failure, else the value itself): handed on to the real Result.
package g4

object j_2 {
    /** Result.exceptionOrNull. */
    @JvmStatic fun a(result: Any?): Throwable? =
        (if (result is i) Result.failure<Any?>(result.exception) else Result.success(result)).exceptionOrNull()
}
