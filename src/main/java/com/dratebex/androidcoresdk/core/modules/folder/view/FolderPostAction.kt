/*
 * Builds a callback for handleOnClickPostToFeed, and because the BooleanRef holder is shared, each
 * call sees the same fetching flag.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal fun FolderPostAction(fetchingInProgress: Ref.BooleanRef, customScope: CoroutineScope): (Folder) -> Unit = {
    handleOnClickPostToFeed(fetchingInProgress, customScope, it)
}
