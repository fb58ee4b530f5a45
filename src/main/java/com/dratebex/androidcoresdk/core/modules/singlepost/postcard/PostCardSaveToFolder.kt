/*
 * Asks the shared folder service to create a folder with the upload id, then reports success or
 * failure by toast.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.folder.FolderService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveUploadToFolder(upload: Upload) {
    try {
        val folderId = FolderService.shared.createFolder(null, null, upload.id)
        // A null folder id shows no toast at all.
        if (folderId != null) {
            // Toasts switch to the main dispatcher because this suspend function may run on
            // another one.
            withContext(Dispatchers.Main) {
                showSavedToFolderToast()
            }
        }
    } catch (e: Exception) {
        // Any exception only prints its message and shows the failure toast.
        print(e.message)
        withContext(Dispatchers.Main) {
            showSaveFailedToast()
        }
    }
}
