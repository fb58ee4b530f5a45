package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import material.AppTheme
import app.ui.lambda.Text

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

import layout.ButtonContentScope

/**
 * Label colour comes from the current theme's action text colour, so it follows scheme changes.
 */
internal val saveButtonContent: @Composable ButtonContentScope.() -> Unit = {
    Text(
        text = "Save",
        style = SYTextStyle.syTextStylePlainTextLinkLarge(),
        color = AppTheme.getCustomColorScheme().text.action,
    )
}
