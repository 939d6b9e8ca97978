// Stand-in for androidx.glance.appwidget.action's actionStartActivity(intent).
package androidx.glance.appwidget.action

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.StartActivityIntentAction
import androidx.glance.action.actionParametersOf

/**
 * When tapped, a parameter that is not a String throws in this stub, unlike Glance, which passes
 * other types as extras too.
 */
fun actionStartActivity(intent: Intent, parameters: ActionParameters = actionParametersOf()): Action =
    StartActivityIntentAction(intent, parameters)
