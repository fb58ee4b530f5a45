package com.dratebex.androidcoresdk.component

/**
 * A plain (not destructive) action button, with its action as a trailing lambda.
 */
fun SYActionButton(menuLabel: String, action: () -> Unit): SYActionButton = SYActionButton(menuLabel, action, false)
