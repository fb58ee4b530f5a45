/*
 * Shows the view model's message followed by " viewed" for a post and, when tapped, opens a bottom
 * sheet listing viewers. ViewedPostButton reads the post and team from the view model, picks the
 * text colour, calls vm.onAppear once, and renders the clickable text. showViewedByBottomSheet
 * builds a sheet configuration from the vm's header and list views and hands it to
 * BottomSheetService. Tapping a viewer in that list closes the sheet and navigates to the member's
 * profile.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost.view

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

@Composable
fun ViewedPostButton(vm: ViewedPostButtonVM) {
    val post = vm.post
    // A null isLargeTeam counts as false, so an unknown team size behaves like a small team.
    val isLargeTeam = vm.team.isLargeTeam == true
    val themeType = MaterialTheme.customColorScheme.component
    // A post with its own colour takes precedence over the large-team rule, which in turn
    // overrides the default post-card colour.
    val color = if (post.color != null) {
        themeType.colorPostCard.viewedByText
    } else if (isLargeTeam) {
        MaterialTheme.customColorScheme.text.primary
    } else {
        themeType.postCard.viewedByText
    }
    // Keyed on Unit, onAppear runs once when the button enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.onAppear()
    }
    val str2 = vm.message + " viewed"
    val viewedBy = SYTextStyle.syTextStyleViewedBy(color = color).fixedScale()
    Text(
        str2,
        Modifier
            .clickableWithoutRipple {
                // Large teams don't open the list of viewers
                if (!isLargeTeam) {
                    showViewedByBottomSheet(vm)
                }
            }
            .padding(horizontal = 10.dp)
            .fillMaxHeight()
            .wrapContentHeight(Alignment.CenterVertically),
        style = viewedBy
    )
}

private fun showViewedByBottomSheet(vm: ViewedPostButtonVM) {
    val configuration = SYBottomSheetConfiguration(
        customTitleView = {
            ViewedByListViewHeader(vm)
        },
        customView = {
            ViewedByListView(vm) { member ->
                val userId = member.userId ?: return@ViewedByListView
                // Members without a userId are ignored; otherwise the sheet is closed before
                // navigating to the profile route.
                BottomSheetService.shared.closeLastSheet()
                NavigationService.shared.navigateTo("profile/$userId")
            }
        },
        buttons = ArrayList(),
        hideDragHandle = true,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
        hidesByGesture = false
    )
    BottomSheetService.shared.show(configuration)
}
