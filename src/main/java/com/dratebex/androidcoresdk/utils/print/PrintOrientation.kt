package com.dratebex.androidcoresdk.utils.print

/** The page orientation a print is rendered for. */
enum class PrintOrientation {
    PORTRAIT,
    LANDSCAPE,
}
