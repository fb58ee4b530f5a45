package com.dratebex.androidcoresdk.core.modules.searchposts

import com.dratebex.androidcoresdk.core.modules.homefeed.SYToolbarItem

/**
 * Modules implementing this add an item to the search view's trailing bar; null adds none.
 */
interface SYSearchViewTrailingBarItemProvider {
    fun searchViewTrailingBarButtonItem(): SYToolbarItem?
}
