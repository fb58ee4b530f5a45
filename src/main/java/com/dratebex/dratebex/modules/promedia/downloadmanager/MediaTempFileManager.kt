/*
 * Keeps downloaded media in a MediaDownloads folder under the app's cache directory, which it
 * finds through the application context. Every operation starts from getCacheDirectory, so each
 * one does nothing or returns null when no context is available. createTempFile makes the folder
 * when needed and names files by media id and extension. remove, removeAll and clearAll delete
 * files, and cacheStatus lists the cached files with their sizes as text.
 */
package com.dratebex.dratebex.modules.promedia.downloadmanager

import android.content.Context
import android.util.Log
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import java.io.File
import java.text.DecimalFormat

/**
 * Manages the temporary cache directory for downloaded media files.
 */
object MediaTempFileManager {

    private const val TAG = "MediaDownloadManager"
    private const val CACHE_SUBDIRECTORY = "MediaDownloads"

    fun getCacheDirectory(): File? {
        val context: Context = SYApplication.shared.appContext ?: return null
        return File(context.cacheDir, CACHE_SUBDIRECTORY)
    }

    /**
     * Only the folder is created here; the file itself is not, so the caller writes to the
     * returned path.
     */
    fun createTempFile(mediaId: String, extension: String): File? {
        val dir = getCacheDirectory() ?: return null
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "$mediaId.$extension")
    }

    fun remove(file: File): Boolean {
        val success = file.delete()
        Log.d(TAG, "remove ${file.absolutePath}: deleted=$success")
        return success
    }

    /**
     * The result of each remove is ignored, so one failed deletion does not stop the rest; each
     * attempt is still logged.
     */
    fun removeAll(files: List<File>) {
        for (file in files) {
            remove(file)
        }
    }

    fun clearAll() {
        val dir = getCacheDirectory() ?: return
        if (!dir.exists()) {
            Log.d(TAG, "clearAll: cache directory does not exist")
            return
        }
        // listFiles returns null when the folder cannot be read, and that case is treated as an
        // empty folder.
        val files = dir.listFiles() ?: emptyArray()
        Log.d(TAG, "clearAll: removing ${files.size} files")
        for (file in files) {
            file.delete()
        }
        // The folder is deleted last because File.delete removes a directory only once it is
        // empty.
        dir.delete()
    }

    fun cacheStatus(): String {
        val dir = getCacheDirectory()
        if (dir == null || !dir.exists()) return "Cached files (0):\nTotal: 0 KB"

        val files = dir.listFiles() ?: emptyArray()
        var totalSize = 0L
        val lines = files.map { file ->
            val fileSize = file.length()
            totalSize += fileSize
            "  • ${file.name} - ${formatBytes(fileSize)}"
        }
        return buildString {
            append("Cached files (${files.size}):\n")
            lines.forEach { append("$it\n") }
            append("Total: ${formatBytes(totalSize)}")
        }
    }

    /**
     * Divides by 1024 until the value is under 1024 or the unit reaches GB: 1,536 bytes gives "1.5
     * KB", and 5,000,000 bytes gives 4882.8 and then 4.77, shown as "4.8 MB".
     */
    private fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB")
        var value = bytes.toDouble()
        var unitIndex = -1
        do {
            value /= 1024.0
            unitIndex++
        } while (value >= 1024.0 && unitIndex < units.lastIndex)
        return "${DecimalFormat("#,##0.#").format(value)} ${units[unitIndex]}"
    }
}
