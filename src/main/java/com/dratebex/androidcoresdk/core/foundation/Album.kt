/*
 * Builds a mutable album from a GraphQL album fragment, copying scalar fields and wrapping nested
 * upload fragments in Upload objects. Name, cover image and media count are Compose state, so
 * readers recompose when they change. Other fields are plain properties.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.dratebex.api.graphql.fragment.AlbumFragment

open class Album(fragment: AlbumFragment) {
    var id: String? = null
    var name by mutableStateOf("")
    var coverImage by mutableStateOf<Upload?>(null)
    var mediaCount by mutableStateOf<Int?>(null)
    var isOwner: Boolean? = null
    var createdByUserId: String? = null
    var isProfileAlbum: Boolean? = null
    var isPrivateAlbum: Boolean? = null
    var canEdit: Boolean? = null
    var createdAt: String? = null
    var modifiedAt: String? = null
    var uploads: ArrayList<Upload> = arrayListOf()

    init {
        id = fragment.id
        // A missing name becomes an empty string, so name is never null.
        name = fragment.name ?: ""
        coverImage = fragment.coverImage?.uploadFragment?.let { Upload(it) }
        mediaCount = fragment.mediaCount
        isOwner = fragment.isOwner
        createdByUserId = fragment.createdByUserId
        isProfileAlbum = fragment.isProfileAlbum
        isPrivateAlbum = fragment.isPrivateAlbum
        canEdit = fragment.canEdit
        createdAt = fragment.createdAt
        modifiedAt = fragment.modifiedAt
        // A null list, null entries and entries without an upload fragment are skipped. The kept
        // uploads stay in fragment order.
        fragment.uploads?.forEach { it?.uploadFragment?.let { uploads.add(Upload(it)) } }
    }
}
