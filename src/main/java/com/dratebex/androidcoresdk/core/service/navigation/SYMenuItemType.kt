/*
 * Chooses where a menu item appears: side menu, bottom bar, or both.
 */
package com.dratebex.androidcoresdk.core.service.navigation

enum class SYMenuItemType {
    sideMenu,
    bottomBar,
    both
}
