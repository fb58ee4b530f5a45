package com.dratebex.androidcoresdk.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The getter forms of the colour roles, as the team chat selectors call them.

@Composable
fun MaterialTheme.getSectionDividerColor(): Color = sectionDividerColor

@Composable
fun MaterialTheme.getCaptionTextColor(): Color = captionTextColor

@Composable
fun MaterialTheme.getListItemTextColor(): Color = listItemTextColor
