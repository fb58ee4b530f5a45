/*
 * Provides the top app bar action for the poll screen: a "Next" text button that navigates the
 * held NavController to the "select" route.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle

class PollNextBarActions(val navController: NavController): TopAppBarActions {

    @Composable
    override fun Actions() {
        PollNextButton(navController)
    }

    /**
     * enabled is fixed to true, so the button stays clickable and calls navigate on every tap,
     * including repeated taps.
     */
    @Composable
    fun PollNextButton(navController: NavController){
        TextButton(onClick = {
            navController.navigate("select")
        },
            enabled = true
        ){
            Text("Next", style = SYTextStyle.syTextStylePlainTextLinkLarge())
        }
    }

}
