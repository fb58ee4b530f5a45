/*
 * One popover menu entry: a title, an optional icon and the action to run.
 */
package com.dratebex.androidcoresdk.component.floatingMenu

data class SYPopoverMenuItem(
    val title: String,
    val icon: Int? = null,
    val action: () -> Unit
)
