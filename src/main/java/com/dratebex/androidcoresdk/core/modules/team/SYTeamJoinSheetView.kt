/*
 * Composes the title row of the team join sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle

/** Header of the sheet that joins a team from a signup code link. */
@Composable
fun SYTeamJoinSheetView() {
    // fillMaxWidth followed by wrapContentSize(Center) centers the title text across the full
    // sheet width.
    Text(
        text = "Join Team",
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).wrapContentSize(Alignment.Center),
        style = SYTextStyle.syTextStyleTopBarTitle(),
    )
}
