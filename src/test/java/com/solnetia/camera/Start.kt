/*
 * The start: does the host's part of running Lumen under Robolectric and prints what a user sees.
 * It sets up the device (two cameras, the media provider), grants the camera permission as a user
 * would (unless -Dlumen.permission=deny), launches MainActivity with an optional intent, prints the
 * screen, applies the taps one by one printing the screen after each (and the activities the app
 * started, answering a document request with the file of a `pick:`), and lists the files the app
 * wrote. As the device's player knows any file, Robolectric's media player is told of each video
 * the app wrote. Run it with the README's start command; see there for the intent and tap syntax.
 */
package com.solnetia.camera

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.ui.platform.ComposeHost
import androidx.glance.appwidget.GlanceHost
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.SettingsStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app = RuntimeEnvironment.getApplication()
    private var granted = System.getProperty("lumen.permission") != "deny"
    private var answered: Any? = null
    private var widgetIds = 0
    private var pick: File? = null
    private var request: Intent? = null

    @Test
    fun start() {
        HostDevice.install(app)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent(System.getProperty("lumen.intent")))
        val activity = controller.setup().get()
        answerPermissions(activity)
        val host = ComposeHost.current(activity)!!
        var widget: ComposeHost? = null
        screen("start", host)
        for (step in System.getProperty("lumen.taps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val arg = step.substringAfter(':')
            val (name, index) = node(arg.substringBefore('='))
            when (step.substringBefore(':')) {
                "long" -> host.longPress(name, index)
                "hold" -> host.longPress(name, index) { settle(arg.substringAfter('=').toLong()) }
                "double" -> host.doubleTap(name, index)
                "toggle" -> host.toggle(name, index)
                "set" -> host.setValue(name, arg.substringAfter('=').toFloat(), index)
                "type" -> host.setText(name, arg.substringAfter('='), index)
                "swipe" -> arg.substringAfter('=').split(',').let { host.swipe(name, it[0].toFloat(), it[1].toFloat(), index) }
                "pinch" -> host.pinch(name, arg.substringAfter('=').toFloat(), index)
                "wait" -> settle(arg.toLong())
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "key" -> KeyEvent.keyCodeFromString("KEYCODE_$arg").let { code ->
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                }
                "grant" -> { granted = true; shadowOf(app).grantPermissions(Manifest.permission.CAMERA) }
                "pick" -> pick = File(arg).absoluteFile
                "intent" -> controller.newIntent(intent(arg))
                "widget" -> widget = widget(arg)
                "wtap" -> {
                    widget!!.tap(name, index)
                    // The launcher hands the widget's intent to the running (single-task) activity.
                    shadowOf(app).nextStartedActivity?.let { controller.newIntent(it) }
                }
                else -> node(step).let { host.tap(it.first, it.second) }
            }
            settle(200)
            answerPermissions(activity)
            started(activity)
            videos()
            screen(step, if (step.startsWith("widget:")) widget!! else host)
        }
        println("== files in DCIM/${SettingsStore.value.photo.folder}")
        Media.query(app, SettingsStore.value.photo.folder).forEach {
            println("${it.name}  ${if (it.isVideo) "video" else "photo"}  ${it.width}x${it.height}  ${it.size} bytes")
        }
    }

    /**
     * Lets [ms] pass on the main looper's clock and in real time together, so the camera's
     * background threads and the screen's timers both move on.
     */
    private fun settle(ms: Long) {
        repeat((ms / 10).toInt()) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** A step's node: "TEXT#2" is the second of the nodes TEXT matches (counting from 1), for the host's index. */
    private fun node(target: String): Pair<String, Int?> =
        Regex("(.+)#(\\d+)").matchEntire(target)?.let { it.groupValues[1] to it.groupValues[2].toInt() - 1 } ?: (target to null)

    /**
     * Prints each activity the app started since the last step. A document request (create or
     * open) waits for a `pick:`, given before or after it, and is answered with that file as the
     * system picker would.
     */
    private fun started(activity: MainActivity) {
        while (true) {
            val i = shadowOf(app).nextStartedActivity ?: break
            println("== started ${show(i)}")
            if (i.action == Intent.ACTION_CREATE_DOCUMENT || i.action == Intent.ACTION_OPEN_DOCUMENT) request = i
        }
        val i = request ?: return
        val file = pick ?: return
        request = null; pick = null
        println("== picked $file")
        shadowOf(activity).receiveResult(i, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle(200)
    }

    /** An intent with its extras, an intent among them likewise. */
    private fun show(i: Intent): String = "$i " + i.extras?.let { e ->
        e.keySet().associateWith { @Suppress("DEPRECATION") when (val v = e.get(it)) { is Intent -> show(v); is Array<*> -> v.toList(); else -> v } }
    }.orEmpty()

    /** Tells the media player of each video the app wrote, with its duration, as a device's player knows any file. */
    private fun videos() = Media.query(app, SettingsStore.value.photo.folder).filter { it.isVideo }.forEach {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, it.uri), ShadowMediaPlayer.MediaInfo(it.duration.toInt(), 0))
    }

    /** "action=...,mode=Night,dest=gallery,filter=id" as an intent for MainActivity. */
    private fun intent(spec: String?): Intent {
        val i = Intent(app, MainActivity::class.java)
        spec.orEmpty().split(',').filter { '=' in it }.forEach { kv ->
            val (k, v) = kv.split('=', limit = 2)
            if (k == "action") i.action = v else i.putExtra(k, v)
        }
        return i
    }

    /** Adds the widget [name] (e.g. Stats) to the home screen as a launcher does: binds an id, sends the update. */
    @Suppress("UNCHECKED_CAST")
    private fun widget(name: String): ComposeHost {
        val receiver = Class.forName("com.solnetia.camera.widget.${name}WidgetReceiver") as Class<out AppWidgetProvider>
        val id = ++widgetIds
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, ComponentName(app, receiver))
        return GlanceHost.update(app, receiver, id)
    }

    /** Answers a pending permission request the way the user's choice stands. */
    private fun answerPermissions(activity: MainActivity) {
        val req = shadowOf(activity).lastRequestedPermission ?: return
        if (req === answered) return
        answered = req
        val results = req.requestedPermissions.map {
            if (granted || it != Manifest.permission.CAMERA) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        if (granted) shadowOf(app).grantPermissions(*req.requestedPermissions)
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results.toIntArray())
        ShadowLooper.idleMainLooper()
    }

    private fun screen(title: String, host: ComposeHost) {
        println("== $title")
        println(host.dump())
    }
}
