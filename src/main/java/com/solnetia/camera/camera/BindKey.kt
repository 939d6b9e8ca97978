/*
 * Groups capture and recording settings into one value the camera engine compares to decide on
 * rebinding; its generated equals and hashCode cover every field.
 */
package com.solnetia.camera.camera

import com.solnetia.camera.data.Aspect
import com.solnetia.camera.data.Bitrate
import com.solnetia.camera.data.CapturePriority
import com.solnetia.camera.data.Enhance
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.Stabilization
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VideoRes

/**
 * Two keys are equal only when all twenty-one fields match, so changing one setting, such as fps
 * from 30 to 60, gives an unequal key.
 */
internal data class BindKey public constructor(
    public val mode: Mode,
    public val lensId: String,
    public val aspect: Aspect,
    public val size: String,
    public val format: PhotoFormat,
    public val priority: CapturePriority,
    public val enhance: Enhance,
    public val lumenNight: Boolean,
    public val res: VideoRes,
    public val fps: Int,
    public val hdr: VideoHdr,
    public val stab: Stabilization,
    public val bitrate: Bitrate,
    public val audioSrc: Int,
    public val slowFps: Int,
    public val slowRes: VideoRes,
    public val mirrorPhoto: Boolean,
    public val mirrorVideo: Boolean,
    public val flashScreen: Boolean,
    public val photoRec: Boolean,
    public val gpu: Boolean,
)
