/*
 * Builds a Wear OS profile screen in Compose for one user id. ProfileViewOld creates a
 * ProfileViewModelOld and shows a loading label until vm.profile is set. LaunchedFetch loads the
 * profile and the first posts, and ProfileFetchMore asks for more posts when scrolling brings the
 * last item to the center. Once the profile is loaded, a swipe-to-refresh scaling list shows
 * BannerView first. Below it comes either a private-profile card, taken from the view model's
 * error JSON, or one PostCard per post id.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.ScalingLazyListState
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.BannerViewDefault
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.core.modules.homefeed.view.PostCard
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.theme.color.syColor

import org.json.JSONObject

@Composable
fun BannerView(vm: ProfileViewModelOld) {
    // The banner parts all share this height. offsetHeight is 140 / 5 = 28dp, so the cover box is
    // 4 × 28 = 112dp and a 28dp spacer sits under it, which adds back up to 140dp.
    val bannerHeight = 140.dp
    val offsetHeight = bannerHeight / 5

    // Layers are stacked with increasing zIndex: banner, white strip, avatar with name
    Spacer(
        Modifier
            .fillMaxWidth(1f)
            .height(bannerHeight)
            .zIndex(1f)
    )

    // This layer holds the cover image. It falls back to BannerViewDefault when there is no
    // profile, no cover URL, or toUri gives null.
    Column(modifier = Modifier.zIndex(2f)) {
        Box(
            Modifier
                .fillMaxWidth(1f)
                .height(offsetHeight * 4)
        ) {
            val coverImageUrl = vm.profile?.coverImageUrl()?.toUri()
            if (coverImageUrl != null) {
                com.dratebex.androidcoresdk.component.BannerView(coverImageUrl)
            } else {
                BannerViewDefault()
            }
        }
        Spacer(
            Modifier
                .fillMaxWidth(1f)
                .height(offsetHeight)
        )
    }

    // The column is 140dp tall and the strip takes 2 × 28 = 56dp, so the weighted spacer fills the
    // remaining 84dp. The white strip therefore runs from 84dp to 140dp, covering the bottom 28dp
    // of the cover and the gap below it.
    Box(Modifier.fillMaxSize().zIndex(3f)) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(bannerHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(Modifier.weight(3f))
            Spacer(
                Modifier
                    .fillMaxWidth(1f)
                    .height(offsetHeight * 2)
                    .background(Color.White, RoundedCornerShape(20))
            )
        }
    }

    // The top layer places the avatar and the name. The two weighted spacers split the height left
    // after the avatar and the text in a 5:1 ratio. For example, with a 19dp name line, 140 − 55 −
    // 19 = 66dp, giving 55dp above and 11dp below.
    Box(Modifier.fillMaxSize().zIndex(4f)) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(bannerHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(Modifier.weight(5f))

            val profileImageUrl = vm.profile?.profileImageUrl()?.toUri()
            if (profileImageUrl != null) {
                Box(Modifier.border(2.dp, Color.White, CircleShape)) {
                    AvatarView(profileImageUrl, 55.dp)
                }
            } else {
                Box(Modifier.border(2.dp, Color.White, CircleShape)) {
                    AvatarViewDefault(55.dp)
                }
            }

            // This needs vm.profile to be non-null. ProfileViewOld only adds BannerView in the
            // branch where the profile is loaded. "Unknown" is shown when fullName holds null.
            Text(
                text = vm.profile!!.fullName.value ?: "Unknown",
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
fun PrivateNotificationView() {
    val modifier = Modifier
        .fillMaxWidth(1f)
        .padding(15.dp)
    val cornerRadius = 20

    // The card only shows a fixed "Private" label on a white card with rounded corners.
    Card(
        onClick = { },
        modifier = modifier,
        backgroundPainter = ColorPainter(syColor.syWhite),
        shape = RoundedCornerShape(cornerRadius)
    ) {
        Text(text = "Private")
    }
}

@Composable
fun ProfileViewOld(navController: NavHostController, userId: String) {

    // remember has no key, so the view model lives for the whole composition. A different userId
    // passed later reuses the first view model.
    val vm = remember { ProfileViewModelOld(userId) }
    // Starts the list with item 0, the banner, centered and shifted by 80.
    val listState = rememberScalingLazyListState(
        initialCenterItemIndex = 0,
        initialCenterItemScrollOffset = 80
    )
    // These states feed the Scaffold's vignette slot, and this file never changes them.
    var vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    var showVignette = remember { mutableStateOf(true) }

    // This effect runs on first composition and again whenever the profile reference changes.
    // LaunchedFetch returns at once when a profile exists, so fetching only happens while it is
    // null.
    LaunchedEffect(vm.profile) {
        LaunchedFetch(vm)
    }
    // Reruns each time a different item becomes the center item, so the end-of-list check follows
    // scrolling.
    LaunchedEffect(listState.centerItemIndex) {
        ProfileFetchMore(vm, listState)
    }

    if (vm.profile == null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.common_loading_label),
                textAlign = TextAlign.Center
            )
        }
    } else {
        // The refresh indicator follows vm.listRefreshing. Pulling down calls asyncFetchMyPosts
        // with true, unlike the plain call used for paging.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = { vm.asyncFetchMyPosts(true) }
        ) {
            Scaffold(
                vignette = {
                    if (showVignette.value) {
                        Vignette(vignettePosition = vignetteState.value)
                    }
                },
                positionIndicator = {
                    PositionIndicator(scalingLazyListState = listState, modifier = Modifier)
                },
                timeText = { TimeText() }
            ) {
                ScalingLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 30.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    item { BannerView(vm) }

                    // With no posts, the view model's errorMessage is read as JSON with "code" and
                    // "message". For example, {"code":10,"message":"..."} gives errorCode 10. Text
                    // that is not JSON, or has no code, throws, leaves errorCode at 0, and prints
                    // the message.
                    if (vm.feedDataSource.isEmpty()) {
                        var errorCode = 0
                        try {
                            val errorJson = JSONObject(vm.errorMessage)
                            errorCode = errorJson.getInt("code")
                            // The result is discarded. If "message" is missing the call throws,
                            // but errorCode has already been set, so the code is kept.
                            errorJson.getString("message")
                        } catch (e: Exception) {
                            print(e.message)
                        }
                        // Error code 10 is shown as a private profile
                        item {
                            // Any other code leaves this item empty, so the list holds only the
                            // banner.
                            if (errorCode == 10) {
                                PrivateNotificationView()
                            }
                        }
                        // Stops building the list here, so the spacer and post items are not
                        // added.
                        return@ScalingLazyColumn
                    }

                    item { Spacer(Modifier.fillMaxWidth()) }

                    for (postId in vm.feedDataSource) {
                        // Post ids with no card view model are skipped and get no list item.
                        val postCardViewModel = vm.postcardVM(postId)
                        if (postCardViewModel != null) {
                            item {
                                PostCard(
                                    postCardViewModel,
                                    true,
                                    { postCardEvent: SYPostCardEvent, post, _ ->
                                        if (postCardEvent == SYPostCardEvent.evtCommentButton) {
                                            // Only the comment button triggers an action: it opens
                                            // the "post/<id>" route. Posts with a null id do
                                            // nothing.
                                            post.id?.let { id -> navController.navigate("post/$id") }
                                        }
                                    },
                                    true,
                                    15.dp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The profile is requested first. Posts are only requested if the initial fetch has not already
 * happened, so recompositions do not restart the first page.
 */
private suspend fun LaunchedFetch(vm: ProfileViewModelOld) {
    if (vm.profile != null) return
    vm.fetchUserInfo()
    if (!vm.didInitialFetch()) {
        vm.asyncFetchMyPosts()
    }
}

private fun ProfileFetchMore(
    vm: ProfileViewModelOld, listState: ScalingLazyListState
) {
    // More posts are requested only when the centered item is the last one and no fetch is
    // running. This stops repeated index changes near the end from sending duplicate requests.
    if (vm.isTheLastItem(listState.centerItemIndex)) {
        if (!vm.fetchingInProgress) {
            vm.asyncFetchMyPosts()
        }
    }
}
