/*
 * Read-only snapshot of one cookie for the developer cookie list; null fields are attributes its
 * source lacked.
 */
package com.dratebex.androidcoresdk.core.modules.system.view

data class LocalCookieRecord(
    val uri: String,
    val name: String,
    val value: String,
    val domain: String?,
    val path: String?,
    val maxAge: Long?,
    val secure: Boolean?,
    val httpOnly: Boolean?,
    val expired: Boolean,
    val recordedExpiresAt: Long?
)
