/*
 * Drives the profile screen of one user. onAppear fetches the owner's info and, the first time,
 * builds the feed, friend-list and media child view models for that user, then refreshes the child
 * for the selected tab. The Compose functions draw the tab content and a header strip whose height
 * depends on the tab and on edit rights. Refreshes and tab taps reach the child view models only
 * once initSubVMs has set them, and onRemoveFriend rebuilds them after a second fetch of the
 * owner's info.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.friend.view.FriendListViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileContentViewInfo
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.ProfileFeedDataSource
import com.dratebex.androidcoresdk.core.modules.profile.view.UserProfileViewContainer
import com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview.SinglePostViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.navigation.NavController
import kotlinx.coroutines.launch

class UserProfileViewModel (
    owner: ProfileOwnerUser,
    val navController: NavController
) : ProfileViewModel(owner = owner) {
    enum class SheetKind { PhotoPicker, AlbumCreateAlert }

    // Strongly-typed owner
    val ownerUser: ProfileOwnerUser = owner

    // Optional child VMs
    internal var singlePostViewModel: SinglePostViewModel? = null

    /**
     * Friend-list child VM is kept in Compose state so composables reading friendListVM recompose
     * when initSubVMs replaces it.
     */
    private var friendListVMState = mutableStateOf<FriendListViewModel?>(null)
    var friendListVM: FriendListViewModel?
        get() = friendListVMState.value
        set(value) { friendListVMState.value = value }

    // Kind of sheet to present
    var sheetKind: SheetKind = SheetKind.PhotoPicker


    // ---------------- Life cycle ----------------
    override fun onAppear() {
        super.onAppear()
        // The flag is raised before the coroutine starts and cleared only after fetchOwnerInfo
        // returns, whatever error it reports.
        fetchingInProgress = true

        viewModelScope.launch {
            val err = owner.fetchOwnerInfo()
            error = err
            fetchingInProgress = false
            // Child VMs are built only while feedVM is still null, so later appearances reuse
            // them; initSubVMs sets nothing unless owner is a ProfileOwnerUser.
            if (feedVM == null) initSubVMs(owner)
            refreshChildView()
        }
    }

    fun onRemoveFriend() {
        viewModelScope.launch {
            // Passes true to fetchOwnerInfo; if it returns an error the existing child VMs are
            // left as they are.
            val err = owner.fetchOwnerInfo(true)
            if (err == null) {
                // Creates new feed, friend-list and media VMs, so state held by the previous ones
                // is dropped.
                initSubVMs(owner) // IMPORTANT: resets all sub VMs
                (owner as? ProfileOwnerUser)?.updateCanFriendInfo()
            }
        }
    }

    // ---------------- CoverArea ----------------
    @Composable
    override fun profileContentView(selectedTab: Int, controller: NavController): Any {
        UserProfileViewContainer(
            vm = this,
            selectedIndex = selectedTab,
            navController = navController,
            onChangeCoverVisibility = { visible ->
                if (showCoverArea != visible) showCoverArea = visible
            }
        )
        // The override's return type is Any, so Unit is returned after emitting the container.
        return Unit
    }

    @Composable
    override fun profileContentViewTopView(selectedTab: Int, controller: NavController): Any {
        // Fills the width, with its height taken from profileContentViewTopViewHeight for the same
        // tab.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(profileContentViewTopViewHeight(selectedTab).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "profileContentViewTopView",
                style = SYTextStyle.syTextStyleBodyText()
            )
        }
        return Unit
    }

    override fun profileContentViewTopViewHeight(index: Int): Int {
        return when (index) {
            // Tab 0 gets 74 only when canEditProfile() is true, so for a profile the viewer cannot
            // edit the strip is 0 high.
            0 -> if (owner.canEditProfile()) 74 else 0
            // Tabs 1 and 2 always get 70; any other index gets 0.
            1, 2 -> 70
            else -> 0
        }
    }

    // ---------------- Tabs ----------------
    @Composable
    override fun profileContentViews(): Array<ProfileContentViewInfo> {
        // A private profile gets no tabs at all.
        if (owner.isPrivateProfile) return emptyArray()

        // Each call creates new random ids, so the ids of the three tabs differ from one
        // composition to the next.
        return arrayOf(
            ProfileContentViewInfo(
                id = java.util.UUID.randomUUID().toString(),
                index = 0,
                title = "FEED"
            ),
            ProfileContentViewInfo(
                id = java.util.UUID.randomUUID().toString(),
                index = 1,
                title = "CONTACTS"
            ),
            ProfileContentViewInfo(
                id = java.util.UUID.randomUUID().toString(),
                index = 2,
                title = "MEDIA"
            )
        )
    }

    // ---------------- Tap events ----------------
    override fun onTapContentViewTab(index: Int, isActiveTab: Boolean) {
        // Only a tap on the tab that is already active does anything.
        if (!isActiveTab) return

        when (index) {
            0 -> {
                val vm = feedVM ?: return
                // For the feed tab this raises scrollBackToTop on the feed VM; if the VM is
                // missing nothing happens.
                if (!vm.scrollBackToTop) vm.scrollBackToTop = true
            }
        }
    }

    // ---------------- Refresh ----------------
    override suspend fun refreshChildView(): Error? {
        // When owner is not a ProfileOwnerUser nothing is refreshed and null is returned.
        val ownerUser = owner as? ProfileOwnerUser ?: return null

        // The current user's own profile skips the fetch of owner info and refreshes the selected
        // tab at once.
        return if (ownerUser.isCurrentUser) {
            doRefreshChildView(selectedTab)
            null
        } else {
            val err = owner.fetchOwnerInfo()
            // Null is returned whether the fetch fails or the refresh runs, and the result of
            // doRefreshChildView is not passed on.
            if (err != null) null else {
                doRefreshChildView(selectedTab)
                null
            }
        }
    }

    /**
     * Maps the tab index to its child VM: 0 feed, 1 friend list, 2 media. A child VM that is still
     * null yields an Error instead of a refresh.
     */
    private suspend fun doRefreshChildView(selectedTab: Int): Error? {
        return when (selectedTab) {
            0 -> {
                val vm = feedVM ?: return Error("Feed view model is not available")
                // Forces a feed reload; the message passed to the callback is discarded and the
                // branch always returns null.
                vm.fetchFeed(true) { /* errMsg ignored */ }
                null
            }

            1 -> {
                val vm = friendListVM ?: return Error("Friend view model is not available")
                vm.getFriends()
            }

            2 -> {
                val vm = mediaVM ?: return Error("Media view model is not available")
                vm.refreshSubView()
            }

            else -> null
        }
    }

    // ---------------- Private helpers ----------------
    private fun initSubVMs(owner: ProfileOwner) {
        // The parameter shadows the owner property; an owner that is not a ProfileOwnerUser leaves
        // every child VM untouched.
        val ownerUser = owner as? ProfileOwnerUser ?: return

        feedVM = FeedViewModel(
            dataSource = ProfileFeedDataSource(ownerUser.userId),
            userId = ownerUser.userId
        )
        // The post-card event handler is pointed at the newly built feed VM.
        postCardEventHandler.setFeedVM(feedVM)

        friendListVM = FriendListViewModel(
            viewKey = ownerUser.userId,
            viewId = "friendFriendsList"
        )

        // The media VM is set only if a module registered as SYMediaModule is found and the owner
        // has a user profile; otherwise mediaVM keeps its previous value.
        val sdkModule = SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule
        if (sdkModule != null) {
            val user = ownerUser.user
            if (user != null) {
                mediaVM = sdkModule.getMediaVM(User(profile = user), null)
            }
        }
    }
}
