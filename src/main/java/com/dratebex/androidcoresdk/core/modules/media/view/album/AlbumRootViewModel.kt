/*
 * Holds the album list for one owner and pages albums from MediaService into Compose state that
 * the UI observes. The init block resolves ownerId and ownerType once, and every fetch and create
 * call uses them. fetchAlbum either restarts at page 1 or moves on to the next page, replacing or
 * appending items. createAlbum refreshes the list and then selects the new album, while
 * deleteAlbum changes only local state and calls onUpdateAlbum.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.media.MediaService

class AlbumRootViewModel(
    val selectedTeam: Team? = null,
    val selectedUser: User? = null,
    val owner: ProfileOwner? = null,
    val onUpdateAlbum: (() -> Unit)? = null
): ViewModel() {

    var ownerId: String? = null
    var ownerType: String = "user"

    init {
        // A team takes priority; without one, the user's userId is used, and ownerId stays null if
        // neither is given.
        selectedTeam?.let {
            ownerId = it.id
            ownerType = "team"
        } ?: run {
            ownerId = selectedUser?.userId
            ownerType = "user"
        }

        // This runs after the team/user choice, so a non-null owner replaces ownerId with its
        // orgID even when a team was given.
        owner?.let {
            ownerId = it.orgID
            ownerType = "user"
        }
    }

    var didInitialFetch = false

    /**
     * Starts at 0, so the first non-refresh fetch asks for page 1.
     */
    private var page = 0
    private var perPage = 20
    var fetchingInProgress by mutableStateOf(false)
    var canLoadMore by mutableStateOf(false)

    var media = mutableStateListOf<MediaViewItem>()
    var numberOfMedia by mutableStateOf(0)

    var selectedAlbumViewModel by mutableStateOf<AlbumViewModel?>(null)

    suspend fun createAlbum(albumName: String): String? {
        fetchingInProgress = true
        return try {
            val album = MediaService.shared.createAlbum(
                albumName,
                ownerType,
                selectedTeam?.id,
                null,
                null,
                null
            )
            fetchingInProgress = false
            fetchAlbum(refresh = true)
            // The created id is looked up only among the freshly loaded first page; if it is not
            // there, first throws and the catch returns null.
            val newAlbum = media.first {it.album?.id == album}.album!!
            newAlbum.let { album ->
                selectedAlbumViewModel = AlbumViewModel(
                    album = album,
                    team = selectedTeam,
                    user = selectedUser,
                    onUpdateAlbum = {
                        onUpdateAlbum?.invoke()
                    }
                )
            }
            album
        } catch (e: Exception) {
            fetchingInProgress = false
            null
        }
    }

    fun canAddAlbum(): Boolean {

        selectedTeam?.let {
            // A team's canAddMedia of null counts as false; with no team, adding is allowed only
            // when ownerId is null.
            return it.canAddMedia ?: false
        } ?: run {
            // We're looking at a user...
            return ownerId == null
        }
    }

   fun deleteAlbum(albumId: String) {
       media.removeAll { it.album?.id == albumId }
       // Keeps the count from going below zero.
       if(numberOfMedia > 0){
           numberOfMedia -= 1
       }
       onUpdateAlbum?.invoke()
   }

    suspend fun fetchAlbum(refresh: Boolean = false) {
        fetchingInProgress = true
        // Restored on failure so the next attempt asks for the same page again.
        val previousPage = page
        canLoadMore = false

        if(refresh) {
            page = 1
        } else {
            page += 1
        }

        if (!didInitialFetch) {
            didInitialFetch = true
        }

        try {
            val newAlbums = MediaService.shared.fetchAlbum(
                page = page,
                perPage = perPage,
                ownerId = ownerId,
                ownerType = ownerType
            )
            val newMediaViewItems = newAlbums.map { MediaViewItem(null, it) }
            if(refresh) {
                media.clear()
            }
            media.addAll(newMediaViewItems)

            // Only a full page hints at more: 20 albums returned gives true, 7 gives false.
            canLoadMore = newAlbums.size == perPage

            if(refresh) {
                MediaService.shared.numberOfAlbums(
                    ownerId = ownerId,
                    ownerType = ownerType
                )?.let {
                    numberOfMedia = it
                }
            }
        } catch (e: Exception) {
            page = previousPage
            fetchingInProgress = false
            print(e.message)
            return
        }
        fetchingInProgress = false
    }
}
