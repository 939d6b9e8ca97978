/*
 * Stores the application context in a process-wide property when the application starts, then
 * initializes SettingsStore.
 */
package com.solnetia.camera

import android.app.Application
import android.content.Context

import com.solnetia.camera.data.SettingsStore

public class LumenApp : Application() {
    public override fun onCreate() {
        super.onCreate()
        // Reading ctx before this line throws UninitializedPropertyAccessException.
        ctx = this

        SettingsStore.init(this)
    }

    public companion object {
        public lateinit var ctx: Context
            private set
    }
}
