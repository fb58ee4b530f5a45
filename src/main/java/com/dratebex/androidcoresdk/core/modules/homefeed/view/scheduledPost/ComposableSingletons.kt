/*
 * Holds fixed composable bodies as vals, so screens reuse one instance of each instead of building
 * new lambdas on every composition. Four of them take RowScope and only draw a styled text label.
 * The other draws a dismiss button wired to the shared alert service.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle

// Shared composable contents for the scheduled post screens' buttons.
internal object ComposableSingletons {

    /**
     * The RowScope receiver matches the content slot of Material3 TextButton, so this can be
     * passed there directly as button content.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text("Done", style = SYTextStyle.syTextStylePlainTextLinkLarge())
    }
    /**
     * Has no receiver, so it fits any plain composable slot. Clicking calls close() on
     * AlertViewService.shared, with no other state changed here.
     */
    val lambda_2: @Composable () -> Unit = {
        SYButton(
            text = "Dismiss",
            onButtonClick = {
                AlertViewService.shared.close()
            },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp).width(50.dp)
        )
    }
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text("Update", style = SYTextStyle.syTextStylePlainTextLinkLarge())
    }
    /**
     * Draws exactly the same label and style as lambda_5, but the two are separate instances.
     */
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text("Next", style = SYTextStyle.syTextStylePlainTextLinkLarge())
    }
    val lambda_5: @Composable RowScope.() -> Unit = {
        Text("Next", style = SYTextStyle.syTextStylePlainTextLinkLarge())
    }


}
