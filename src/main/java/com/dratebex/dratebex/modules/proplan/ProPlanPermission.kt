/*
 * Declares the Pro plan's one permission, whose id is its enum name.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class ProPlanPermission : SYPermission {
    ENHANCED_SCREEN_MODES;

    override var id: String = name
}
