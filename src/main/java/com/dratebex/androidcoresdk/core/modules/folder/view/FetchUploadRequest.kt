package com.dratebex.androidcoresdk.core.modules.folder.view

import android.util.Log
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.api.graphql.GetUploadQuery

/**
 * Fetches the upload for a folder
 *
 * @param folder The folder to fetch the upload for
 * @return GetUploadQuery.Data if found, null otherwise
 */
private class FetchUploadRequest (
    private val folder: Folder
) {
    suspend fun run(): GetUploadQuery.Data? {
        return try {
            MediaService.shared.getUpload(folder.uploadId, null, forceRefresh = true)
        } catch (e: Exception) {
            // Any exception is logged and turned into null, so callers cannot tell a failed fetch
            // from a missing upload.
            Log.e("ShareFolders", "Error fetching upload for folder ${folder.uploadId}: ${e.localizedMessage}")
            null
        }
    }
}
