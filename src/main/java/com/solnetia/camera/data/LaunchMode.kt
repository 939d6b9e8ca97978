/*
 * Startup mode choices, serialized by constant name, where Last shows as Last used.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class LaunchMode(val label: String) { Last("Last used"), Photo("Photo"), Video("Video") }
