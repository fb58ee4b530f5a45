package com.dratebex.androidcoresdk.core.foundation

/**
 * The feed's name for [Post.isCollapsed] (a post folded into its multipost run).
 */
var Post.collapsed: Boolean
    get() = isCollapsed
    set(value) { isCollapsed = value }
