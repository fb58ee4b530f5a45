/*
 * Stores a fixed set of composable content lambdas in one object, so each lambda is created once
 * and the same instance is returned on every read. Two take no arguments and four take an
 * ItemScope that none of them reads. Every piece of text here comes from a string resource.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.c
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import components.ButtonFactory
import dividers.SYDivider
import material.ItemScope
import material.SYText
import resources.stringResource
import textstyle.TextAlign
import theme.ThemeColor

/**
 * Default composable content lambdas for AlertListView.
 */
object AlertListViewSingletons {
    /**
     * Draws ButtonFactory with no arguments, so its output does not vary from call to call.
     */
    internal val lambda1: @Composable () -> Unit = {
        ButtonFactory()
    }

    /**
     * The headline spans the full width, centres its text and leaves 20dp of space below it.
     */
    internal val lambda2: @Composable (ItemScope) -> Unit = {
        SYText(
            text = stringResource(R.string.alert_main_title),
            style = SYTextStyle.syTextStyleBodyHeadline(),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        SYLabel(stringResource(R.string.alert_markallread))
    }

    /**
     * The divider is given a fixed height of 20dp.
     */
    internal val lambda4: @Composable (ItemScope) -> Unit = {
        SYDivider(
            modifier = Modifier.height(20.dp)
        )
    }

    internal val lambda5: @Composable (ItemScope) -> Unit = {
        StyledText(stringResource(R.string.alert_allcaughtup_text), ThemeColor.c())
    }

    /**
     * Uses the same StyledText call and colour as lambda5; only the string resource differs.
     */
    internal val lambda6: @Composable (ItemScope) -> Unit = {
        StyledText(
            stringResource(R.string.alert_emptystate_initial_title),
            ThemeColor.c()
        )

    }
}
