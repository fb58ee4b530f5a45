/*
 * Defines the permissions the pro media module checks.
 */
package com.dratebex.dratebex.modules.promedia

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class ProMediaPermission : SYPermission {
    ENHANCED_MEDIA_DOWNLOAD;

    /**
     * Each id equals its constant's name.
     */
    override var id: String = this.name
}
