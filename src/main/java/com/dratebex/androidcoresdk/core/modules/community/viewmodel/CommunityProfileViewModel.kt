/*
 * Adds community-specific parts to a profile screen built on ProfileViewModel: a follower count
 * label, a follow button menu item, and three pages for feed, media and info. onAppear fetches the
 * owner's info when it is missing and then builds the feed and media view models. The feed and
 * media pages render nothing until those view models exist. profileContentViews and
 * profileContentView must use the same indexes, 0 to 2. The showCoverArea flag is shared: both the
 * feed and media containers read it and write it back through their callbacks.
 */
package com.dratebex.androidcoresdk.core.modules.community.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.community.view.CommunityFeedDataSource
import com.dratebex.androidcoresdk.core.modules.community.view.CommunityFeedViewContainer
import com.dratebex.androidcoresdk.core.modules.community.view.CommunityFollowButton
import com.dratebex.androidcoresdk.core.modules.community.view.profileview.ProfileOwnerCommunity
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.modules.media.view.MediaContainer
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileContentViewInfo
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.label
import com.dratebex.androidcoresdk.theme.profileCardBackground
import androidx.navigation.NavController
import java.util.UUID
import kotlinx.coroutines.launch

class CommunityProfileViewModel(owner: ProfileOwnerCommunity): ProfileViewModel(owner) {
    @Composable
    override fun followerCountView(): Any {
        // The result is Text's Unit when the owner is a ProfileOwnerCommunity and false otherwise,
        // which is why the return type is Any.
        return (owner as? ProfileOwnerCommunity)?.let {
            // The label is the count from getPageFollowerCount followed by " Followers", kept to
            // one line with overflow left visible.
            Text(
                "${it.getPageFollowerCount(abbreviate = true, toDecimal = 0)}${" Followers"}",
                style = SYTextStyle.syTextStyleTeamName().copy(
                    fontSize = 14.sp, fontWeight = FontWeight.Normal
                ), color = MaterialTheme.label, modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically),
                maxLines = 1, overflow = TextOverflow.Visible,
                textAlign = TextAlign.Start
                )
        } ?: false
    }

    override fun onAppear() {
        super.onAppear()

        // only if the owner is empty then fetch the info..
        if (owner.isOwnerAvailable.not()) {
            // Clearing the old error and raising the progress flag before the coroutine starts
            // lets the UI show loading instead of a stale error.
            error = null
            fetchingInProgress = true
            this.viewModelScope.launch {
                // The value fetchOwnerInfo returns becomes the error. initSubViews runs after this
                // whether or not an error came back, and does nothing if the community or its id
                // is still null.
                error = owner.fetchOwnerInfo()
                fetchingInProgress = false

                // init sub views feed, media view model..
                initSubViews()
            }
        } else if (feedVM == null) {
            // owner info is already available, so only init the sub views..
            initSubViews()
        }
    }

    override fun hasFollowerCount(): Boolean {
        // Elvis binds tighter than the comparison, so this reads as (followerCount ?: 0) > 0. A
        // null community or a null count becomes 0 and gives false.
        return (owner as? ProfileOwnerCommunity)?.community?.followerCount?:0 > 0
    }

    @Composable
    override fun profileContentViews(): Array<ProfileContentViewInfo> {
        // The indexes here must stay in step with the pageIndex mapping in profileContentView.
        return arrayOf(
            ProfileContentViewInfo(id=UUID.randomUUID().toString(), index = 0, title = "FEED"),
            ProfileContentViewInfo(id=UUID.randomUUID().toString(), index = 1, title = "MEDIA"),
            ProfileContentViewInfo(id=UUID.randomUUID().toString(), index = 2, title = "INFO")
        )
    }

    /**
     * Returns null when the owner is not a ProfileOwnerCommunity or has no community. Otherwise
     * the returned lambda holds on to the community found at the time of this call.
     */
    override fun profileMenuItem(): (@Composable () -> Unit)? {
        (owner as? ProfileOwnerCommunity)?.community?.let { community ->
            return {
                CommunityFollowButton(
                    community,
                    true,
                    false,
                    onClick = { },
                )
            }
        }
        return null
    }

    @Composable
    override fun profileContentView(pageIndex: Int, controller: NavController): Any {
        // A pageIndex outside 0 to 2 goes to the empty branch, which gives Unit and draws nothing.
        return when (pageIndex) {
            0 -> FeedView(controller)
            1 -> MediaView(controller)
            2 -> InfoView()
            else -> {}
        }
    }

    // private composable for feed and media view
    @Composable
    private fun FeedView(controller: NavController) {
        // Draws nothing while feedVM is still null, that is, before initSubViews has run for a
        // community that has an id.
        feedVM?.let { nonNullFeedVM ->
            CommunityFeedViewContainer(
                nonNullFeedVM, controller, owner as? ProfileOwnerCommunity, showCoverArea, {
                    // Writing back to showCoverArea lets the feed container hide or show the cover
                    // area. MediaView uses the same flag.
                    showCoverArea = it
                }
            )
        }
    }

    @Composable
    private fun InfoView() {
        (owner as? ProfileOwnerCommunity)?.community?.let {
            Column(modifier = Modifier.padding(10.dp).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // A null about value skips the card entirely, leaving an empty padded column.
                when (val about = it.about.value) {
                    null -> {}
                    else -> {
                        Row(
                            modifier = Modifier
                                .background(
                                    MaterialTheme.profileCardBackground,
                                    shape = RoundedCornerShape(20.dp)
                                )
                                .fillMaxWidth(1.0f)
                                .padding(20.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = about,
                                style = SYTextStyle.syTextStyleBodyText(),
                                color = MaterialTheme.label
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun MediaView(controller: NavController) {
        // Draws nothing when mediaVM is null, which happens when the media module was not found or
        // initSubViews has not run yet.
        mediaVM?.let { nonNullMediaVM ->
            MediaContainer(
                nonNullMediaVM, controller, showCoverArea, owner.canEditProfile(), {
                    showCoverArea = it
                }
            )
        }
    }

    // initialize the subviews data source..
    private fun initSubViews() {
        (owner as? ProfileOwnerCommunity)?.community?.id?.let { communityId ->
            this.feedVM = FeedViewModel(CommunityFeedDataSource(communityId), null)

            // set the same feed view model in post card
            postCardEventHandler.feedVM = feedVM

            // get the media VM..
            val mediaModule = SYModuleManager.shared.findModule("SYMediaModule")
            // When the lookup returns nothing or some other type, mediaVM stays null while feedVM
            // has already been set.
            if (mediaModule is SYMediaModule) {
                // The whole profile owner is passed in, and moduleId and contentType are left
                // null.
                this.mediaVM = mediaModule.getMediaVM(
                    moduleId = null,
                    contentType = null,
                    ProfileOwner = owner
                )
            }
        }
    }
}
