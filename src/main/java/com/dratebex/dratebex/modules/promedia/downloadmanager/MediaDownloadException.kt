/*
 * Turns any throwable raised while fetching media into one sealed error type, so callers can
 * branch on a fixed set of cases and ask each whether a retry is worthwhile. The extension
 * function maps errors by runtime type and keeps the original throwable as the cause. Retryability
 * defaults to true unless a case overrides it.
 */
package com.dratebex.dratebex.modules.promedia.downloadmanager

import com.dratebex.androidcoresdk.utils.SystemStorageError
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

sealed class MediaDownloadException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause) {

    class Timeout(cause: Throwable) : MediaDownloadException(
        "Request timed out: ${cause.message}",
        cause
    )

    class NetworkError(cause: Throwable) : MediaDownloadException(
        "Network error: ${cause.message}",
        cause
    )

    /**
     * Carries the required and available figures from the storage error so callers can report the
     * shortfall. It is not retryable because repeating the download does not free space.
     */
    class InsufficientStorage(
        cause: Throwable,
        val required: Long,
        val available: Long
    ) : MediaDownloadException(
        cause.message ?: "Insufficient storage space",
        cause
    ) {
        override val isRetryable: Boolean = false
    }

    class FileSystemError(
        message: String,
        cause: Throwable? = null
    ) : MediaDownloadException(message, cause) {
        override val isRetryable: Boolean = false
    }

    class StorageCheckFailed(cause: Throwable) : MediaDownloadException(
        "Unable to check storage: ${cause.message}",
        cause
    ) {
        override val isRetryable: Boolean = false
    }

    class FileNotAccessible(statusCode: Int) : MediaDownloadException(
        "File not accessible (HTTP $statusCode)",
        null
    ) {
        /**
         * Only server errors and rate limiting are retried: 503 or 429 gives true, while 404 gives
         * false.
         */
        override val isRetryable: Boolean = statusCode in 500..599 || statusCode == 429
    }

    class SSLError(cause: Throwable) : MediaDownloadException(
        "SSL error: ${cause.message}",
        cause
    )

    class DownloadInterrupted(cause: Throwable) : MediaDownloadException(
        "Download interrupted: ${cause.message}",
        cause
    )

    class Unknown(message: String, cause: Throwable? = null) : MediaDownloadException(
        message,
        cause
    )

    /**
     * Applies to every case that does not override it, namely Timeout, NetworkError, SSLError,
     * DownloadInterrupted and Unknown.
     */
    open val isRetryable: Boolean = true
}

fun Throwable.toDownloadException(): MediaDownloadException {
    // Branches match top to bottom, so narrower types must stay above the ones they extend:
    // InsufficientSpace above SystemStorageError, ConnectException above SocketException, and all
    // socket and SSL types above IOException. An already-mapped error passes through unchanged.
    return when (this) {
        is MediaDownloadException -> this

        is SystemStorageError.InsufficientSpace ->
            MediaDownloadException.InsufficientStorage(
                cause = this,
                required = required,
                available = available
            )

        is SystemStorageError ->
            MediaDownloadException.StorageCheckFailed(this)

        is HttpRequestTimeoutException, is SocketTimeoutException ->
            MediaDownloadException.Timeout(this)

        is UnknownHostException, is ConnectException ->
            MediaDownloadException.NetworkError(this)

        is SocketException ->
            MediaDownloadException.DownloadInterrupted(this)

        is SSLException ->
            MediaDownloadException.SSLError(this)

        is IOException ->
            MediaDownloadException.DownloadInterrupted(this)

        else ->
            MediaDownloadException.Unknown(this.message ?: "Unknown error", this)
    }
}
