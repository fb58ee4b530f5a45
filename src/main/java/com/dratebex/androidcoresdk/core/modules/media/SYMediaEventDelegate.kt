/*
 * Callback contract for media events: a photo deleted from the signed-in user or from a team given
 * by id, and an album loaded with its optional user or team.
 */
package com.dratebex.androidcoresdk.core.modules.media

import com.dratebex.androidcoresdk.core.foundation.Album
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem

/**
 * Modules told about changes to the media library.
 */
interface SYMediaEventDelegate {
    fun onCurrentUserPhotoDelete(media: MediaViewItem)
    fun onTeamPhotoDelete(teamId: String, media: MediaViewItem)
    fun onMediaAlbumLoad(album: Album, user: User?, team: Team?)
}
