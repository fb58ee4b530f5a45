package com.dratebex.androidcoresdk.core.modules.homefeed

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

/**
 * Builds a new FeedTopBarActions bound to this module on every call.
 */
fun SYHomeFeedModule.collectTopAppBarActions(): TopAppBarActions = FeedTopBarActions(this)
