/*
 * Composable that renders one label: the localized chat_groupcreate string shown through SYLabel.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel

@Composable
internal fun ChatGroupCreateLabel() {
    // stringResource looks up the text for the current locale during composition.
    SYLabel(stringResource(id = R.string.chat_groupcreate))
}
