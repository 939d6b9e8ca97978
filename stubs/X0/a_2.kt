// Stand-in for the Compose runtime's composable lambda (ComposableLambdaImpl) under its obfuscated
// name: it holds a compiled-form block (a FunctionN whose last two parameters are the composer and
// the changed bits) and runs it in its own group keyed by [key]. It serves both call shapes: the
// compiled form calls invoke(..., composer, changed); the source form calls it as a content lambda
// with no composer (invoke() / invoke(scope)), which then runs on the composition now running.
package X0

import androidx.compose.runtime.Composition

class a_2<R>(private val key: Int, block: Any, @Suppress("UNUSED_PARAMETER") tracked: Boolean) :
    t4.a_2<R>, t4.c_2<Any?, R>, t4.e_2<Any?, Any?, R>, t4.f_2<Any?, Any?, Any?, R>, t4.g_2<Any?, Any?, Any?, Any?, R> {

    /** The block this lambda runs (rememberComposableLambda hands a newer one on each pass). */
    var block: Any = block
        internal set

    @Suppress("UNCHECKED_CAST")
    private fun run(args: Array<Any?>): R {
        val composer = args[args.size - 2] as P0.r_2
        composer.V(key)
        try {
            return when (val b = block) {
                is Function2<*, *, *> -> (b as Function2<Any?, Any?, Any?>)(args[0], args[1])
                is Function3<*, *, *, *> -> (b as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], args[2])
                is Function4<*, *, *, *, *> -> (b as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3])
                is Function5<*, *, *, *, *, *> ->
                    (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4])
                else -> error("not a composable lambda: $b")
            } as R
        } finally {
            composer.p(false)
        }
    }

    /** Source form: the leading arguments with the running composition's composer and no changed bits. */
    private fun runHere(vararg leading: Any?): R = run(arrayOf(*leading, Composition.composer(), 0))

    override fun invoke(): R = runHere()
    override fun invoke(p1: Any?): R = runHere(p1)
    override fun invoke(p1: Any?, p2: Any?): R = if (p1 is P0.n_2) run(arrayOf(p1, p2)) else runHere(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): R = run(arrayOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): R = run(arrayOf(p1, p2, p3, p4))
}
