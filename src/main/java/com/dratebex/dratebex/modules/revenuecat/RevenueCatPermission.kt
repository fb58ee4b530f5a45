/*
 * Declares the one RevenueCat permission, whose id defaults to its enum name.
 */
package com.dratebex.dratebex.modules.revenuecat

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class RevenueCatPermission : SYPermission {
    ACCESS_REVENUECAT
    ;

    override var id: String = name
}
