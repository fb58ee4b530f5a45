/*
 * Provides the top app bar action for this screen: a single "Next" text button that asks the held
 * NavController to navigate to the "select" route on every tap.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.theme.SYTextStyle

class ColorPostBarActions(val navController: NavController): TopAppBarActions {
    @Composable
    override fun Actions() {
        Button(navController)
    }

    /**
     * Takes the controller as a parameter instead of reading the property; Actions passes the
     * instance's own navController, so both refer to the same controller.
     */
    @Composable
    fun Button(navController: NavController){
        TextButton(onClick = {
            navController.navigate("select")
        },
            enabled = true
        ){
            Text("Next", style = SYTextStyle.syTextStylePlainTextLinkLarge())
        }
    }
}
