/*
 * Keeps the freshest known location in last. start seeds it from cached fixes of the GPS, network
 * and passive providers, then subscribes to updates on the main looper. Later updates overwrite
 * last without comparing times. The active flag makes repeated start or stop calls no-ops.
 */
package com.solnetia.camera.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/** Best-effort location tracking using LocationManager. */
class Geo(ctx: Context) : LocationListener {
    private val locationManager = ctx.getSystemService(LocationManager::class.java)!!
    private val app = ctx.applicationContext

    /**
     * Volatile lets readers on other threads see writes made from main-looper callbacks.
     */
    @Volatile
    var last: Location? = null
        private set

    @SuppressLint("MissingPermission")
    fun start() {
        if (active) return
        val perms = app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            app.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // Without either permission, start returns with active still false, so a later call can
        // retry.
        if (!perms) return
        active = true
        for (provider in listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
        )) {
            // Each provider step is wrapped separately, so a throwing provider does not stop the
            // others.
            runCatching {
                // Seeding keeps the newest timestamp: a fix at 200 replaces one at 100, but a fix
                // at 50 does not.
                locationManager.getLastKnownLocation(provider)?.let { loc ->
                    if (last == null || loc.time > (last?.time ?: 0)) last = loc
                }
            }
            runCatching {
                if (locationManager.isProviderEnabled(provider)) {
                    // Updates are requested at most every 15 seconds or 10 meters, one
                    // subscription per enabled provider.
                    locationManager.requestLocationUpdates(
                        provider, 15_000L, 10f, this, Looper.getMainLooper(),
                    )
                }
            }
        }
    }

    fun stop() {
        if (!active) return
        runCatching { locationManager.removeUpdates(this) }
        active = false
    }

    private var active = false

    override fun onLocationChanged(loc: Location) { last = loc }
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
