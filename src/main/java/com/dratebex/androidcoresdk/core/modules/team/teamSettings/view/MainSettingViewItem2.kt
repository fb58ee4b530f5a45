/*
 * Renders one clickable team-setting menu row in a lazy list: the title, an optional upload
 * progress circle, and a divider below. A click marks the item as selected and passes it to
 * onMenuItemSelect. For the avatar and cover image entries, the click also opens the image changer
 * by writing into the MutableState holders passed in by the caller. Those same holders drive the
 * rendering: the row reads the stored image view model to decide whether an upload is running and
 * how far it has got. The literal titles "Avatar Image" and "Cover Image" select both paths, so
 * renaming an item changes which branch runs.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.component.ImageChangerType
import com.dratebex.androidcoresdk.component.SYProgressCircle
import com.dratebex.androidcoresdk.core.modules.calendar.getDividerPrimaryColor
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.service.media.uploader.Progress
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

internal class MainSettingViewItem2(
    private val item: SettingMenuItem,
    private val vm: TeamSettingsViewModel,
    private val parentNavController: NavHostController,
    private val teamSettingNavController: NavHostController,
    private val selectedMenuItemState: MutableState<SettingMenuItem?>,

    // image changer state
    private val imageTypeState: MutableState<ImageChangerType?>,
    private val showImageChangerState: MutableState<Boolean>,
    private val avatarVMState: MutableState<ChangeProfileImageViewModel?>,
    private val coverImageVMState: MutableState<ChangeCoverImageViewModel?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Selection and onMenuItemSelect run for every item; only the two image titles touch the
        // image changer states, and any other title leaves them as they were.
        val onClick = {
            selectedMenuItemState.value = item
            onMenuItemSelect(vm, item, parentNavController, teamSettingNavController)
            when(item.title) {
                "Avatar Image" -> {
                    // The type and visibility are reset, and the view model is stored before
                    // showImageChangerState becomes true, so whatever reacts to the changer
                    // opening already finds the avatar type and its view model in place.
                    imageTypeState.value = null
                    showImageChangerState.value = false
                    imageTypeState.value = ImageChangerType.AVATAR
                    avatarVMState.value = vm.changeProfileImageVM
                    showImageChangerState.value = true
                }
                "Cover Image" -> {
                    // Same sequence as the avatar branch but for the cover type and the cover view
                    // model; avatarVMState is left unchanged.
                    imageTypeState.value = null
                    showImageChangerState.value = false
                    imageTypeState.value = ImageChangerType.COVER_IMAGE
                    coverImageVMState.value = vm.changeCoverImageVM
                    showImageChangerState.value = true
                }
            }
        }

        val clickModifier = Modifier
            .clickableWithoutRipple {
                onClick()
            }

        val rowModifier = clickModifier
            .padding(horizontal = 20.dp, vertical = 26.dp)
            .fillMaxWidth()

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                color = if(item.color == Color.Unspecified) MaterialTheme.customColorScheme.text.primary else item.color,
                style = SYTextStyle.syTextStyleLabel()
            )

            // upload progress is shown only while the matching image task is running
            val taskInProgress =
                (item.title == "Avatar Image" && avatarVMState.value?.taskInProgress == true) ||
                    (item.title == "Cover Image" && coverImageVMState.value?.taskInProgress == true)
            if (taskInProgress) {
                val p = currentProgress()
                // The circle is drawn only for a fraction strictly between 0 and 1. For example,
                // 0.4 shows a circle, while 0, 1 or a null value shows nothing.
                if (p != null && p > 0f && p < 1f) {
                    Column(
                        modifier = Modifier
                            .offset(x = (-30).dp, y = (-15).dp)
                    ) {
                        SYProgressCircle(
                            progress = Progress(p),
                            radius = 40f,
                            color = MaterialTheme.customColorScheme.interactive.primary,
                            strokeWidth = 10f
                        )
                    }
                }
            }
        }

        Divider(
            color = MaterialTheme.getDividerPrimaryColor()
        )
    }

    /**
     * Reads the avatar view model's uploader for the "Avatar Image" row and the cover view model's
     * for any other title. It returns null when the chosen state holds no view model. Content
     * calls it only after taskInProgress has tied the title to one of the two images.
     */
    private fun currentProgress(): Float? {
        return if (item.title == "Avatar Image") {
            avatarVMState.value?.fileUploader?.uploadingProgress
        } else {
            coverImageVMState.value?.fileUploader?.uploadingProgress
        }
    }
}
