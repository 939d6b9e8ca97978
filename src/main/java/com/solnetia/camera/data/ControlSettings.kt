package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Serializable control and gesture settings. */
@Serializable
data class ControlSettings(
    val volumeKeys: VolumeAction = VolumeAction.Shutter,
    val tapToShoot: Boolean = false,
    val soundShutter: Boolean = false,
    val soundThreshold: Float = 0.6f,
    val haptics: Haptics = Haptics.Light,
    val shutterSound: Boolean = true,
    val swipeFilters: Boolean = true,
    val swipeVertical: SwipeVertical = SwipeVertical.SwitchCamera,
    val doubleTap: DoubleTap = DoubleTap.SwitchCamera,
    val holdShutter: HoldShutter = HoldShutter.Burst,
    val launch: LaunchMode = LaunchMode.Last,
    val rememberPro: Boolean = true,
    val quickToggles: List<QuickToggle> = listOf(
        QuickToggle.Flash,
        QuickToggle.Enhance,
        QuickToggle.Aspect,
        QuickToggle.Exposure,
        QuickToggle.Iso,
        QuickToggle.Timer,
        QuickToggle.Filters,
        QuickToggle.Format,
        QuickToggle.Log,
        QuickToggle.Resolution,
        QuickToggle.Grid,
        QuickToggle.Orientation,
        QuickToggle.Settings,
    ),
    val videoToggles: List<QuickToggle> = listOf(
        QuickToggle.Flash,
        QuickToggle.Resolution,
        QuickToggle.VideoFps,
        QuickToggle.Hdr,
        QuickToggle.Log,
        QuickToggle.Stabilization,
        QuickToggle.HorizonLock,
        QuickToggle.Exposure,
        QuickToggle.Filters,
        QuickToggle.Mute,
        QuickToggle.Orientation,
        QuickToggle.Settings,
    ),
    /** User-arranged mode carousel order. */
    val pinnedModes: List<Mode> = listOf(Mode.Night, Mode.Portrait, Mode.Photo, Mode.Video, Mode.Cinematic),
    /** Keep the selected filter when switching modes. */
    val preserveFilter: Boolean = true,
    /** Keep the exposure when switching modes. */
    val preserveExposure: Boolean = false,
    /** Keep the zoom when switching modes. */
    val preserveZoom: Boolean = false,
    /** How the UI orients with the device. */
    val orientation: OrientationLock = OrientationLock.Auto,
)
