/*
 * Connects platform view translation to the node tree held by a LoopTask. buildRequests turns each
 * requested virtual node's text into one request. The response path writes translated text back
 * through each node's text-setting action. applyResponsesOnMainThread does nothing below Android
 * S, and otherwise runs the write-back on the main thread. Ids with no node, and nodes without
 * text or a setter, are skipped silently.
 */
package app.translation

import F1.h_2
import F1.q_2

import H1.f_2

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

import java.util.function.Consumer

object ViewTranslationHelper {

    /**
     * Builds one text translation request per virtual node id, joining the node's text
     * lines with newlines, and hands it to [consumer].
     */
    fun buildRequests(
        c: LoopTask,
        ids: LongArray,
        types: IntArray,
        consumer: Consumer<ViewTranslationRequest>,
    ) {
        ids.forEach { id ->
            val node = c.currentNodes().e(id.toInt())?.a ?: return@forEach

            // The request is tied to the host view's autofill id and the node's own id.
            val builder = ViewTranslationRequest.Builder(c.view.autofillId, node.g.toLong())

            val text = node.d.k[q_2.u] as List<*>? ?: return@forEach
            // For example, lines ["Hello", "World"] become "Hello\nWorld".
            val merged = text.joinToString("\n")

            builder.setValue(
                ViewTranslationRequest.ID_TEXT,
                TranslationRequestValue.forText(f_2(merged)),
            )

            consumer.accept(builder.build())
        }
    }

    /** Passes each translated text to the node's text-substitution action. */
    @JvmStatic
    fun applyResponses(
        c: LoopTask,
        responses: LongSparseArray<ViewTranslationResponse>,
    ) {
        // LongSparseArray is walked by index, reading each key in turn.
        for (i in 0 until responses.size()) {
            val id = responses.keyAt(i)
            val resp = responses.get(id) ?: continue

            // A response with no text value is skipped.
            val text = resp.getValue(ViewTranslationRequest.ID_TEXT)?.text ?: continue
            val node = c.currentNodes().e(id.toInt())?.a ?: continue

            @Suppress("UNCHECKED_CAST")
            val setText = node.d.k[h_2.j] as F1.a_2<(f_2) -> Boolean>? ?: continue
            // A null action body means nothing is set, and the returned Boolean is ignored.
            setText.b?.invoke(f_2(text.toString()))
        }
    }

    fun applyResponsesOnMainThread(
        c: LoopTask,
        responses: LongSparseArray<ViewTranslationResponse>,
    ) {
        // The view translation classes used here exist only from API 31.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyResponses(c, responses)
        } else {
            // Off the main thread, the work is posted to the view's queue instead of running now.
            c.view.post(Runnable { applyResponses(c, responses) })
        }
    }
}
