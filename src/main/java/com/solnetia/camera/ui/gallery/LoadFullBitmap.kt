package com.solnetia.camera.ui.gallery

import android.content.Context
import android.net.Uri
import com.solnetia.camera.camera.Media

// Loads the full image, limited to 2560.
fun loadFullBitmap(ctx: Context, uri: Uri) = Media.loadFull(ctx, uri, 2560)
