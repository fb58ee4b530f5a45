/*
 * Defines the powered-by permissions, each identified by its own constant name.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.androidcoresdk.core.service.role.SYPermission

// API
enum class SYPoweredByPermission: SYPermission {
    POWERED_BY_VIEW,
    POWERED_BY_NO_ADS;

    override var id: String = name
}
