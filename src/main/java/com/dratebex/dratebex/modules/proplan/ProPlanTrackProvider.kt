/*
 * Adds user properties for tracking: isPro, which is true when a role named "PRO" exists, and,
 * once the module is set, the name of the dark mode preference.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrackUserPropProvider

class ProPlanTrackProvider : SYTrackUserPropProvider {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    override fun getTrackUserProp(): Map<String, Any> {
        val props = mutableMapOf<String, Any>("isPro" to (SYRoleService.shared.findRole("PRO") != null))
        // Without the screen modes permission, this reports "Light".
        theModule?.moduleData?.darkModePreference?.let { props["darkMode"] = it.name }
        return props
    }
}
