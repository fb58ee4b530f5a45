/*
 * Draws one rounded card of search results for a single result type: a header with the type title
 * and result count, then either result rows or a Pro upsell. The upsell shows when the type is not
 * "post" and the user lacks Pro search. Otherwise up to three results render as SearchResultItem
 * rows, and a "See More" row leads to the detail screen. Collapsing is requested through
 * vm.toggleCollapse, but the caller supplies isCollapsed, so the card changes only when the caller
 * passes a new value. pluralizedType builds the counted noun in the upsell sentence.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.cardBackgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R

/**
 * items holds result ids, each passed on as itemId. By default the card is expanded, Pro search is
 * off and the paywall callback does nothing.
 */
@Composable
fun SearchResultTypeCard(
    vm: SYSearchViewModel,
    navController: NavController,
    type: String,
    items: List<String>,
    isCollapsed: Boolean = false,
    hasProSearch: Boolean = false,
    onShowPaywall: () -> Unit = {},
) {
    // Posts are never gated. For example, type "event" with hasProSearch false gives true, while
    // "post" gives false whatever hasProSearch is.
    val showProUpsell = type != "post" && !hasProSearch

    // Padding comes first, so the 10dp margin sits outside the rounded background. The clip keeps
    // the full-width child backgrounds of the "See More" and "Learn More" rows inside the 15dp
    // corners.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .background(
                color = MaterialTheme.cardBackgroundColor,
                shape = RoundedCornerShape(15.dp),
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp)),
    ) {
        Column(modifier = Modifier) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                    .clickableWithoutRipple {
                        // Upsell cards ignore header taps, so they cannot be collapsed or expanded
                        // from here.
                        if (!showProUpsell) vm.toggleCollapse(type)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = vm.typeTitleString(type),
                    style = SYTextStyle.syTextStyleTeamPostHeader(
                        weight = FontWeight.SemiBold,
                        color = MaterialTheme.customColorScheme.text.primary,
                    ),
                )
                Row(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count is the full items.size even though at most three rows are shown.
                    // In upsell mode it is drawn in the disabled text color.
                    Text(
                        text = vm.typeCountString(type, items.size),
                        style = SYTextStyle.syTextStyleTeamPostHeader(
                            weight = FontWeight.Normal,
                            color = if (showProUpsell) {
                                MaterialTheme.customColorScheme.text.disabled
                            } else {
                                MaterialTheme.customColorScheme.text.action
                            },
                        ),
                    )
                    // The chevron only appears when the card can be toggled, matching the click
                    // guard above.
                    if (!showProUpsell) {
                        Column(
                            modifier = Modifier.padding(start = 10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_chevron_right),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .rotate(if (isCollapsed) 180f else 0f),
                                colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.secondary),
                            )
                        }
                    }
                }
            }

            // The divider separates the header from the body, so it is drawn only when a body
            // follows.
            if (!isCollapsed) {
                Divider(thickness = 0.5.dp, color = MaterialTheme.dividerColor)
            }
        }

        // This early return leaves only the header, for any collapsed card, including one in
        // upsell mode.
        if (isCollapsed) return

        if (!showProUpsell) {
            // First three results
            for (result in items.take(3)) {
                SearchResultItem(
                    navController = navController,
                    type = type,
                    itemId = result,
                    searchString = vm.searchString,
                )
            }

            // With 5 items, three rows plus "See More" appear. With exactly 3 items, only the
            // three rows appear.
            if (items.size > 3) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.customColorScheme.surface.tertiary)
                        .padding(10.dp)
                        .clickableWithoutRipple {
                            // The view model gets the type before the fixed route is pushed. The
                            // route string itself carries no type.
                            vm.showDetailView(type)
                            navController.navigate("search/detail")
                        },
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = "See More",
                        style = SYTextStyle.syTextStyleTeamPostHeader(
                            weight = FontWeight.Normal,
                            color = MaterialTheme.customColorScheme.text.action,
                        ),
                    )
                }
            }
        } else {
            // Pro upsell
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Any type not listed here, including "post", falls back to the folder icon. Posts
                // never reach this branch anyway.
                val iconRes = when (type) {
                    "event" -> R.drawable.ic_calendar
                    "upload" -> R.drawable.ic_file
                    "chatMessage" -> R.drawable.ic_mail
                    else -> R.drawable.ic_folder
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(45.dp),
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(
                        text = buildAnnotatedString {
                            // For 1 event and a previous search of "gym", this builds: We found
                            // **1 event** that includes "gym". Get Pro to view the complete list.
                            append("We found ")
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append("${items.size} ${pluralizedType(type, items)}")
                            }
                            // Chat messages get their own verb and closing sentence. The quoted
                            // term is previousSearchString, not the searchString passed to the
                            // result rows.
                            if (type == "chatMessage") {
                                append(" that ${if (items.size == 1) "mentions" else "mention"} \"${vm.previousSearchString}\". Upgrade to Pro to see everything.")
                            } else {
                                append(" that ${if (items.size == 1) "includes" else "include"} \"${vm.previousSearchString}\". Get Pro to view the complete list.")
                            }
                        },
                        style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary),
                    )
                }
            }
            // The only action in upsell mode. It does nothing unless the caller supplies
            // onShowPaywall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.customColorScheme.interactive.tertiary)
                    .padding(10.dp)
                    .clickableWithoutRipple { onShowPaywall() },
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = "Learn More",
                    style = SYTextStyle.syTextStyleTeamPostHeader(
                        weight = FontWeight.Normal,
                        color = MaterialTheme.customColorScheme.interactive.onTertiary,
                    ),
                )
            }
        }
    }
}

/**
 * Maps a result type to its display noun. Types not listed pass through unchanged, so "folder"
 * gives "folder" or "folders".
 */
private fun pluralizedType(type: String, items: List<String>): String {
    val singular = when (type) {
        "post" -> "post"
        "event" -> "event"
        "upload" -> "file"
        "chatMessage" -> "chat message"
        else -> type
    }
    // Only a count of exactly one stays singular: 0 uploads gives "files", 1 gives "file", and 2
    // chat messages give "chat messages".
    return if (items.size == 1) singular else "${singular}s"
}
