package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYMenuLabel
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYRuntime

import android.util.Size

class SYChatModuleMenuItemProvider: SYMenuItemProvider {

    var theModule: SYChatModule? = null

    /**
     * This is built on first access, so moduleID is read only then. If theModule is still null at
     * that point, the item keeps ID 0 for good.
     */
    val theMenuItem: SYMenuItem by lazy {
        SYMenuItem(
            theModule?.moduleID ?: 0,
            SYMenuItemType.both,
            R.drawable.bubble,
            R.drawable.bubble_filled,
            Size(58, 55),
            "CHAT",
            null,
            false,
            20,
            this,
            20,
            false,
            DpOffset(4.dp, (-5).dp),
        )
    }

    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    override fun menuItemPath(): String {
        // This is the same route the chat deeplink handler navigates to.
        return "chats"
    }

    @Composable
    override fun MenuItemView(selected:Boolean) {
        // Nothing is drawn until both the module and its chat list view model are set.
        theModule?.let { module ->
            module.chatListViewModel?.let { chatListViewModel ->
                if(SYRuntime.shared.isWearOS()) {
                    // On Wear OS `selected` is ignored, and the outline bubble is always shown
                    // with a text label.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.wrapContentSize()
                    ) {
                        val chatIcon = R.drawable.bubble
                        SYMenuLabel(image = painterResource(chatIcon),
                            text = stringResource(R.string.menu_chats))
                        // unread badge
                        if(chatListViewModel.hasUnreadMessages == true) {
                            Box(
                                modifier = Modifier.size(14.dp)
                                    .background(MaterialTheme.customColorScheme.badge.secondary,
                                        shape = CircleShape)
                                    .border(width = 1.dp, color = MaterialTheme.customColorScheme.badge.onSecondary, shape = CircleShape)
                                    .align(Alignment.TopStart)
                            )
                        }
                    }
                } else {
                    var painter:Painter
                    if(selected) {
                        // The !! expects the menu item to have been built with both a normal and a
                        // selected icon.
                        painter = painterResource(theMenuItem.iconNameSelected!!)
                    } else {
                        painter = painterResource(theMenuItem.iconNameNormal!!)
                    }
                    Icon(painter = painter, contentDescription = "Chat list")

                }
            }
        }
    }
}
