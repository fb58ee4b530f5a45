/*
 * A single premium-support permission whose id equals its name, "PREMIUM_SUPPORT".
 */
package com.dratebex.dratebex.modules.intercom

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class SYIntercomPermission : SYPermission {
    PREMIUM_SUPPORT;

    override var id: String = name
}
