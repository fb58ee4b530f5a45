/*
 * Shows a fixed-size button announcing new updates, pinned to the bottom centre of the container
 * it is placed in and drawn above sibling content. Tapping it runs the caller's onClick.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

@Composable
fun NewPostAvailableButton(
    onClick: () -> Unit
) {
    // The button colour comes from the custom colour scheme's interactive primary, not Material's
    // default primary.
    val colorScheme = MaterialTheme.getCustomColorScheme()
    // fillMaxHeight takes the parent's full height. wrapContentHeight(Bottom) then shrinks the box
    // to the button and aligns it to the bottom, so it sits 10dp above the parent's lower edge.
    // zIndex 1 draws it over siblings in the same parent.
    Box(
        modifier = Modifier
            .zIndex(1f)
            .fillMaxHeight(1f)
            .padding(10.dp)
            .wrapContentHeight(Alignment.Bottom),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Because the width is fixed at 300dp, the single-line label is cut with an ellipsis when
        // it does not fit, for example at a large font scale.
        Button(
            modifier = Modifier.width(300.dp).height(50.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorScheme.interactive.primary),
            onClick = { onClick() },
            content = {
                Text(
                    "Tap to view new updates",
                    fontSize = 17.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            })
    }
}
