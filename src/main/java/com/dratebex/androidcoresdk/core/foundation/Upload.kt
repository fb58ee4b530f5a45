/*
 * Holds one uploaded file's metadata, filled from a GraphQL upload fragment, a bare view URL, a
 * freshly sent id, name and URL, or a chat attachment. Each secondary constructor first delegates
 * to the empty one, so any field it does not set stays null. The view URL is kept in Compose
 * mutable state, so composables that read viewUrl recompose when it changes. The companion turns
 * an Upload back into a chat-message upload fragment.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dratebex.api.graphql.fragment.ChatMessageFragment
import com.dratebex.api.graphql.fragment.UploadFragment

class Upload {

    /**
     * Backing state for viewUrl; every read and write of viewUrl goes through it, so constructors
     * setting viewUrl also update this state.
     */
    private val viewUrlState: MutableState<String?> = mutableStateOf(null)
    var viewUrl: String?
        get() = viewUrlState.value
        set(value) {
            viewUrlState.value = value
        }

    var transcodes: MutableList<Transcode> = ArrayList()
    var localUri: String? = null
    var id: String? = null
    var contentType: String? = null
    var fileName: String? = null
    var createdAt: String? = null
    var createdById: String? = null
    var signedUrl: String? = null
    var deletedAt: String? = null
    var width: Int? = null
    var height: Int? = null
    var isTeamMedia: Boolean? = null
    var teamId: String? = null

    constructor()

    constructor(fragment: UploadFragment) : this() {
        id = fragment.id
        contentType = fragment.contentType
        createdAt = fragment.createdAt
        createdById = fragment.createdById
        fileName = fragment.fileName
        viewUrl = fragment.viewUrl
        signedUrl = fragment.signedUrl
        deletedAt = fragment.deletedAt
        width = fragment.width
        height = fragment.height
        isTeamMedia = fragment.isTeamMedia
        teamId = fragment.teamId

        // Replaced with a fresh list so mapNotNullTo appends only this fragment's transcodes.
        transcodes = ArrayList()
        // A null transcode list leaves the list empty, and null entries or entries without an
        // image fragment are skipped; for example, three entries with one null and one lacking
        // imageFragment yield one Transcode.
        fragment.transcodes?.mapNotNullTo(transcodes) { transcode ->
            transcode?.imageFragment?.let { Transcode(it) }
        }
    }

    /**
     * Content type is optional and defaults to null.
     */
    constructor(viewUrlString: String, contentTypeString: String? = null) : this() {
        contentType = contentTypeString
        viewUrl = viewUrlString
    }

    /**
     * A freshly sent upload known only by its id, its file name and a local view URL.
     */
    constructor(id: String?, fileName: String?, viewUrl: String?) : this() {
        this.id = id
        this.fileName = fileName
        this.viewUrl = viewUrl
    }

    constructor(chatAttachment: ChatAttachment) : this() {
        id = chatAttachment.uploadId
        contentType = chatAttachment.contentType
        fileName = chatAttachment.fileName
        viewUrl = chatAttachment.viewUrl
    }

    companion object {
        /**
         * The UploadFragment arguments are positional and must follow its parameter order; fields
         * Upload does not track are passed as null, and transcodes are not carried over.
         */
        fun createChatFragmentUpload(upload: Upload): ChatMessageFragment.Upload {
            return ChatMessageFragment.Upload(
                "ChatAttachmentUpload",
                UploadFragment(
                    null,
                    upload.contentType,
                    upload.createdAt,
                    upload.createdById,
                    upload.deletedAt,
                    null,
                    upload.fileName,
                    upload.height,
                    upload.id,
                    null,
                    upload.isTeamMedia,
                    null,
                    null,
                    null,
                    null,
                    upload.signedUrl,
                    upload.teamId,
                    null,
                    null,
                    null,
                    upload.viewUrl,
                    upload.width,
                    null
                )
            )
        }
    }
}
