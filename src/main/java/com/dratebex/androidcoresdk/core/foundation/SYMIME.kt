package com.dratebex.androidcoresdk.core.foundation

/** The file types the app uploads and shows, by extension and MIME type. */
class SYMIME {
    companion object {
        val shared = SYMIME()
    }

    /** (extension, MIME type) of each file type a user may pick. */
    val mimeTypes: List<Pair<String, String>> = listOf(
        "pdf" to "application/pdf",
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "zip" to "application/zip",
        "txt" to "text/plain",
        "csv" to "text/csv",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "mp4" to "video/mp4",
        "m4v" to "video/x-m4v",
        "mov" to "video/quicktime",
        "mkv" to "video/x-matroska",
        "avi" to "video/x-msvideo",
        "mp3" to "audio/mpeg",
    )

    /** The type of a file whose type is not known. */
    @get:JvmName("defaultType")
    val defaultMimeType = "application/octet-stream"

    fun getDefaultMimeType(): String = defaultMimeType

    fun syMimeTypeToExtension(mimeType: String): String? =
        mimeTypes.firstOrNull { it.second.equals(mimeType, ignoreCase = true) }?.first

    /** The file-type icon of a MIME type: the drawable "file_type_<name>"; "generic" for any other type. */
    fun syIconName(mimeString: String?): String = when (val extension = mimeString?.let { syMimeTypeToExtension(it) }) {
        "docx" -> "doc"
        "xlsx", "csv" -> "xls"
        "pptx" -> "ppt"
        "pdf", "doc", "xls", "ppt", "zip", "jpg", "jpeg", "png", "gif", "mp4", "m4v", "mov", "mkv", "avi", "mp3" -> extension
        else -> "generic"
    }
}

/** The MIME type of a file name or URL by its extension, or null for an unknown extension. */
fun mimeType(fileName: String): String? {
    val extension = fileName.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase()
    return SYMIME.shared.mimeTypes.firstOrNull { it.first == extension }?.second
}
