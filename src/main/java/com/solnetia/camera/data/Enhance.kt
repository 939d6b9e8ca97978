/*
 * Image enhancement choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Enhance(val label: String) { Off("Off"), Auto("Phone processing"), Hdr("HDR"), Retouch("Face retouch") }
