/*
 * Adapts the Pro plan module to the core theme service. The theme change handler is stored on the
 * module, so the plan change handler and the side menu switch use the same one, and the preference
 * is read from and saved to the module data.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.theme.SYTheme
import com.dratebex.androidcoresdk.theme.syDarkTheme
import com.dratebex.androidcoresdk.theme.syLightTheme
import com.dratebex.dratebex.coreExtension.service.SYThemeChangeHandler
import com.dratebex.dratebex.coreExtension.service.SYThemePreferenceProvider

class ProPlanModuleThemeProvider : SYThemePreferenceProvider {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    override var themeChangeHandler: SYThemeChangeHandler?
        get() = theModule?.theThemeChangeHandler
        set(value) { theModule?.theThemeChangeHandler = value }

    val themePreference: DarkModePreference?
        get() = theModule?.moduleData?.darkModePreference

    fun saveThemePreference(preference: DarkModePreference) {
        theModule?.saveDarkModePreference(preference)
    }

    override fun isActive(): Boolean = theModule != null

    /**
     * A user without ENHANCED_SCREEN_MODES resolves to Light here; with System and isSystemDark
     * true, the result is the dark theme. With no module set, the result is null.
     */
    override fun resolveTheme(isSystemDark: Boolean): SYTheme? = when (themePreference) {
        DarkModePreference.Light -> syLightTheme
        DarkModePreference.Dark -> syDarkTheme
        DarkModePreference.System -> if (isSystemDark) syDarkTheme else syLightTheme
        null -> null
    }
}
