/*
 * Passes the context and folder name straight to Media.query and returns its result unchanged.
 */
package com.solnetia.camera.ui.gallery

import android.content.Context
import com.solnetia.camera.camera.Media

fun queryFolderMedia(ctx: Context, folder: String) = Media.query(ctx, folder)
