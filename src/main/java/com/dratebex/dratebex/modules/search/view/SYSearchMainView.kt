/*
 * Shows the search screen. It looks up the search view model through the module registry, sets up
 * a top bar whose back action resets that model, and adds a scroll connection that hides the
 * keyboard. It records tracking events when the screen enters composition. The body then draws a
 * search bar and a lazy list that shows one of three things, chosen from the model's state: a
 * guide, a message, or result cards. The model is the single shared state: the bar writes
 * `searchString` and starts searches, and the list reads `showSearchGuide`, `searchResultMessage`,
 * `fetchingInProgress` and `sections`.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.modules.search.SYEnhancedSearchPermission
import com.dratebex.dratebex.modules.search.SYSearchModule
import androidx.navigation.NavHostController

/**
 * This call sits in the composable body, not in an effect, so the bottom bar is hidden again on
 * every recomposition of this screen.
 */
@Composable
fun SYSearchMainView(appState: MyAppStateViewModel, navController: NavHostController) {
    appState.hideBottomBar()

    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // The lookup is by string name, and the safe cast yields null if no module is registered or it
    // has another type. Either that or a null `searchVM` shows a message box and returns before
    // the top bar, tracking or body are set up.
    val module = SYModuleManager.shared.findModule("SYSearchModule") as? SYSearchModule
    val model = module?.searchVM
    if (model == null) {
        MessageBox("SYSearchViewModel not found")
        return
    }

    // The permission is checked once per composition. It picks the title, which guide the body
    // shows, and the `hasProSearch` flag passed to every result card.
    val isPro = SYRoleService.shared.hasPermission(feature = SYEnhancedSearchPermission.ENHANCED_SEARCH)
    val topBarTitle = if (isPro) "Pro Search" else "Search"

    // The back action calls navController.popBackStack() and then resets the model, so leaving the screen
    // clears the search state for the next visit.
    NavigationService.shared.customTopAppBar(
        null,
        centerAligned = true,
        showBackButton = true,
        backButtonAction = {
            navController.popBackStack()
            model.reset()
        },
        title = topBarTitle
    )

    // `remember` has no keys, so one connection object is kept across recompositions. It keeps the
    // `focusManager` captured on first composition.
    val connection = remember {
        object : NestedScrollConnection {
            /**
             * Offset.Zero means nothing is consumed, so the list still gets the whole scroll. For
             * example, a drag of (0, -30) clears focus and the list moves all 30 pixels. A purely
             * horizontal delta (x only, y = 0) leaves focus alone.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Any vertical scroll dismisses the keyboard
                if (available.y != 0f) {
                    focusManager.clearFocus()
                }
                return Offset.Zero
            }

            /**
             * The default is called and its result discarded. Zero is returned so no leftover
             * scroll is claimed.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                super.onPostScroll(consumed, available, source)
                return Offset.Zero
            }
        }
    }

    // Initial
    LaunchedEffect(model) {
        // The effect is keyed on `model`, so these events fire when the screen enters composition
        // or when a different model instance arrives, not on each recomposition.
        SYTrack.shared.trackScreen("proSearch", null)
        SYTrack.shared.trackFeatureUsage("pro_search", "pro_search_opened", null)

        // The search bar asks for first-responder focus only while this flag is false. Nothing in
        // this file sets it back to false, so later visits with the same model instance do not
        // auto-focus from this code.
        if (!model.hasAutoFocused) { model.hasAutoFocused = true }
    }

    // The list state and scroll connection are created here and passed down, so they belong to
    // this screen's composition.
    SYSearchMainViewBody(connection, listState, model, isPro, navController)
}

/**
 * Draws the search bar above the list. All input is written straight into the shared model rather
 * than into local state.
 */
@Composable
private fun SYSearchMainViewBody(
    connection: NestedScrollConnection,
    listState: LazyListState,
    model: SYSearchViewModel,
    isPro: Boolean,
    navController: NavHostController
    ) {

    Column(modifier = Modifier.fillMaxSize()) {
        // Search Bar
        Row (modifier = Modifier
            .then(Modifier.padding(10.dp))) {

            // The commit action starts a fresh search (refresh) on every submit.
            SYSearchBar(
                searchString = model.searchString,
                placeholder = "Search",
                onValueChange = {
                    model.searchString = it
                },
                onCommit = {
                    model.search(refresh = true)
                },
                onClear = {
                    model.reset()
                },
                becomesFirstResponder = if (model.hasAutoFocused) false else true,
            )
        }

        // `nestedScroll` sends the list's scroll deltas through the connection's `onPreScroll`,
        // which is what hides the keyboard while scrolling results.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .nestedScroll(connection),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branches are checked in a fixed order: guide, then message, then results. Only
            // one renders, so a guide hides any message or sections the model still holds.
            if (model.showSearchGuide) {
                item {
                    if (isPro) {
                        Column(modifier = Modifier.padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 20.dp)) {
                            Text(
                                text = "Search across your feed, chats, events, and files.",
                                modifier = Modifier.fillMaxWidth(1f),
                                color = MaterialTheme.customColorScheme.text.primary,
                                textAlign = TextAlign.Center,
                                style = SYTextStyle.syTextStyleSearchInfoTitle()
                            )
                            Text(
                                text = "Enter a team name, team member, keyword, or any text to find what you need.",
                                modifier = Modifier.fillMaxWidth(1f),
                                color = MaterialTheme.customColorScheme.text.primary,
                                textAlign = TextAlign.Center,
                                style = SYTextStyle.syTextStyleSearchInfoBody()
                            )
                        }
                    } else {
                        // `fillParentMaxSize` makes this item as large as the list viewport, so
                        // `Arrangement.Center` centers the text and upsell widget vertically. The
                        // pro branch instead uses fixed top padding.
                        Column(modifier = Modifier.fillParentMaxSize(), verticalArrangement = Arrangement.Center) {
                            Text(
                                text = "Search for posts from your feed. Enter a team name, a team member, text, etc.",
                                modifier = Modifier.fillMaxWidth(1f).padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 20.dp),
                                color = MaterialTheme.customColorScheme.text.primary,
                                textAlign = TextAlign.Center,
                                style = SYTextStyle.syTextStyleSearchInfoBody()
                            )
                            // Only users without the enhanced search permission see the upsell
                            // widget.
                            SearchUpsellWidget()
                        }

                    }
                }

            } else if (model.searchResultMessage.isNotEmpty()) {
                // A non-empty message replaces the whole result area, including the progress
                // indicator and all section cards.
                item {
                    Text(
                        text = model.searchResultMessage,
                        modifier = Modifier.padding(30.dp),
                        color = MaterialTheme.customColorScheme.text.secondary,
                        style = SYTextStyle.syTextStyleSearchInfoTitle()
                    )
                }

            } else {
                // Result
                if (model.fetchingInProgress) {
                    // The spinner is its own first item, above the cards. Sections already loaded
                    // stay visible while a fetch runs.
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.customColorScheme.component.progressBar.indicator
                        )
                    }
                }

                // Sections appear in the order of SearchResultTypes, not the order of
                // model.sections. A type that has no section or an empty dataSource produces no
                // card.
                for (type in SearchResultTypes) {
                    // Sections are looked up by type key. A type missing from the map is skipped,
                    // not treated as an error.
                    val section = model.sections[type]
                    if (section == null || section.dataSource.isEmpty() == true) continue
                    // Each non-empty type gets its own lazy item. For example, with three types
                    // where only two have data, the list gets two card items, plus the spinner if
                    // a fetch is running.
                    item {
                        // The paywall callback opens a bottom sheet, not full screen, with only
                        // the paywall view and no buttons. Dismissing it closes the most recently
                        // shown sheet.
                        SearchResultTypeCard(
                            vm = model,
                            navController = navController,
                            type = type,
                            items = section.dataSource,
                            isCollapsed = section.isCollapsed,
                            hasProSearch = isPro,
                            onShowPaywall = {
                                BottomSheetService.shared.show(
                                    SYBottomSheetConfiguration(
                                        customView = {
                                            SYSearchMainViewPaywall()
                                        },
                                        buttons = arrayListOf(),
                                        onDismiss = {
                                            BottomSheetService.shared.closeLastSheet()
                                        },
                                        isFullScreen = false
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
