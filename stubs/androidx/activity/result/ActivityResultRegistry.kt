// Stand-in for androidx.activity.result: ActivityResultRegistry, ActivityResultLauncher,
// ActivityResultCallback, ActivityResult, IntentSenderRequest. A launch asks the activity
// (requestPermissions, startIntentSenderForResult or startActivityForResult) under a request code
// of the registry; the activity hands the answer back through dispatchResult, where the contract
// parses it for the callback.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContract

fun interface ActivityResultCallback<O> { fun onActivityResult(result: O) }

abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>
    abstract fun launch(input: I)
    abstract fun unregister()
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString() = "ActivityResult{resultCode=$resultCode, data=$data}"
}

class IntentSenderRequest private constructor(val intentSender: IntentSender, val fillInIntent: Intent?, val flagsMask: Int, val flagsValues: Int) {
    class Builder(private val intentSender: IntentSender) {
        private var fillInIntent: Intent? = null
        private var flagsMask = 0
        private var flagsValues = 0
        fun setFillInIntent(fillInIntent: Intent?) = apply { this.fillInIntent = fillInIntent }
        fun setFlags(values: Int, mask: Int) = apply { flagsValues = values; flagsMask = mask }
        fun build() = IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
    }
}

/**
 * The library's registry is abstract and leaves launching to the activity; this one is concrete
 * and launches through the activity it is given.
 */
class ActivityResultRegistry(private val activity: Activity) {
    private class Registration(val contract: ActivityResultContract<*, *>, val callback: ActivityResultCallback<*>)

    private val codes = HashMap<String, Int>()
    private val registrations = HashMap<Int, Registration>()
    private var nextCode = 0x10000

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        // Request codes count up from 0x10000, unlike the library, which picks them at random
        // above that value; codes are not saved or restored with instance state.
        val code = codes.getOrPut(key) { nextCode++ }
        registrations[code] = Registration(contract, callback)
        val registry = this
        return object : ActivityResultLauncher<I>() {
            override val contract = contract
            /**
             * After unregister, this launcher still launches under its old code and the answer is
             * then dropped, unlike the library, which throws on launching an unregistered
             * launcher.
             */
            override fun launch(input: I) = registry.launch(code, contract, input)
            override fun unregister() { codes.remove(key); registrations.remove(code) }
        }
    }

    private fun <I, O> launch(code: Int, contract: ActivityResultContract<I, O>, input: I) {
        val sync = contract.getSynchronousResult(activity, input)
        if (sync != null) {
            Handler(Looper.getMainLooper()).post { deliver(code, sync.value) }
            return
        }
        val intent = contract.createIntent(activity, input)
        when (intent.action) {
            ACTION_REQUEST_PERMISSIONS ->
                activity.requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray(), code)
            ACTION_INTENT_SENDER_REQUEST -> {
                @Suppress("DEPRECATION")
                val req = intent.getParcelableExtra<Intent>(EXTRA_INTENT_SENDER_REQUEST)
                val sender = req?.getParcelableExtra<IntentSender>(EXTRA_INTENT_SENDER) ?: error("no IntentSender")
                // A SendIntentException propagates from here, unlike the library, which catches it
                // and delivers RESULT_CANCELED with the exception instead.
                activity.startIntentSenderForResult(sender, code, req.getParcelableExtra(EXTRA_FILL_IN), req.getIntExtra(EXTRA_FLAGS_MASK, 0),
                    req.getIntExtra(EXTRA_FLAGS_VALUES, 0), 0)
            }
            else -> @Suppress("DEPRECATION") activity.startActivityForResult(intent, code)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(code: Int, value: Any?) {
        (registrations[code]?.callback as ActivityResultCallback<Any?>?)?.onActivityResult(value)
    }

    /** Hands a result to the registration with [requestCode]; false when none has it. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A result with no registration is dropped here, unlike the library, which keeps it
        // pending until a callback for the key is registered again.
        val r = registrations[requestCode] ?: return false
        deliver(requestCode, r.contract.parseResult(resultCode, data))
        return true
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        const val ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
        internal const val EXTRA_INTENT_SENDER = "sender"
        internal const val EXTRA_FILL_IN = "fillIn"
        internal const val EXTRA_FLAGS_MASK = "flagsMask"
        internal const val EXTRA_FLAGS_VALUES = "flagsValues"
    }
}
