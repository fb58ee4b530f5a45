/*
 * Contract for building a toolbar item for a container; null is allowed.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

interface SYHomeTrailingBarItemProvider {
    fun createToolbarItemFor(container: ToolbarItemContainer): SYToolbarItem?
}
