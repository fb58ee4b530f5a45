/*
 * Shows the view model's message as a centered, ripple-free tappable label. A tap opens a
 * full-screen bottom sheet of chat viewers through the shared BottomSheetService. The same view
 * model feeds the label and the sheet's header and list, so they all read the same state.
 */
package com.dratebex.androidcoresdk.core.modules.viewedChat.view

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.IChatView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

@Composable
fun ChatViewedByButton(
    vm: ViewedByButtonViewModel,
    chat: Chat,
    chatInterface: IChatView
) {

    // Keyed on Unit, so the refresh runs once when the button enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit){
        vm.refreshViewedBy()
    }

    // Keyed on the viewer count, so it runs on first composition and again whenever the size
    // changes. An update that keeps the count the same does not trigger it.
    LaunchedEffect(vm.chat.chatViewedBy.size) {
        vm.onChangeViewedBySize()
        Log.d("ChatViewedByButton", "chatViewedBy has been updated: ${chat.chatViewedBy.size}")
    }

    Column(
        modifier = Modifier.clickableWithoutRipple(onClick = {
            showViewedMembers(vm)
        }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = vm.message,
            color = LocalContentColor.current,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleViewedBy().fixedScale(),
        )
    }
}

/**
 * The header's close button and the sheet's dismiss both call closeLastSheet. The empty button
 * list leaves the sheet with no action buttons.
 */
private fun showViewedMembers(vm: ViewedByButtonViewModel){
    BottomSheetService.shared.show(conf = SYBottomSheetConfiguration(
        customTitleView = {
            ChatViewedMembersHeader(
                vm = vm,
                onClose = {
                    BottomSheetService.shared.closeLastSheet()
                }
            )
        },
        customView = {
            ChatViewedMembers(vm = vm)
        },
        buttons = arrayListOf(),
        isFullScreen = true,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    ))
}
