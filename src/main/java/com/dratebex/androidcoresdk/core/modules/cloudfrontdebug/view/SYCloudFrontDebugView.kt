/*
 * Draws a plain debug screen with a heading, a short explanation and one button. Pressing the
 * button calls SYAPI.clearCloudFrontCookies and then shows a long toast, and the screen keeps no
 * state of its own.
 */
package com.dratebex.androidcoresdk.core.modules.cloudfrontdebug.view

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.compose.ui.unit.sp

@Composable
fun SYCloudFrontDebugView() {
    // Read here during composition because LocalContext.current can't be read inside the
    // non-composable onClick lambda, which needs the context for the toast.
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "CloudFront Debug",
            modifier = Modifier.padding(bottom = 4.dp),
            style = SYTextStyle.syTextStyleSectionHeadline()
        )
        Text(
            text = "Clears CloudFront cookies to simulate expired CF access. Scroll the feed after pressing — images should recover automatically. Watch logcat tag 'CloudFrontRetry' for logs.",
            modifier = Modifier.padding(bottom = 8.dp),
            fontSize = 12.sp,
        )
        
        // Each press clears the cookies again with no guard or confirmation, and the toast only
        // appears after the clear call returns.
        Button(onClick = {
            SYAPI.clearCloudFrontCookies()
            Toast.makeText(context, "CloudFront cookies cleared — scroll feed to test", Toast.LENGTH_LONG).show()
        }) {
            Text("Clear CloudFront Cookies")
        }
    }
}
