/*
 * Attaches sponsored-post behaviour to a feed post by wrapping the sponsored and post fragments in
 * an SYSponsoredPostInfo and answering the PostExtension render hooks from it. The hooks supply a
 * custom view, avatar, username, timestamp and image tap. The options action opens a bottom sheet
 * whose only button opens a confirm alert. Confirming launches a coroutine in customScope that
 * calls hidePost through FeedService and then shows a toast on the main thread. update copies
 * state from a newer extension of the same type into this instance.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost

import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.PostExtensionRenderPosition
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.getCommunity
import com.dratebex.androidcoresdk.core.modules.community.setCommunity
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.Views.SPAdView
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.Views.SPCommunityView
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.model.SYSponsoredPostInfo
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.fragment.SponsoredPostInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SponsoredPostExt(
    fragment: SponsoredPostInfoFragment,
    var postFragment: PostFragment
) : PostExtension() {
    /**
     * Built from both fragments; init may then swap its community for a cached instance.
     */
    var info: SYSponsoredPostInfo = SYSponsoredPostInfo(fragment, postFragment)

    /**
     * Has no dispatcher of its own, so each launch names one; the hide flow runs on
     * Dispatchers.Default.
     */
    val customScope = CoroutineScope(Job())
    /**
     * Passed to removePostFromFeed; it is assigned only in update, copied from another extension,
     * and stays null otherwise.
     */
    private var selectedHideReason: String? = null

    init {
        // When the community module is loaded, cache the community and use the cached instance
        info.community?.let { community ->
            community.id?.let { id ->
                val module = SYModuleManager.shared.findModule("SYCommunityModule")
                // The community is cached only when SYCommunityModule is registered, and
                // info.community is then re-read from SYCache so this post holds the cached
                // object.
                if (module is SYCommunityModule) {
                    SYCache.shared.setCommunity(community)
                    info.community = SYCache.shared.getCommunity(id)
                }
            }
        }
    }

    suspend fun hidePost(): Error? {
        // A missing post id yields an Error instead of a throw; a null result means the hide
        // succeeded, which the alert handler relies on.
        val postId = postFragment.id ?: return Error("Couldn't hide post")
        return FeedService.shared.removePostFromFeed(postId, selectedHideReason)
    }

    // PostExtension
    override val renderPosition: PostExtensionRenderPosition
        get() = PostExtensionRenderPosition.ACTION

    override fun canSetViewed(): Boolean {
        return true
    }

    override fun hasCustomView(
        post: Post,
        ext: PostExtension
    ): Boolean {
        // Matching is by simple class name, so only a class named exactly SponsoredPostExt gets
        // the custom view, and subclasses with other names do not.
        val name = ext::class.simpleName

        if (name == "SponsoredPostExt") {
            return true
        } else {
            return false
        }
    }

    override fun customViews(
        post: Post,
        ext: PostExtension,
        width: Dp,
        isSinglePost: Boolean
    ): List<@Composable (() -> Unit)>? {
        // Reads info from the passed extension, not from this instance. For example, a community
        // with an id gives SPCommunityView, no community id but a headline gives SPAdView, and
        // neither gives null.
        val spExt = ext as? SponsoredPostExt ?: return null
        val info = spExt.info

        val hasHeadline = info.clickThroughUrl != null
                || info.headline != null
                || info.tagline != null

        val hasCommunity = info.community?.id != null
        if (!hasHeadline && !hasCommunity) {
            return null
        }

        if (!hasCommunity) {
            return listOf {
                SPAdView(info, width)
            }
        }

        // Reached only when the community id is non-null, so this let always returns; the trailing
        // null only satisfies the compiler.
        info.community?.let { community ->
            return listOf {
                SPCommunityView(info, community, width)
            }
        }

        return null
    }

    override fun customLikeTapHandler() = fun () {
        // NOP
    }

    override fun customImageTapHandler(): (() -> Unit)? {
        // openWebLinkForImages must be exactly true, so null counts as false. The handler re-reads
        // the URL at tap time and does nothing without an app context.
        if (info.openWebLinkForImages == true && info.clickThroughUrl != null) {
            return customImageTapHandler@ {
                val context = SYApplication.shared.appContext ?: return@customImageTapHandler
                info.clickThroughUrl?.let { url ->
                    NavigationService.shared.openURL(context, url, false)
                }
            }
        }
        return null
    }

    override fun customTimestamp(): String? {
        // Replaces the timestamp with a fixed label for every post.
        return "Sponsored"
    }

    override fun customAvatarUrl(
        post: Post,
        ext: PostExtension,
        user: User
    ) = post.community?.communityFragment?.let {
        // A null or empty community id gives no avatar; otherwise it is the viewUrl of the first
        // image whose transcodeType is profileImage, or null if none matches.
        if (it.id.isNullOrEmpty()) return@let null
        post.community?.communityFragment?.profileImage?.find { image ->
            image?.imageFragment?.transcodeType == "profileImage"
        }?.imageFragment?.viewUrl
    }

    override fun customUsernameView(
        post: Post,
        ext: PostExtension,
        user: User
    ): @Composable () -> Unit {
        return {
            CustomUsername(post, ext, user)
        }
    }

    @Composable
    override fun CustomPostOptionView(
        onDeletePost: (() -> Unit)?,
        completion: () -> Unit
    ) {
        Text("TODO: CustomPostOptionView")
    }

    override fun customPostOptionAction() = fun () {
        // The sheet holds one button, Hide This Post, which only opens the confirm alert.
        var actions: MutableList<SYActionButton> = mutableListOf()

        val action = SYActionButton("Hide This Post") {
            val alert = SYAlertViewConfiguration(
                title = "HIDE?",
                message = "Are you sure you want to hide this post?",
                secondaryButtonLabel = "Cancel",
                primaryButtonLabel = "Hide",
                secondaryButtonHandler = {
                    AlertViewService.shared.close()
                },
                primaryButtonHandler = {
                    customScope.launch(Dispatchers.Default) {
                        // The alert closes right after this launch, so the result is reported by
                        // toast. An error shows its message or Unknown error, and null shows Post
                        // hidden!. Both toasts switch to Main because Toast needs the UI thread.
                        hidePost()?.let { error ->
                            withContext(Dispatchers.Main) {
                                val msg = error.localizedMessage ?: "Unknown error"
                                Toast.makeText(
                                    SYApplication.shared.appContext, msg, Toast.LENGTH_SHORT
                                ).show()
                            }
                        } ?: run {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    SYApplication.shared.appContext, "Post hidden!", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    AlertViewService.shared.close()
                }
            )
            
            AlertViewService.shared.open(alert)
        }

        actions.add(action)

        val bottomSheet = SYBottomSheetConfiguration(
            titleText = "Post",
            buttons = actions,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            },
        )

        // Dismissing the sheet closes only the most recently shown sheet.
        BottomSheetService.shared.show(bottomSheet)
    }

    /**
     * Keeps this instance and overwrites its fragment, info and hide reason from a matching
     * extension; other extension types are ignored.
     */
    override fun update(ext: PostExtension) {
        (ext as? SponsoredPostExt)?.let { e ->
            postFragment = e.postFragment
            info.update(e.info)
            selectedHideReason = e.selectedHideReason
        }
    }
}
