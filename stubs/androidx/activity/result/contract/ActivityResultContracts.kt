// Stand-in for androidx.activity.result.contract: ActivityResultContract and the contracts the
// app launches (permissions, content / document pickers, intent senders, activities).
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    class SynchronousResult<T>(val value: T)
}

object ActivityResultContracts {
    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun createIntent(context: Context, input: Array<String>) =
            Intent(ActivityResultRegistry.ACTION_REQUEST_PERMISSIONS).putExtra(ActivityResultRegistry.EXTRA_PERMISSIONS, input)

        /** Answered at once when nothing is asked or everything is granted already. */
        override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, Boolean>>? {
            if (input.isEmpty()) return SynchronousResult(emptyMap())
            val granted = input.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            return if (granted) SynchronousResult(input.associateWith { true }) else null
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
            if (resultCode != android.app.Activity.RESULT_OK || intent == null) return emptyMap()
            val perms = intent.getStringArrayExtra(ActivityResultRegistry.EXTRA_PERMISSIONS) ?: return emptyMap()
            val grants = intent.getIntArrayExtra(ActivityResultRegistry.EXTRA_PERMISSION_GRANT_RESULTS) ?: return emptyMap()
            return perms.indices.filter { it < grants.size }.associate { perms[it] to (grants[it] == PackageManager.PERMISSION_GRANTED) }
        }
    }

    class RequestPermission : ActivityResultContract<String, Boolean>() {
        private val multiple = RequestMultiplePermissions()
        override fun createIntent(context: Context, input: String) = multiple.createIntent(context, arrayOf(input))
        override fun getSynchronousResult(context: Context, input: String) =
            if (context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null
        override fun parseResult(resultCode: Int, intent: Intent?) = multiple.parseResult(resultCode, intent).values.firstOrNull() ?: false
    }

    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent) = input
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }

    class StartIntentSenderForResult : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
        override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
            // Unlike the library, which puts the parcelable IntentSenderRequest itself in the
            // extra, this nests an Intent whose keys must match ActivityResultRegistry's
            // EXTRA_INTENT_SENDER, EXTRA_FILL_IN, EXTRA_FLAGS_MASK and EXTRA_FLAGS_VALUES.
            val req = Intent().putExtra("sender", input.intentSender).putExtra("fillIn", input.fillInIntent)
                .putExtra("flagsMask", input.flagsMask).putExtra("flagsValues", input.flagsValues)
            return Intent(ActivityResultRegistry.ACTION_INTENT_SENDER_REQUEST).putExtra(ActivityResultRegistry.EXTRA_INTENT_SENDER_REQUEST, req)
        }
        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }

    open class GetContent : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String) =
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == android.app.Activity.RESULT_OK }?.data
    }

    open class OpenDocument : ActivityResultContract<Array<String>, Uri?>() {
        override fun createIntent(context: Context, input: Array<String>) =
            Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, input).setType("*/*")
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == android.app.Activity.RESULT_OK }?.data
    }

    open class CreateDocument(private val mimeType: String) : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String) =
            Intent(Intent.ACTION_CREATE_DOCUMENT).setType(mimeType).putExtra(Intent.EXTRA_TITLE, input)
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == android.app.Activity.RESULT_OK }?.data
    }
}
