/*
 * Holds a menu entry's label, click callback and destructive flag, false by default.
 */
package com.dratebex.androidcoresdk.component

data class SYActionButton(
    val menuLabel: String,
    val action: () -> Unit,
    val isDestructive: Boolean = false
)
