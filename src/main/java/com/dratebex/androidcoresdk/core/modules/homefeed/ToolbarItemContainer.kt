/*
 * Contract exposing one no-argument hook for updating toolbar items.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

interface ToolbarItemContainer{
    fun updateToolbarItem()
}
