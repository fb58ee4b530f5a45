/*
 * Draws one settings menu row for a lazy list, picked by index from items, and handles taps on it.
 * A tap writes the title into the shared selectedMenuItem state and calls buildDestinationView
 * with both nav controllers. On the image rows, a tap also fills the shared image-changer states
 * so a changer can open. While the matching image view model reports a task in progress, the row
 * draws a progress circle from that model's uploader. The MutableState fields belong to the
 * caller, so writes made here drive recomposition outside this row.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.ImageChangerType
import com.dratebex.androidcoresdk.component.SYProgressCircle
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.service.media.uploader.Progress
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.navigation.NavController

/**
 * Instances serve as lazy-list item content; index must lie within items, or items[index] throws.
 */
class ItemsContent(
    private val items: List<String>,
    private val vm: AccountSettingsViewModel,
    private val selectedMenuItem: MutableState<String?>,
    private val navController: NavController,
    private val parentNavController: NavController,
    private val imageType: MutableState<ImageChangerType?>,
    private val showImageChanger: MutableState<Boolean>,
    private val avatarVM: MutableState<ChangeProfileImageViewModel?>,
    private val coverImageVM: MutableState<ChangeCoverImageViewModel?>
): @Composable (LazyItemScope, Int) -> Unit { @Composable override operator fun invoke(
    scope: LazyItemScope, index: Int
) {
    // region state
    val menuTitle = items[index]
    // endregion

    // region event handler
    val onTap: () -> Unit = {
        selectedMenuItem.value = menuTitle
        buildDestinationView(
            navController,
            parentNavController,
            vm,
            selectedMenuItem
        )

        if (menuTitle.m("Profile Image")) {
            // The reset runs before the three writes below, so those writes are the final values
            // left by this tap.
            resetImageChangerState(
                imageType, showImageChanger
            )

            imageType.value = ImageChangerType.AVATAR
            avatarVM.value = vm.changeProfileImageVM
            // showImageChanger is set last, so whatever reacts to it already finds the type and
            // view model in place.
            showImageChanger.value = true
        } else if (menuTitle.m("Cover Image")) {
            resetImageChangerState(
                imageType, showImageChanger
            )

            imageType.value = ImageChangerType.COVER_IMAGE
            coverImageVM.value = vm.changeCoverImageVM
            // Same order as the avatar branch: reset, type, view model, then the flag that shows
            // the changer.
            showImageChanger.value = true
        }
    }
    // endregion

    // region view
    Row(
        modifier = Modifier
            .clickableWithoutRipple { onTap() }
            .padding(20.dp, 26.dp)
            .fillMaxWidth(),

        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the exact title "Delete Account" gets the destructive colour; every other title
        // uses the primary text colour.
        textWithColor(
            menuTitle,
            Modifier.fillMaxWidth(),
            when(menuTitle) {
                "Delete Account" -> MaterialTheme.customColorScheme.text.destructive
                else -> MaterialTheme.customColorScheme.text.primary
            },
            textstyle = SYTextStyle.syTextStyleListItemText()
        )

        // The upload progress is only shown while the matching image task runs
        val isUploading = (menuTitle.m("Profile Image") && avatarVM.value?.taskInProgress == true) ||
            (menuTitle.m("Cover Image") && coverImageVM.value?.taskInProgress == true)

        if (isUploading) {
            // A missing view model or uploader yields 0f, which the range check below treats as
            // nothing to draw.
            val progress = when {
                menuTitle.m("Profile Image") ->
                    avatarVM.value?.fileUploader?.uploadingProgress ?: 0f
                else ->
                    coverImageVM.value?.fileUploader?.uploadingProgress ?: 0f
            }

            // Both bounds are strict, so 0 and 1 draw nothing; for example, 0.4 shows the circle
            // but 1.0 does not.
            if (progress > 0 && progress < 1) {
                // The negative offset moves the circle 30dp left and 15dp up, so it overlaps the
                // end of the full-width text.
                Column(
                    modifier = Modifier.offset(x = (-30).dp, y = (-15).dp)
                ) {
                    SYProgressCircle(
                        Progress(progress),
                        40f,
                        MaterialTheme.customColorScheme.component.progressBar.indicator,
                        10f
                    )
                }
            }
        }
    }

    // The divider follows the Row in the item scope, so every row, the last one included, ends
    // with its own divider.
    HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
    // endregion
}}
