package com.dratebex.androidcoresdk.utils

import android.os.StatFs
import com.dratebex.androidcoresdk.CoreSDK

/** Why a download can't be stored. */
sealed class SystemStorageError(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class InsufficientSpace(val required: Long, val available: Long) :
        SystemStorageError("Not enough storage: $required bytes needed, $available available")

    class CheckFailed(cause: Throwable) : SystemStorageError("Storage could not be checked", cause)
}

object SystemStorageMonitor {
    /** Space the app always leaves free on the device. */
    private const val RESERVED_BYTES = 100L * 1024 * 1024

    /** Throws [SystemStorageError.InsufficientSpace] unless [bytes] fit in the app's storage, beside the reserve. */
    fun ensureAvailableSpace(bytes: Long) {
        val available = try {
            StatFs((CoreSDK.appContext ?: error("No application context")).filesDir.path).availableBytes
        } catch (e: Exception) {
            throw SystemStorageError.CheckFailed(e)
        }
        val required = bytes + RESERVED_BYTES
        if (available < required) throw SystemStorageError.InsufficientSpace(required, available)
    }
}
