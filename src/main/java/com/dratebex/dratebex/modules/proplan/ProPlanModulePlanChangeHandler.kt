/*
 * Reapplies the theme when the subscription plan changes, using the current system night mode to
 * resolve a System preference.
 */
package com.dratebex.dratebex.modules.proplan

import android.content.res.Configuration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeEventHandler
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeReason

class ProPlanModulePlanChangeHandler : SYPlanChangeEventHandler {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    /**
     * The theme depends on the plan, so a plan change applies it again.
     */
    override fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {
        val module = theModule ?: return
        // Returns silently when there is no module, no app context or no configuration.
        val uiMode = SYApplication.shared.appContext?.resources?.configuration?.uiMode ?: return
        // Masking keeps only the night bits: UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL
        // masks to UI_MODE_NIGHT_YES, so the system counts as dark.
        val isSystemDark = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        module.theThemeChangeHandler?.onThemeChange(module.themeProvider.resolveTheme(isSystemDark))
    }
}
