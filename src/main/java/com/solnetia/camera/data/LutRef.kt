/*
 * Serializable LUT reference with id, name and size, stored in LookSettings.luts.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
data class LutRef(val id: String, val name: String, val size: Int)
