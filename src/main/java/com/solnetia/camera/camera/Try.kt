/*
 * A data holder of one Int and three Booleans, compared by value.
 */
package com.solnetia.camera.camera

data class Try(val ext: Int, val fx: Boolean, val img: Boolean, val safe: Boolean)
