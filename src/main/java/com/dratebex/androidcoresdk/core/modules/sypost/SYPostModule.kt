/*
 * Keeps posting view models as drafts and shows them through PostingViewContainer from Compose.
 * Untargeted posts share one cached draft, and team posts get one draft per team id. A draft is
 * reused until it reports postingComplete, then replaced on the next composition.
 * createPostingView clears the untargeted draft and delegates to postingView, while ending a
 * session drops every draft through reset.
 */
package com.dratebex.androidcoresdk.core.modules.sypost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.ExtensionContext
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewContainer
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext

class SYPostModule: SYModule(), SYApplicationDelegate {
    /**
     * Cached untargeted draft; null means the next postingView call builds a new one.
     */
    private var postingVM: PostingViewModel? = null
    /**
     * Team drafts keyed by team id; an entry stays until it completes and is replaced, or reset
     * clears the map.
     */
    private var teamPostingVMs = mutableMapOf<String, PostingViewModel>()
    /**
     * Shared items the cached untargeted draft was built from, compared on later calls to detect
     * new items.
     */
    private var postingSharedItems: List<SharableItemContext>? = null

    @Composable
    fun createPostingView(
        openPhotoAlbum: Boolean,
        team: Team? = null,
        sharedItems: List<SharableItemContext>? = null,
        extensionContext: List<ExtensionContext>? = null,
        onCancelPosting: (PostingViewModel) -> Unit = {},
        onCompletePosting: (PostingViewModel) -> Unit = {}
    ) {
        // Clearing the cached untargeted view model when this function enters the composition
        // starts a fresh draft; recompositions keep it. Team drafts are not affected.
        remember { postingVM = null }
        postingView(
            openPhotoAlbum = openPhotoAlbum,
            team = team,
            sharedItems = sharedItems,
            extensionContext = extensionContext,
            onCancelPosting = { onCancelPosting(it) },
            onCompletePosting = { onCompletePosting(it) }
        )
    }

    /**
     * Nothing happens at start; drafts are created lazily when a posting view is composed.
     */
    override fun onApplicationStart() {

    }

    override fun onSessionStart() {

    }

    override fun onSessionResume() {

    }

    override fun onSessionEnd(logoutToken: String?) {
        // Drafts belong to a session, so logging out discards all of them.
        reset()
    }

    @Composable
    fun postingView(
        openPhotoAlbum: Boolean? = false,
        team: Team? = null,
        sharedItems: List<SharableItemContext>? = null,
        extensionContext : List<ExtensionContext>? = null,
        onCancelPosting: (PostingViewModel) -> Unit = {},
        onCompletePosting: (PostingViewModel) -> Unit = {}
    ) {
        // This local shadows the field, so the cache itself is reached as this.postingVM.
        var postingVM: PostingViewModel?
        if (team == null) {
            // The cached untargeted draft is reused only while it is unfinished and no new shared
            // items are passed. Passing different shared items replaces it, so they are never
            // dropped.
            if (this.postingVM == null || this.postingVM!!.postingComplete ||
                (sharedItems != null && sharedItems != postingSharedItems)) {
                // A later call with the same list, or with null, keeps this draft instead of
                // rebuilding it.
                postingSharedItems = sharedItems
                this.postingVM = PostingViewModel(
                    team = null,
                    sharedItems = sharedItems,
                    extensionContext = extensionContext
                )
            }
            postingVM = this.postingVM
            PostingViewContainer(
                vm = postingVM!!,
                openPhotoAlbum = openPhotoAlbum!!,
                onCancelPosting = { onCancelPosting(it) },
                onCompletePosting = { onCompletePosting(it) }
            )
        } else {
            postingVM = teamPostingVMs[team.id]
            if (postingVM != null) {
                // An unfinished team draft is reused as is, and any sharedItems passed on this
                // call are not applied to it.
                if (postingVM.postingComplete) {
                    postingVM = PostingViewModel(
                        team = team,
                        sharedItems = sharedItems,
                        extensionContext = extensionContext
                    )
                    teamPostingVMs[team.id!!] = postingVM
                }
            } else {
                postingVM = PostingViewModel(
                    team = team,
                    sharedItems = sharedItems,
                    extensionContext = extensionContext
                )
                teamPostingVMs[team.id!!] = postingVM
            }
            PostingViewContainer(
                vm = postingVM,
                openPhotoAlbum = openPhotoAlbum!!,
                onCancelPosting = { onCancelPosting(it) },
                onCompletePosting = { onCompletePosting(it) }
            )
        }
    }

    /**
     * postingSharedItems is left as is, but with postingVM null the next untargeted call rebuilds
     * the draft anyway.
     */
    fun reset() {
        this.postingVM = null
        teamPostingVMs.clear()
    }
}
