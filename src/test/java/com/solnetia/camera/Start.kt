/*
 * The start: does the host's part of running Lumen under Robolectric and prints what a user sees.
 * It sets up the device (two cameras, the media provider), grants the camera permission as a user
 * would (unless -Dlumen.permission=deny), launches MainActivity with an optional intent, prints the
 * screen, applies the taps one by one printing the screen after each, and lists the files the app
 * wrote. Run it with the README's start command; see there for the intent and tap syntax.
 */
package com.solnetia.camera

import android.Manifest
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app = RuntimeEnvironment.getApplication()
    private var granted = System.getProperty("lumen.permission") != "deny"
    private var answered: Any? = null
    private var widgetIds = 0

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
            when (step.substringBefore(':')) {
                "long" -> host.longPress(arg)
                "hold" -> host.longPress(arg.substringBefore('=')) { settle(arg.substringAfter('=').toLong()) }
                "double" -> host.doubleTap(arg)
                "toggle" -> host.toggle(arg)
                "set" -> host.setValue(arg.substringBefore('='), arg.substringAfter('=').toFloat())
                "type" -> host.setText(arg.substringBefore('='), arg.substringAfter('='))
                "swipe" -> arg.substringAfter('=').split(',').let { host.swipe(arg.substringBefore('='), it[0].toFloat(), it[1].toFloat()) }
                "pinch" -> host.pinch(arg.substringBefore('='), arg.substringAfter('=').toFloat())
                "wait" -> settle(arg.toLong())
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "key" -> KeyEvent.keyCodeFromString("KEYCODE_$arg").let { code ->
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                }
                "grant" -> { granted = true; shadowOf(app).grantPermissions(Manifest.permission.CAMERA) }
                "intent" -> controller.newIntent(intent(arg))
                "widget" -> widget = widget(arg)
                "wtap" -> {
                    widget!!.tap(arg)
                    // The launcher hands the widget's intent to the running (single-task) activity.
                    shadowOf(app).nextStartedActivity?.let { controller.newIntent(it) }
                }
                else -> host.tap(step)
            }
            settle(200)
            answerPermissions(activity)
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
