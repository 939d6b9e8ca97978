/*
 * A stateless singleton function that casts its input to an action, passes it the service from
 * q_2.e together with Unit, and returns that Unit.
 */
package app.effects

import F1.i
import F1.q_2
import F1.s_2
import F1.t_2
import kotlin.jvm.internal.Lambda

object ConfigWriter : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val action = (input as i)
        s_2.a
        val service: t_2 = q_2.e
        val storeAction = Unit

        action.g(service, storeAction)
        return storeAction
    }
}
