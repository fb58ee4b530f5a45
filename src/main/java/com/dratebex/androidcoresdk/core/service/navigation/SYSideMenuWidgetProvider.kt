package com.dratebex.androidcoresdk.core.service.navigation

/**
 * Providers implementing this interface contribute custom Compose
 * composables to the side menu drawer.
 */
interface SYSideMenuWidgetProvider {
    /**
     * Returns a non-null list; each entry carries its own weight.
     */
    fun sideMenuWidgets(): List<SideMenuWidget>
}
