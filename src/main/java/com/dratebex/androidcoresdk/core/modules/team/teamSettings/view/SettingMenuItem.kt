/*
 * Holds one settings menu entry's title, optional colour and integer weight.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.ui.graphics.Color

data class SettingMenuItem (
    var title:String,
    var color:Color = Color.Unspecified,
    var weight:Int = 0
)
