/*
 * Shows a Wear OS home feed driven by a FeedViewModel. On first composition it refreshes the feed
 * and calls onAppear, then it asks for the next page whenever the centered list item reaches the
 * end. While a fetch runs and no items exist yet, only a loading label is drawn; otherwise a
 * swipe-to-refresh scaffold wraps a scaling list of a title, a "write a post" chip and one
 * PostCard per feed item. Card taps become navigation routes on the given NavController, and a
 * preview renders one card from hand-built sample data.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.fragment.PosterFragment

@Composable
fun FeedViewContainer(vm: FeedViewModel, navController: NavController) {
    // The list starts centered on the title row, which is item 0, shifted by an offset of 90.
    val listState = rememberScalingLazyListState(initialCenterItemIndex = 0, initialCenterItemScrollOffset = 90)
    // Vignette position and visibility live in remembered state, so their values survive
    // recomposition and the Scaffold reads them on every pass.
    val vignetteState = remember {
        mutableStateOf(VignettePosition.TopAndBottom)
    }
    val showVignette = remember {
        mutableStateOf(true)
    }

    //onAppear
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once each time the composable enters composition: it
        // requests a refreshing fetch and then calls onAppear, in that order.
        vm.fetchFeed(true) {}
        vm.onAppear()
    }

    // Infinite Scrolling
    LaunchedEffect(listState.centerItemIndex) {
        if (!vm.fetchingInProgress && vm.dataSource.items.isNotEmpty()) {
            val isTheLastIndex = vm.isTheLastIndex(listState.centerItemIndex)
            if (isTheLastIndex) {
                vm.fetchFeed { }
            }
        }
    }

    // The full-screen label shows only for a load with no items yet. Once items exist, later
    // fetches keep the list on screen.
    if (vm.fetchingInProgress && vm.dataSource.items.isEmpty()) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(id = R.string.common_loading_label))
        }
    } else {
        // The swipe indicator's refreshing flag is read from vm.listRefreshing on each
        // recomposition. A pull calls fetchFeed with refresh set.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
                vm.fetchFeed(refresh = true) { }
            }
        ) {
            Scaffold(
                vignette = {
                    if (showVignette.value) Vignette(vignettePosition = vignetteState.value)
                },
                positionIndicator = {
                    PositionIndicator(scalingLazyListState = listState, modifier = Modifier)
                },
                timeText = {
                    TimeText()
                }
            ) {
                // The 50 dp bottom padding lets the last card scroll up past the round screen's
                // lower edge.
                ScalingLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = 10.dp,
                        top = 25.dp,
                        end = 10.dp,
                        bottom = 50.dp
                    ),
                    verticalArrangement = Arrangement.Center
                ) {
                    item {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.home_title),
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // Text Post from me
                    item {
                        // A fixed chip right under the title opens the create-post route.
                        Chip(
                            label = {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_text_field),
                                        contentDescription = null
                                    )
                                    Spacer(modifier = Modifier.size(8.dp))
                                    Text(text = "Write a post...")
                                }
                            },
                            onClick = { navController.navigate("post/create") },
                            modifier = Modifier
                                .height(55.dp)
                                .padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                            colors = ChipDefaults.secondaryChipColors()
                        )
                    }

                    // The items are read once per list build, and the slot count below is taken
                    // from that same list.
                    val items = vm.dataSource.items

                    // Null entries still take a slot but draw nothing. Each non-null entry is cast
                    // to String, which throws if the item is any other type, and is used to look
                    // up its card view model; when postcardVM returns null the slot stays empty.
                    items(count = items.size) { index ->
                        items[index]?.let {

                            val postcardVM = vm.postcardVM(it as String)

                            if (postcardVM != null) {
                                // Card events map to routes: the comment button opens "post/<id>",
                                // the user name opens "profile/<userId>", and any other event does
                                // nothing. Each branch navigates only when its id is non-null.
                                PostCard(postcardVM, onTouchEvent = { postCardEvent, post, arg ->
                                    when (postCardEvent) {
                                        SYPostCardEvent.evtCommentButton -> {
                                            post.id?.let { it1 -> navController.navigate("post/${it1}") }
                                        }
                                        SYPostCardEvent.evtUserName -> {
                                            post.createdBy?.userId?.let { it1 ->
                                                navController.navigate(
                                                    "profile/${it1}"
                                                )
                                            }
                                        }
                                        SYPostCardEvent.evtOpenLightbox -> {
                                            // The lightbox needs an Int image index from arg. For
                                            // post "abc" and arg 2 the route is "lightbox/abc/2";
                                            // a non-Int arg does nothing.
                                            if (arg is Int) {
                                                val index = arg
                                                post.id?.let { it1 ->
                                                    navController.navigate(
                                                        "lightbox/${it1}/${index}"
                                                    )
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                })
                            }

                        }
                    }
                }
            }
        }
    }
}


/**
 * Renders a single PostCard, not the whole feed, so it needs no FeedViewModel or NavController.
 */
@Preview(showBackground = true)
@Composable
fun PostCardPreview() {

    // The author data feeds the card's name row. Aliases, image and active flag are left null to
    // show the card without them.
    val poster = PosterFragment(
        "posterIdd",
        firstName = "Alex",
        lastName = "Doe",
        fullName = "Alex Doe",
        aliases = null,
        profileImage = null,
        isActive = null,
        badges = listOf("PRO")
    )

    // The PostFragment arguments are positional, so their order must match the fragment's
    // constructor exactly. The author is attached through CreatedBy, which the card uses for its
    // name row.
    val mockPost = Post(
        PostFragment(
            "postCardID",
            "This is a sample message",
            "2022123",
            false,
            true,
            true,
            true,
            true,
            true,
            false,
            true,
            false,
            false,
            null,
            0,
            1,
            null,
            PostFragment.CreatedBy(
                "PosterFragment",
                poster
            ),
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    )
    // The event handler is empty, so taps in the preview have no effect.
    PostCard(vm = PostCardViewModel(mockPost), onTouchEvent = { event, post, object_details ->
    })
}
