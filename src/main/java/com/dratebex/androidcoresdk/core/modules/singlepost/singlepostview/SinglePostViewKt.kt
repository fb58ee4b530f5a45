package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * Has no RowScope receiver, so it works outside a Row; its text lacks the ellipsis in
 * loadPreviousCommentsButtonContent.
 */
internal val loadPreviousCommentsContent: @Composable () -> Unit = {
    Text(
        "Load previous comments",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}

/**
 * Text comes from a string resource, unlike the literals beside it.
 */
internal val sendCommentButtonLabel: @Composable () -> Unit = {
    SYLabel(stringResource(R.string.comment_send_button))
}

/**
 * Same text and style as loadPreviousCommentsContent; edits must be repeated in both.
 */
internal val loadPreviousCommentsSecondaryContent: @Composable () -> Unit = {
    Text(
        "Load previous comments",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}
