/*
 * Defines the single enhanced-calendar permission, identified by its enum name.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class ProCalendarPermission : SYPermission {
    ENHANCED_CALENDAR;

    override var id: String = this.name
}
