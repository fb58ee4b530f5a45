/*
 * Adds friend-picker composables to SYFriendModule. They forward to the chat FriendSelector with
 * the module's friendSelectorVM. The two-handler overload fixes the title.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.FriendSelector

@Composable
fun SYFriendModule.FriendSelector(
    customTitle: String? = "Friend",
    onSelect: (Friend) -> Unit,
    onDismiss: () -> Unit
) {
    // Only a non-null title is accepted; passing null explicitly throws at the assertion.
    FriendSelector(friendSelectorVM, customTitle!!, onSelect, onDismiss)
}

/** The share sheet passes only the two handlers; the title stays "Friend". */
@Composable
fun SYFriendModule.FriendSelector(
    onSelect: (Friend) -> Unit,
    onDismiss: () -> Unit
) {
    // The named customTitle argument resolves to the three-parameter overload above, not to this
    // one.
    FriendSelector(customTitle = "Friend", onSelect = onSelect, onDismiss = onDismiss)
}
