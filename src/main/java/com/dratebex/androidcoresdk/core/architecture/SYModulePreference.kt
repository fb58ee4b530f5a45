package com.dratebex.androidcoresdk.core.architecture

import kotlinx.serialization.Serializable

/**
 * Save one single data property for the module
 */
@Serializable
data class SYModulePreference(val key: String, val value: String)
