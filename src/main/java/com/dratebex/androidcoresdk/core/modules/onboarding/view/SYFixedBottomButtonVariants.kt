/*
 * Two overloads of SYFixedBottomButton, both of which delegate to another SYFixedBottomButton
 * overload that takes content and optional padding. One builds a titled SYButton with the given
 * padding; the other puts an optional divider above content that the caller supplies.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYButton

/** Bottom button with a title; while showLoading is true a spinner takes the title's place. */
@Composable
fun SYFixedBottomButton(
    title: String,
    showLoading: Boolean,
    isEnabled: Boolean,
    outerPadding: PaddingValues,
    onClick: () -> Unit
) {
    // The button is 60 dp tall and fills the width. The 24 dp spinner is the only content ever
    // passed; when showLoading is false, content is null.
    SYFixedBottomButton(paddingValues = outerPadding, content = {
        SYButton(
            modifier = Modifier.fillMaxWidth().height(60.dp),
            text = title,
            textSize = 19,
            onClick = onClick,
            enabled = isEnabled,
            content = if (showLoading) ({ CircularProgressIndicator(modifier = Modifier.size(24.dp)) }) else null
        )
    })
}

/** Bottom bar holding custom content, optionally with a divider line above it. */
@Composable
fun SYFixedBottomButton(hasDivider: Boolean, content: @Composable () -> Unit) {
    // The Column stacks the divider directly above the bar.
    Column {
        if (hasDivider) {
            HorizontalDivider()
        }
        SYFixedBottomButton(content = content)
    }
}
