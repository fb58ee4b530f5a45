/*
 * Shows the home-feed welcome card and, from it, a full-screen pager that walks through app
 * features. SYWelcomeCard draws the card through its local Card function and routes the two bottom
 * buttons through onSelectButton by index. Index 0 hides the card and stores the preference off in
 * a coroutine; any other index opens a bottom sheet whose content is ExploreFeaturesPager. The
 * pager builds a permission-dependent list of Feature pages, renders them with PageView and
 * SYFeatureCard, and mirrors the visible page into the card's currentPage state. Each page's main
 * button closes the sheet and navigates to that page's route.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.modules.team.SYTeamPermission
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.SYWelcomeCardColors
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.textPrimary
import com.dratebex.androidcoresdk.theme.color.textSecondary
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Inner spacing of the card, used whole around the header row and halved above the description
 * text.
 */
val padding = 15.dp

/**
 * Corner radius shared by the card's clip and the Close button's bottom-start border, so the
 * border's corner follows the clipped outline.
 */
val borderRadius = 20.dp

/**
 * Draws the welcome card for the given user name. isActive is owned by the caller, and this
 * composable only ever sets it to false, when Close is tapped. paddingValues defaults to 10 dp on
 * every side and is applied outside the rounded card.
 */
@Composable
fun SYWelcomeCard(
    isActive: MutableState<Boolean>,
    userName: String?,
    paddingValues: PaddingValues = PaddingValues(10.dp)
) {
    // Pure layout made of a header, a greeting and two buttons. It reports taps only by calling
    // onSelect with 0 for Close and 1 for Explore, and leaves all behaviour to the caller.
    @Composable
    fun Card(
        paddingValues: PaddingValues,
        colors: SYWelcomeCardColors,
        userName: String?,
        onSelect: (Int) -> Unit,
    ) {

        Column(modifier = Modifier
            .padding(paddingValues)) {
            // Clipping before the background keeps the fill, and the button row inside it, within
            // the rounded corners.
            Column(
                modifier = Modifier
                    .then(
                        Modifier
                            .clip(RoundedCornerShape(borderRadius))) //Clip(shape)
                    .background(colors.cardBackground)
            ) {
                Row(
                    modifier = Modifier.padding(padding)
                ) {
                    Column {
                        Image(
                            painter = painterResource(id = R.drawable.sy_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .clip(CircleShape)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(start = 10.dp)
                    ) {
                        Text(
                            text = "TeamHub",
                            color = MaterialTheme.textPrimary,
                            style = SYTextStyle.syTextStylePostUserName(weight = FontWeight.Medium),
                        )
                        Text(
                            text = "Just now",
                            color = MaterialTheme.textSecondary,
                            style = SYTextStyle.syTextStyleTimestamp(),
                        )
                    }
                }
                Row(
                    modifier = Modifier.padding(start = padding, end = padding, bottom = padding)
                ) {
                    Column {
                        // A null name falls back to a greeting without a name.
                        if(userName != null) {
                            Text(
                                text = "Welcome to TeamHub, ${userName}!",
                                style = SYTextStyle.syTextStyleWelcomeCardTitle(),
                            )
                        }else{
                            Text(
                                text = "Welcome to TeamHub!",
                                style = SYTextStyle.syTextStyleWelcomeCardTitle(),
                            )
                        }
                        Text(
                            text = "The smart and easy way to communicate and manage. On one platform you have your calendar, messages, photos/videos, documents and more.",
                            color = colors.descriptionText,
                            style = SYTextStyle.syTextStyleWelcomeCardDescription(),
                            modifier = Modifier.padding(top = padding / 2)
                        )
                    }
                }
                // IntrinsicSize.Min lets both button columns fillMaxHeight to the height of the
                // taller one. If the longer Explore label wraps to two lines, the Close area grows
                // to match instead of leaving a gap.
                Row (
                    modifier = Modifier.height(IntrinsicSize.Min)
                ){
                    // Weight 1 against the Explore column's 2 gives Close one third of the row
                    // width and Explore two thirds.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(colors.cardBackground)
                            .border(2.dp, colors.closeButtonBorder, RoundedCornerShape(bottomStart = borderRadius))
                            .weight(1f)
                            .clickableWithoutRipple {
                                onSelect(0)
                            },
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "Close",
                            style = SYTextStyle.syTextStyleWelcomeCardButtonLabel(color = colors.closeButtonText),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(14.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(colors.exploreButtonBackground)
                            .weight(2f)
                            .clickableWithoutRipple {
                                onSelect(1)
                            },
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "Explore our features",
                            style = SYTextStyle.syTextStyleWelcomeCardButtonLabel(color = colors.exploreButtonText),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(14.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

        }
    }

    // Content of the full-screen sheet. currentPage is owned by SYWelcomeCard and is only written
    // here, to mirror the pager's visible page.
    @Composable
    fun ExploreFeaturesPager(
        colors: SYWelcomeCardColors,
        currentPage: MutableState<Int>
    ) {
        // One pager page: the picture and texts shown by SYFeatureCard, the label of the bottom
        // button, and the route passed to NavigationService when that button is tapped.
        data class Feature(
            val image : Painter,
            val header : String,
            val message : String,
            val label : String,
            val navigateTo : String
        )

        // Lays out the sheet as a header with Close and Next, the pager with its page dots, and a
        // bottom button bound to the visible page. pageCount and features must match pagerState's
        // count, because features is indexed by the pager's page numbers.
        @Composable
        fun PageView(
            colors: SYWelcomeCardColors,
            pagerState: PagerState,
            pageCount: Int,
            features: List<Feature>
        ) {
            /**
             * animateScrollToPage is a suspend call, so the Next click needs a scope tied to this
             * composition to run it in.
             */
            val animationScope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .background(colors.pagerBodyBackground)
                    .fillMaxSize()
            ) {
                Row(
                    modifier = Modifier
                        .background(colors.pagerHeaderBackground)
                        .height(60.dp)
                        .fillMaxWidth()
                        .padding(10.dp, 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Closes the sheet without navigating anywhere.
                    IconButton(
                        onClick = {
                            BottomSheetService.shared.closeLastSheet()
                        },
                        modifier = Modifier.size(44.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close",
                            tint = colors.pagerCloseIcon
                        )
                    }
                    // Next is hidden on the last page. With four pages, currentPage 3 gives 3 + 1
                    // < 4, which is false.
                    if (pagerState.currentPage + 1 < pageCount) {
                        TextButton(
                            onClick = {
                                animationScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            },
                            colors = ButtonDefaults.textButtonColors(contentColor = colors.pagerNextText)
                        ) {
                            Text(
                                text = "Next",
                                color = colors.pagerNextText,
                                style = SYTextStyle.syTextStylePlainTextLink()
                            )
                        }
                    }
                }
                // weight(1f) gives the pager all the height left after the header and bottom
                // button rows.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                ) {
                    // The 20 dp bottom padding keeps page content clear of the dot row, which is
                    // drawn over the pager at the bottom of the same Box.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) { page ->
                        SYFeatureCard(
                            image = features[page].image,
                            headerText = features[page].header,
                            bodyText = features[page].message
                        )
                    }
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Draws one 12 dp dot per page. The dot whose index equals currentPage
                            // takes the active color, so the dots follow swipes as well as Next
                            // taps.
                            for (i in 0..<pagerState.pageCount) {
                                val c =
                                    if (pagerState.currentPage == i) colors.pagerDotActive
                                    else colors.pagerDotInactive
                                Box(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .clip(CircleShape)
                                        .background(c)
                                        .size(12.dp)
                                )
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .padding(start = 40.dp, top = 20.dp, end = 40.dp, bottom = 40.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Label and route are read from the page visible at composition and click
                    // time, so the button acts for the page on screen. The sheet is closed before
                    // navigating.
                    SYButton(
                        text = features[pagerState.currentPage].label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp),
                        onClick = {
                            BottomSheetService.shared.closeLastSheet()
                            NavigationService.shared.navigateTo(features[pagerState.currentPage].navigateTo)
                        }
                    )
                }
            }
        }

        // The list is rebuilt on each composition because painterResource must be called from
        // composable code. The teams page comes first and only for users with
        // CREATE_TEAMS_AND_GROUP. That gives four pages with the permission and three without, and
        // every later page shifts its index by one.
        val list = mutableListOf<Feature>()
        if (SYRoleService.shared.hasPermission(SYTeamPermission.CREATE_TEAMS_AND_GROUP)) {
            list.add(
                Feature(
                    image = painterResource(id = R.drawable.feature_teams),
                    header = "Create a Team",
                    message = "Post updates, send real-time messages, and schedule events to keep everyone together.",
                    label = "Create Team",
                    navigateTo = "teams"
                )
            )
        }
        list.addAll(listOf(
            Feature(
                image = painterResource(id = R.drawable.feature_calendar),
                header = "Explore Calendar",
                message = "Manage your practices, games, and events with ease using TeamHub Calendar.",
                label = "Go to Calendar",
                navigateTo = "calendar"
            ),
            Feature(
                image = painterResource(id = R.drawable.feature_chat),
                header = "Chat",
                message = "Send real-time messages to individuals and teams/groups. Share files, photos, and videos.",
                label = "Go to Chat",
                navigateTo = "chats"
            ),
            Feature(
                image = painterResource(id = R.drawable.feature_folders),
                header = "Manage Your Folders",
                message = "Organize files to easily share with individuals and your team/groups.",
                label = "Go to Folders",
                navigateTo = "folders"
            )))
        val pageCount = list.size
        // The count lambda returns the size taken just above, so the pager, the dots and the
        // features list agree on how many pages exist.
        val pagerState = rememberPagerState(pageCount = {
            pageCount
        })

        // Keyed on pagerState, the effect starts once per pager state. snapshotFlow emits each
        // time currentPage changes, and the value is copied into the caller's currentPage.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                currentPage.value = pagerState.currentPage
            }
        }
        // PageView indexes list by pager page, so list must be passed in the same order it was
        // built.
        PageView(colors, pagerState, pageCount, list)
    }

    // One color set is shared by the card and the pager sheet.
    val colors = MaterialTheme.customColorScheme.component.welcomeCard
    // Starts at page 0 and is kept across recompositions of this card.
    val currentPage = remember { mutableIntStateOf(0) }
    // Scope for the Close handler's preference update. It is not tied to the composition, so
    // leaving the screen does not cancel work launched in it.
    val customScope = CoroutineScope(Job())

    // Shows the pager as a full-screen bottom sheet with no extra action buttons. Dismissing the
    // sheet makes the same closeLastSheet call as the pager's Close icon.
    fun openFeaturesBottomSheet() {
        val items = emptyList<SYActionButton>().toMutableList()
        val config = SYBottomSheetConfiguration(
            customView = {
                ExploreFeaturesPager(colors, currentPage)
            },
            buttons = items,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            },
            isFullScreen = true
        )

        // Display the bottom sheet
        BottomSheetService.shared.show(config)
    }

    // Index 0 (Close) hides the card; any other index opens the features sheet.
    fun onSelectButton(index: Int) {
        if (index == 0) {
            customScope.launch {
                // Nothing changes when there is no current user: the card stays visible and no
                // preference is sent.
                val user = Session.shared.currentUser
                if (user != null) {
                    // The local flag is updated only if the user has a preferences object. Either
                    // way, the card is hidden and UserService still receives false.
                    user.userPreferences?.showWelcomeCard = false
                    isActive.value = false
                    UserService.shared.setUserPreferences(false)
                }
            }
            // Returning here keeps a Close tap from also opening the sheet.
            return
        }
        openFeaturesBottomSheet()
    }

    // Card reports taps by index, and onSelectButton decides what each index does.
    Card(paddingValues, colors, userName) { index ->
        onSelectButton(index)
    }

}

/**
 * One pager page showing a centered headline, body text and picture from top to bottom, with 24 dp
 * between them.
 */
@Composable
private fun SYFeatureCard(
    image : Painter,
    headerText : String,
    bodyText : String,
) {
    val colors = MaterialTheme.customColorScheme.component.welcomeCard
    Column(
        modifier = Modifier
            .padding(top = 40.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fontSize and fontWeight given here take precedence over those in the style, so the
        // headline is 24 sp bold whatever the style sets.
        Text(
            text = headerText,
            style = SYTextStyle.syTextStyleBodyHeadline(colors.featureHeaderText),
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = bodyText,
            style = (SYTextStyle.syTextStyleBodyText(colors.featureBodyText)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(24.dp))
        // ContentScale.Fit scales the picture to fit the space left in the column while keeping
        // its aspect ratio.
        Image(
            painter = image,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}
