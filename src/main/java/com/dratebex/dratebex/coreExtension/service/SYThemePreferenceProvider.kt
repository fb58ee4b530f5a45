package com.dratebex.dratebex.coreExtension.service

import com.dratebex.androidcoresdk.theme.SYTheme

/** Told when the user picks another theme in the app (MainActivity applies it). */
interface SYThemeChangeHandler {
    fun onThemeChange(theme: SYTheme?)
}

/** A module that keeps the user's theme preference; MainScreen asks the first active one. */
interface SYThemePreferenceProvider {
    var themeChangeHandler: SYThemeChangeHandler?

    fun isActive(): Boolean

    /** The theme to show given the system's dark mode; null leaves the system's choice. */
    fun resolveTheme(isSystemDark: Boolean): SYTheme?
}
