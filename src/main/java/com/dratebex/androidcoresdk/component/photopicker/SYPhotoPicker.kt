/*
 * Launches the system visual media picker and turns each picked URI into its MIME type, file
 * extension and display name for a callback. init stores a default launcher, and launchPhotoPicker
 * stores the callback and sends the request. onSelectMedia then reports results to whichever
 * callback the latest launch stored. The companion instance lets these calls share that state.
 */
package com.dratebex.androidcoresdk.component.photopicker

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class SYPhotoPicker {
    private var picker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Receives the uri, MIME type, extension and display name, in that order; only the display
     * name may be null.
     */
    var onSelectMediaCallback: ((Uri, String, String, String?) -> Unit)? = null

    fun init(
        picker: ActivityResultLauncher<PickVisualMediaRequest>
    ) {
        this.picker = picker
    }

    fun launchPhotoPicker(
        pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = picker,
        type: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
        onSelectMediaCallback: ((Uri, String, String, String?) -> Unit)? = null
    ) {
        // This is replaced on every launch, so a launch without a callback clears the earlier one.
        this.onSelectMediaCallback = onSelectMediaCallback
        pickerLauncher?.launch(
            PickVisualMediaRequest(type)
        )
    }

    fun onSelectMedia(uris: List<Uri>?) {
        if (uris != null) {
            for (uri: Uri in uris) {
                // Log the uri
                Log.d("SYPhotoPicker", "Selected URI: $uri")
                // Get the file name
                val context = SYApplication.shared.appContext
                var fileName: String? = null
                // The display name is read from the first cursor row; an empty cursor or a missing
                // column leaves it null.
                context?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = if (cursor.moveToFirst()) {
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    } else -1
                    fileName = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                }
                // Get the MIME type
                val mimeType = context?.contentResolver?.getType(uri)
                val formatType = mimeType?.let { type ->
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                }

                // Items whose type or extension cannot be resolved, such as when no context is
                // available, are skipped without notice; "image/jpeg" resolves to "jpg".
                if (mimeType != null && formatType != null) {
                    onSelectMediaCallback?.invoke(uri, mimeType, formatType, fileName)
                }
            }
        } else {
            Log.d("SYPhotoPicker", "No media selected")
        }
    }

    // Manage shared reference for SYPhotoPicker (Singleton for object)
    companion object {
        val shared = SYPhotoPicker()
    }
}
