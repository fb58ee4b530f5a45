/*
 * Keeps a folder or file entry as Compose state: each public property reads and writes a private
 * mutableStateOf holder seeded from the GraphQL fragment, so composables that read it recompose
 * when it changes. The init method, called on an already constructed object, turns it into a local
 * entry tied to an upload task. update copies another Folder's values into this same instance, so
 * anything observing it picks up the new values. Selection lives only on this object and neither
 * method touches it.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.fragment.FolderFragment
import java.time.ZonedDateTime

class Folder(folder: FolderFragment) {
    /**
     * Every property below follows this pattern: the private state holds the value and the public
     * accessor only forwards to it.
     */
    private var idState by mutableStateOf(folder.id)
    var id: String?
        get() = idState
        set(value) {
            idState = value
        }

    private var parentIdState by mutableStateOf(folder.parentId)
    var parentId: String?
        get() = parentIdState
        set(value) {
            parentIdState = value
        }

    private var folderNameState by mutableStateOf(folder.folderName)
    var folderName: String?
        get() = folderNameState
        set(value) {
            folderNameState = value
        }

    private var folderTypeState by mutableStateOf(folder.type)
    var folderType: String?
        get() = folderTypeState
        set(value) {
            folderTypeState = value
        }

    private var folderIconState by mutableStateOf(folder.icon)
    var folderIcon: String?
        get() = folderIconState
        set(value) {
            folderIconState = value
        }

    private var createdAtState by mutableStateOf(folder.createdAt)
    var createdAt: String?
        get() = createdAtState
        set(value) {
            createdAtState = value
        }

    private var modifiedAtState by mutableStateOf(folder.modifiedAt)
    var modifiedAt: String?
        get() = modifiedAtState
        set(value) {
            modifiedAtState = value
        }

    private var isMyDocumentsFolderState by mutableStateOf(folder.isMyDocumentsFolder)
    var isMyDocumentsFolder: Boolean?
        get() = isMyDocumentsFolderState
        set(value) {
            isMyDocumentsFolderState = value
        }

    private var isIncomingFolderState by mutableStateOf(folder.isIncomingFolder)
    var isIncomingFolder: Boolean?
        get() = isIncomingFolderState
        set(value) {
            isIncomingFolderState = value
        }

    private var childCountState by mutableStateOf(folder.childCount)
    var childCount: Int?
        get() = childCountState
        set(value) {
            childCountState = value
        }

    private var sortByState by mutableStateOf(folder.sortBy)
    var sortBy: Int?
        get() = sortByState
        set(value) {
            sortByState = value
        }

    private var contentTypeState by mutableStateOf(folder.contentType)
    var contentType: String?
        get() = contentTypeState
        set(value) {
            contentTypeState = value
        }

    private var uploadIdState by mutableStateOf(folder.uploadId)
    var uploadId: String?
        get() = uploadIdState
        set(value) {
            uploadIdState = value
        }

    /**
     * A selection flag for the UI only, which starts false rather than coming from the fragment.
     */
    private var isSelectedState by mutableStateOf(false)
    var isSelected: Boolean
        get() = isSelectedState
        set(value) {
            isSelectedState = value
        }

    /**
     * Despite its name this is an ordinary method, not the constructor, so it overwrites every
     * fragment value set at construction. The entry is marked as a "file" with no children, named
     * after the upload or "Untitled", and linked to the upload through uploadId.
     */
    fun init(parentId: String?, folderId: String, uploadTask: FileUploadTask) {
        this.parentId = parentId
        this.id = folderId
        this.folderName = uploadTask.fileName ?: "Untitled"
        this.folderType = "file"
        this.folderIcon = null
        // modifiedAt copies this same timestamp, so a new entry reads as never modified.
        this.createdAt =  SYMoment.stringFromDate(ZonedDateTime.now())
        this.modifiedAt = this.createdAt
        this.isMyDocumentsFolder = false
        this.isIncomingFolder = false
        this.childCount = 0
        this.sortBy = null
        // This must come after folderName is set, because the MIME type is derived from the final
        // name, including the "Untitled" fallback.
        this.contentType = this.folderName?.let { mimeType(it) }
        this.uploadId = uploadTask.uploadId
    }

    /**
     * Copies every field except isSelected, so an entry that is selected stays selected after
     * being refreshed from another Folder.
     */
    fun update(folder: Folder) {
        this.id = folder.id
        this.parentId = folder.parentId
        this.folderName = folder.folderName
        this.folderType = folder.folderType
        this.folderIcon = folder.folderIcon
        this.createdAt = folder.createdAt
        this.modifiedAt = folder.modifiedAt
        this.isMyDocumentsFolder = folder.isMyDocumentsFolder
        this.isIncomingFolder = folder.isIncomingFolder
        this.childCount = folder.childCount
        this.sortBy = folder.sortBy
        this.contentType = folder.contentType
        this.uploadId = folder.uploadId
    }
}
