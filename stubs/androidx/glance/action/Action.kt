// Stand-in for androidx.glance.action: actions, their keyed parameters and clickable. Running a
// start-activity action starts its intent on the widget's context, with the parameters as
// extras (as a launcher does with the widget's pending intent).
package androidx.glance.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceModifier

interface Action

abstract class ActionParameters {
    class Key<T : Any>(val name: String) {
        infix fun to(value: T): ActionParameters.Pair<T> = ActionParameters.Pair(this, value)

        override fun toString() = name
    }

    class Pair<T : Any>(val key: Key<T>, val value: T)

    abstract fun asMap(): Map<Key<out Any>, Any>

    override fun toString() = asMap().entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }
}

private class MapActionParameters(private val map: Map<ActionParameters.Key<out Any>, Any>) : ActionParameters() {
    override fun asMap() = map
}

fun actionParametersOf(vararg pairs: ActionParameters.Pair<out Any>): ActionParameters =
    MapActionParameters(pairs.associate { it.key to it.value })

/** An action that starts an activity; [intent] is what it starts. */
abstract class StartActivityAction(val parameters: ActionParameters) : Action {
    abstract fun intent(context: Context): Intent
}

class StartActivityClassAction(val activityClass: Class<out Activity>, parameters: ActionParameters) : StartActivityAction(parameters) {
    override fun intent(context: Context) = Intent(context, activityClass)
    override fun toString() = "start ${activityClass.simpleName} $parameters"
}

fun actionStartActivity(activity: Class<out Activity>, parameters: ActionParameters = actionParametersOf()): Action =
    StartActivityClassAction(activity, parameters)

class StartActivityIntentAction(val intent: Intent, parameters: ActionParameters) : StartActivityAction(parameters) {
    override fun intent(context: Context) = Intent(intent)
    override fun toString() = "start ${intent.component?.shortClassName ?: intent.action} $parameters"
}

/** Runs [this] as a tap on its node does. */
internal fun Action.run(context: Context) {
    when (this) {
        is StartActivityAction -> {
            val i = intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            for ((k, v) in parameters.asMap()) {
                if (v !is String) error("Unsupported action parameter ${k.name}: ${v.javaClass.name}")
                i.putExtra(k.name, v)
            }
            context.startActivity(i)
        }
        else -> error("Unsupported action $this")
    }
}

class ActionModifier(val action: Action) : GlanceModifier.Element

fun GlanceModifier.clickable(onClick: Action): GlanceModifier = this.then(ActionModifier(onClick))
