/*
 * Holds a paged list of image uploads for one owner and serves it to a lightbox through
 * LightboxDataSource. The init block picks the owner id and type that fetchPhotos passes to
 * MediaService. fetchPhotos fills the observable media list, the page counter and canLoadMore,
 * which loadMore and the lightbox callbacks then read. Deletes go through MediaService and, when
 * the service returns no error, remove the matching entries from media and lower numberOfMedia.
 * The coroutine-driven work runs on viewModelScope, and the mutableStateOf properties can be
 * observed by Compose.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.photo

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.component.SYLightbox.LightboxDataSource
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.media.MediaService

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class PhotosViewModel(
    team: Team? = null,
    user: User? = null,
    owner: ProfileOwner? = null
) : ViewModel(), LightboxDataSource {

    var ownerId: String? = null
    /**
     * There is no initializer; each init branch assigns ownerType, as Kotlin requires for a
     * non-null var.
     */
    var ownerType: String

    private var selectedTeam: Team? = team
    var owner: ProfileOwner? = null

    init {
        // Default
        if (team != null) {
            ownerId = selectedTeam?.id
            ownerType = "team"
        } else {
            ownerId = user?.userId
            ownerType = "user"
        }

        // Override
        if (owner != null) {
            // A given owner replaces the team or user default: ownerId becomes its orgID with type
            // "user", while selectedTeam stays set for canAddPhoto.
            this.owner = owner
            ownerId = this.owner?.orgID
            ownerType = "user"
        }
    }

    // State properties using Compose observable state
    var fetchingInProgress by mutableStateOf(false)
    var canLoadMore by mutableStateOf(false)
    var media: SnapshotStateList<MediaViewItem> = mutableStateListOf()
    var numberOfMedia by mutableStateOf(0)
    var errorMessage by mutableStateOf<String?>(null)

    var lightboxStartIndex = 0

    /**
     * The last page requested; starting at 0 makes the first non-refresh fetch ask for page 1, the
     * same page a refresh asks for.
     */
    private var page = 0
    private var perPage = 20
    var didInitialFetch = false

    fun canAddPhoto(): Boolean {
        // With a team, the team's permissions decide; otherwise only when no owner is set
        if (selectedTeam != null) {
            return selectedTeam?.isPhotographer == true ||
                selectedTeam?.canEdit == true ||
                selectedTeam?.canAddMedia == true
        }
        // Without a team, this is true only when ownerId is null, for example when neither user
        // nor owner was passed.
        return ownerId == null
    }

    override fun loadMore(): Error? {
        // Returns null at once; the fetch runs later, and any failure shows up in errorMessage,
        // not in this return value.
        viewModelScope.launch {
            fetchPhotos()
        }
        return null
    }

    override fun canLoadMore(): Boolean = canLoadMore

    override fun startIndex(): Int = lightboxStartIndex

    override fun numOfItems(): Int {
        // Above 6 entries every entry is counted; at 6 or fewer only entries with an upload count,
        // so 5 entries with 2 missing uploads give 3.
        return if (media.size > 6) {
            media.size
        } else {
            media.mapNotNull { it.upload }.size
        }
    }

    override fun itemAt(index: Int): SYLightboxItem? {
        return if (media.size > index) {
            // Returns null for an index past the end and for an entry without an upload.
            val upload = media[index].upload ?: return null
            SYLightboxItem(
                upload,
                null,
                canAddPhoto()
            )
        } else {
            null
        }
    }

    override fun onDeleteItem(item: SYLightboxItem) {
        viewModelScope.launch {
            deleteItem(item)
        }
    }

    suspend fun deleteItem(item: SYLightboxItem) {
        // Entries without an upload id are ignored and no service call is made.
        val id = item.upload?.id ?: return
        val error = MediaService.shared.deleteUpload(id, selectedTeam?.id)
        if (error == null) {
            // Remove from local array
            media.removeAll { it.upload?.id == id }
            // This guard keeps the count from going below zero when no total was ever loaded.
            if (numberOfMedia > 0) {
                numberOfMedia--
            }
        }
    }

    suspend fun fetchPhotos(refresh: Boolean = false) {
        fetchingInProgress = true
        // The page is saved so a failed request can roll it back and the next loadMore asks for
        // the same page again.
        val previousPage = page
        // Stays false while the request runs, so callers of canLoadMore are not told to start
        // another load.
        canLoadMore = false

        if (refresh) {
            page = 1
        } else {
            page++
        }

        if (!didInitialFetch) {
            didInitialFetch = true
        }

        try {
            // Fetch
            val result = MediaService.shared.fetchData(
                page,
                perPage,
                "image",
                ownerId,
                ownerType
            )

            // Update state
            val newItems = result.map { upload -> MediaViewItem(upload) }
            // Clearing only after the fetch succeeds keeps the old list on screen while loading
            // and after a failure.
            if (refresh) {
                media.clear()
            }
            // canLoadMore then becomes true only for a full page: 20 results mean more may exist,
            // 13 mean the end.
            media.addAll(newItems)

            // Evaluate if can load more
            canLoadMore = result.size == perPage

            // The total is asked for only on refresh, and a null count keeps the previous value.
            if (refresh) {
                val count = MediaService.shared.numberOfMedia(
                    "image",
                    ownerId,
                    ownerType
                )
                if (count != null) {
                    numberOfMedia = count
                }
            }
            errorMessage = null
            fetchingInProgress = false
        } catch (e: Exception) {
            page = previousPage
            // A fetch cancelled with its screen is no error to show.
            if (e !is CancellationException) errorMessage = e.localizedMessage ?: "Couldn't load photos"
            fetchingInProgress = false
            print(e.message)
        }
    }

    fun lightboxItems(): List<SYLightboxItem> {
        // Uses the same threshold of 6 as numOfItems, so the list's size matches the count given
        // to the lightbox.
        return if (media.size > 6) {
            media.map { item ->
                SYLightboxItem(
                    item.upload!!,
                    null,
                    canAddPhoto()
                )
            }
        } else {
            media.filter { it.upload != null }.map { item ->
                SYLightboxItem(
                    item.upload!!,
                    null,
                    canAddPhoto()
                )
            }
        }
    }
}
