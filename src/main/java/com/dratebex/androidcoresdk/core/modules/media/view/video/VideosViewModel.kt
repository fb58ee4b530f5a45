/*
 * Holds a paged list of video uploads for one team or user as Compose state and serves it to a
 * lightbox. The constructor picks the owner id and type. fetchVideos pulls pages from MediaService
 * into media, and the lightbox callbacks read media. loadMore and onDeleteItem start fetchVideos
 * and deleteItem in viewModelScope without waiting for them. Page starts at 0, so the first
 * non-refresh fetch asks for page 1.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.video

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.component.SYLightbox.LightboxDataSource
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.media.MediaService

import kotlinx.coroutines.launch

class VideosViewModel(
    team: Team? = null,
    user: User? = null,
    owner: ProfileOwner? = null,
) : ViewModel(), LightboxDataSource {

    private var selectedTeam: Team? = team
    var didInitialFetch = false
    var fetchingInProgress by mutableStateOf(false)
    private var page = 0
    private var perPage = 20
    var canLoadMore by mutableStateOf(false)
    var media = mutableStateListOf<MediaViewItem>()
    var numberOfMedia by mutableStateOf(0)
    var lightboxStartIndex = 0
    var ownerId: String? = null
    var ownerType: String
    var owner: ProfileOwner? = null

    /**
     * A given owner overrides team and user. With both a team and an owner, ownerId becomes
     * owner.orgID and ownerType becomes "user".
     */
    init {
        if (team != null) {
            this.ownerId = team.id
            this.ownerType = "team"
        } else {
            this.ownerId = user?.userId
            this.ownerType = "user"
        }
        owner?.let { owner ->
            this.owner = owner
            this.ownerId = owner.orgID
            this.ownerType = "user"
        }
    }

    /**
     * With a selected team, any one of the three flags being true grants adding. Without a team,
     * adding is allowed only when ownerId is null.
     */
    fun canAddVideo(): Boolean {
        selectedTeam?.let {
            return it.isPhotographer == true || it.canEdit == true || it.canAddMedia == true
        } ?: return ownerId == null
    }

    // region SYLightbox Delegate Handlers
    override fun startIndex(): Int {
        return lightboxStartIndex
    }

    /**
     * Above 6 items every entry is counted. At 6 or fewer, only entries with an upload are
     * counted: 5 entries with one null upload give 4, while 7 such entries give 7.
     */
    override fun numOfItems(): Int {
        return if (media.size > 6) {
            media.size
        } else {
            media.filter { it.upload != null }.count()
        }
    }

    /**
     * Returns null both for an index past the end and for an entry that has no upload.
     */
    override fun itemAt(index: Int): SYLightboxItem? {
        return if (media.size > index) {
            val upload = media[index].upload ?: return null
            SYLightboxItem(upload, null, canAddVideo())
        } else null
    }

    override fun onDeleteItem(item: SYLightboxItem) {
        viewModelScope.launch {
            deleteItem(item)
        }
    }

    /**
     * The fetch runs later in viewModelScope, so the null return says nothing about whether it
     * succeeded. New items show up through media.
     */
    override fun loadMore(): Error? {
        viewModelScope.launch {
            fetchVideos()
        }
        return null
    }

    override fun canLoadMore(): Boolean {
        return canLoadMore
    }

    /**
     * Uses the same size-6 split as numOfItems, so the list length matches the count reported to
     * the lightbox.
     */
    fun lightboxItems(): List<SYLightboxItem> {
        return if (media.size > 6) {
            media.map { SYLightboxItem(it.upload!!, null, canAddVideo()) }
        } else {
            media.filter { it.upload != null }.map { SYLightboxItem(it.upload!!, null, canAddVideo()) }
        }
    }
    // endregion

    suspend fun fetchVideos(refresh: Boolean = false) {
        fetchingInProgress = true
        // Cleared up front so the lightbox does not request another page while this one is
        // loading; after a failure the previous value is restored.
        val couldLoadMore = canLoadMore
        val previousPage = page
        canLoadMore = false
        // A refresh restarts at page 1. Otherwise the page advances by one.
        if (refresh) {
            page = 1
        } else {
            page += 1
        }
        if (!didInitialFetch) {
            didInitialFetch = true
        }
        // fetch media
        var uploads: ArrayList<Upload>
        try {
            uploads = MediaService.shared.fetchData(page, perPage, "video", ownerId, ownerType)
            val items = mutableListOf<MediaViewItem>()
            uploads.forEach {
                items.add(MediaViewItem(it))
            }
            if (refresh) {
                media.clear()
            }
            media.addAll(items)
            // Only a full page suggests more remain. With perPage 20, 20 uploads give true and 13
            // give false.
            canLoadMore = uploads.count() == perPage
            // fetching videos count
            if (refresh) {
                // The total is fetched only on refresh. A null result keeps the previous count.
                MediaService.shared.numberOfMedia("video", ownerId, ownerType)?.let {
                    numberOfMedia = it
                }
            }
        } catch (ex: Exception) {
            // On failure, page and canLoadMore are restored so the same page is requested again.
            // Items already added stay in media.
            page = previousPage
            canLoadMore = couldLoadMore
            fetchingInProgress = false
            print(ex.message)
            return
        }
        // reset flag
        fetchingInProgress = false
    }

    suspend fun deleteItem(item: SYLightboxItem) {
        // Without an upload id, nothing is deleted.
        val uploadId = item.upload?.id ?: return
        val err = MediaService.shared.deleteUpload(uploadId, selectedTeam?.id)
        // The local list and count change only when the service returns no error, and the count
        // never drops below 0.
        if (err == null) {
            media.removeAll { it.upload?.id == uploadId }
            if (numberOfMedia > 0) {
                numberOfMedia--
            }
        }
    }
}
