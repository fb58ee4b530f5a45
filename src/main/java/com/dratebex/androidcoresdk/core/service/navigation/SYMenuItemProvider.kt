package com.dratebex.androidcoresdk.core.service.navigation

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

interface SYMenuItemProvider {
    fun menuItem(): com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
    fun menuItemPath(): String
    /**
     * Composable, so it can only be called from composition.
     */
    @Composable
    fun MenuItemView(active: Boolean)
    /**
     * Tap and back hooks default to no-ops, so providers override only what they handle.
     */
    fun onSingleTap(isCurrentTabActive: Boolean) {}
    fun onDoubleTap(isCurrentTabActive: Boolean) {}

    /**
     * Opcjonalne akcje dla App Bara.
     *
     * Domyslna implementacja zwraca null (brak akcji). Override, aby dostarczyc akcje.
     */
    fun appBarActions(): TopAppBarActions? = null

    fun onViewBackEvent() {}
}
