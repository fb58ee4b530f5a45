/*
 * Lists the theme variants; only DARK selects dark system-bar styling.
 */
package com.dratebex.androidcoresdk.theme

enum class SYThemeType {
    LIGHT,
    DARK,
    PRINTING
}
