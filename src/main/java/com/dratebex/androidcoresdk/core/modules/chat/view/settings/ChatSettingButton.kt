/*
 * Renders the chat settings entry point as an icon button that, when tapped, sends the given
 * navigation controller to the "chatsetting" route; a preview variant draws the same icon for
 * design-time display only.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun ChatSettingButton(vm: ChatSettingViewModel, navController: NavHostController) {
    // The destination is found by route string, so the nav graph must register exactly
    // "chatsetting"; otherwise `navigate` throws.
    IconButton(onClick = { navController.navigate("chatsetting") }) {
        // The icon is tinted with the theme's action icon color so it follows light and dark
        // schemes.
        Image(
            painter = painterResource(R.drawable.setting),
            contentDescription = "chat-setting",
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action)
        )
    }
}

/**
 * The preview icon is 28 dp with no tint and an empty click, so it does not match the live 22 dp
 * tinted button.
 */
@Preview
@Composable
fun PreviewChatSettingButton() {
    IconButton(onClick = {  }) {
        Image(painter = painterResource(R.drawable.setting), contentDescription = null, modifier = Modifier.size(28.dp))
    }
}
