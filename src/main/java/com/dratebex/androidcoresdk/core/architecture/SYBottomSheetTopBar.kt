/*
 * Draws a bottom-sheet top bar from the shared SYBottomSheetTopBarConfiguration: a leading close
 * or back button, a one-line auto-sized title, and trailing custom buttons. Both buttons run the
 * configuration's backButtonAction when it is set. Without it, close dismisses the last sheet
 * through BottomSheetService and back pops the stored navigation controller.
 */
package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
fun SYBottomSheetTopBar() {
    val shared = SYBottomSheetTopBarConfiguration.shared
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both side boxes are fixed at 80 dp so the weighted title stays centred whichever buttons
        // appear.
        Box(modifier = Modifier
            .width(80.dp)
            .wrapContentSize(Alignment.CenterStart)) {
            // Close wins over back: when both flags are true, only the close button is shown.
            if (shared.showCloseButton.value) {
                IconButton(onClick = {
                    shared.backButtonAction?.let {
                        it.invoke()
                    } ?: kotlin.run {
                        // No custom action: close the topmost sheet
                        BottomSheetService.shared.closeLastSheet()
                    }
                }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            } else if (shared.showBackButton.value) {
                IconButton(onClick = {
                    shared.backButtonAction?.let {
                        it.invoke()
                    } ?: kotlin.run {
                        // When no navigation controller is stored, the tap does nothing.
                        val navController = shared.navigation.value
                        navController?.popBackStack()
                    }
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
        // weight(1f) gives the title all the width left after the two 80 dp boxes and the 10 dp
        // padding on each side.
        AutoSizeText(text = shared.title.value,
            style = SYTextStyle.syTextStyleTopBarTitle(),
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(Alignment.Center)
        )
        Box(modifier = Modifier
            .width(80.dp)
            .wrapContentSize(Alignment.CenterEnd)) {
            // With no custom buttons the box stays empty but still keeps its 80 dp, so the title
            // does not shift.
            shared.customBarButtons.value?.Actions()
        }
    }
}
