/*
 * Supplies the two composable bodies for a follow toggle: one for the already-followed state and
 * one for the not-yet-followed state. Both are parameterless lambdas, so a caller can pick one per
 * state and pass it as button content. Each places a 12 by 9 dp glyph and a medium-weight label in
 * a vertically centred row with 5 dp spacing.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.fixedScale

// Content shown while the user already follows: checkmark and "Following" label.
internal val followingButtonContent: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawn as a plain Image with no tint, so the checkmark keeps its drawable's own colours
        // and only the label is themed.
        Image(
            painter = painterResource(R.drawable.checkmark),
            contentDescription = null,
            modifier = Modifier
                .width(12.dp)
                .height(9.dp)
        )
        // The label takes the text action colour, unlike the Follow label, which reuses the icon
        // onAction colour.
        AutoSizeText(
            text = "Following",
            style = SYTextSize.syFontSizeMedium(FontWeight.Medium).copy(
                color = MaterialTheme.customColorScheme.text.action
            )
        )
    }
}

// Content shown while the user does not follow yet: plus icon and "Follow" label.
internal val followButtonContent: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val image = painterResource(R.drawable.plus_icon)
        // The same onAction colour feeds both the icon tint and the label text, so the glyph and
        // the word match.
        val tint = MaterialTheme.customColorScheme.icon.onAction
        Icon(
            painter = image,
            contentDescription = "Home Icon",
            modifier = Modifier
                .width(12.dp)
                .height(9.dp),
            tint = tint
        )
        // The colour is set by copy before the style passes through fixedScale.
        Text(
            text = "Follow",
            style =
                SYTextSize.syFontSizeMedium(FontWeight.Medium).copy(
                    color = MaterialTheme.customColorScheme.icon.onAction
                ).fixedScale()
        )
    }
}
