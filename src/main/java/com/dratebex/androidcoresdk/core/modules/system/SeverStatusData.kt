package com.dratebex.androidcoresdk.core.modules.system

/**
 * The status file's JSON: {"OK": false, "message": "...", "url": "..."}.
 */
data class SeverStatusData(
    val OK: Boolean = true,
    val message: String? = null,
    val url: String? = null
)
