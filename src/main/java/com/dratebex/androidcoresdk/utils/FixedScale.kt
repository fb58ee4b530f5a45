package com.dratebex.androidcoresdk.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size that stays the same whatever the system font scale. */
val TextUnit.fixedScaleSp: TextUnit
    @Composable get() = if (isSp) (value / LocalDensity.current.fontScale).sp else this

/** A text style whose size and line height ignore the system font scale. */
@Composable
fun TextStyle.fixedScale(): TextStyle = copy(fontSize = fontSize.fixedScaleSp, lineHeight = lineHeight.fixedScaleSp)

@Composable
@JvmName("fixedScaleOf")
fun fixedScale(style: TextStyle): TextStyle = style.fixedScale()
