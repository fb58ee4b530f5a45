/*
 * Gives the side menu two widgets, the Pro call to action at weight 10 and the theme switch at
 * weight 20, both tied to the module set through setTheModule.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.navigation.SYSideMenuWidgetProvider
import com.dratebex.androidcoresdk.core.service.navigation.SideMenuWidget
import com.dratebex.dratebex.modules.proplan.view.DarkThemeSwitch
import com.dratebex.dratebex.modules.proplan.view.SideMenuProWidget

class ProPlanModuleSideMenuWidgetProvider : SYSideMenuWidgetProvider {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    /**
     * The Pro call to action, then the theme switch (shown once the app has set its theme
     * handler).
     */
    override fun sideMenuWidgets(): List<SideMenuWidget> {
        // With no module set, the menu gets no widgets.
        val module = theModule ?: return listOf()
        return listOf(
            SideMenuWidget(weight = 10) {
                SideMenuProWidget(onTap = { module.showPaywall(IAPDefaultPlacement.sideNav) })
            },
            SideMenuWidget(weight = 20) {
                // The handler is read when the widget is composed, not when the list is built;
                // while it is null, the widget draws nothing.
                module.theThemeChangeHandler?.let { DarkThemeSwitch(module, it) }
            },
        )
    }
}
