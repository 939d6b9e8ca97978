/*
 * A data holder of one Int and three Booleans, compared by value.
 */
package com.solnetia.camera.camera

data class BindAttempt(val ext: Int, val fx: Boolean, val analysis: Boolean, val safe: Boolean)
