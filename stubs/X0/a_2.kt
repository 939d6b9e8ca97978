// Stand-in for the Compose runtime's composable lambda (ComposableLambdaImpl) under its obfuscated
// name: it holds a compiled-form block (a FunctionN whose last two parameters are the composer and
// the changed bits) and runs it in its own group keyed by [key]. It serves both call shapes: the
// compiled form calls invoke(..., composer, changed); the source form calls it as a content lambda
// with no composer (invoke() / invoke(scope)), which then runs on the composition now running.
package X0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition

class a_2<R>(private val key: Int, block: Any, @Suppress("UNUSED_PARAMETER") tracked: Boolean) :
    Function0<R>, Function1<Any?, R>, Function2<Any?, Any?, R>, Function3<Any?, Any?, Any?, R>, Function4<Any?, Any?, Any?, Any?, R>,
    kotlin.jvm.internal.FunctionBase<R> {

    /** The arity of the block it holds, which Kotlin's `as FunctionN` checks (the first FunctionN it implements otherwise). */
    override val arity: Int get() = kotlin.jvm.internal.TypeIntrinsics.getFunctionArity(block)

    /** The block this lambda runs (rememberComposableLambda hands a newer one on each pass). */
    var block: Any = block
        internal set

    @Suppress("UNCHECKED_CAST")
    private fun run(args: Array<Any?>): R {
        val composer = args[args.size - 2] as P0.r_2
        composer.V(key)
        try {
            val b = block
            return when (args.size) {
                2 -> (b as Function2<Any?, Any?, Any?>)(args[0], args[1])
                3 -> (b as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], args[2])
                4 -> (b as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3])
                else -> (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4])
            } as R
        } finally {
            composer.p(false)
        }
    }

    /** Source form: the leading arguments with the running composition's composer and no changed bits. */
    private fun runHere(vararg leading: Any?): R = run(arrayOf(*leading, Composition.composer(), 0))

    override fun invoke(): R = runHere()
    override fun invoke(p1: Any?): R = runHere(p1)
    override fun invoke(p1: Any?, p2: Any?): R = if (p1 is Composer) run(arrayOf(p1, p2)) else runHere(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): R = run(arrayOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): R = run(arrayOf(p1, p2, p3, p4))
}
