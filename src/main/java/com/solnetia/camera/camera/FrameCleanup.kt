/*
 * Removes each frame file in the list and ignores individual delete failures.
 */
package com.solnetia.camera.camera

import java.io.File
import java.util.ArrayList

/** Deletes the temporary frame files. */
internal fun deleteFrames(frames: ArrayList<File>) {
    for (f in frames) f.delete()
}
