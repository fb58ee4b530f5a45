/*
 * Open base for empty-state Compose views keyed by a post and an optional upload id; subclasses
 * override either method, and the defaults supply none.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

open class EmptyStateExtension {
    open fun hasCustomView(postId: String, uploadId: String?, containerWidth: Dp): Boolean {
        return false
    }

    open fun customViews(postId: String, uploadId: String?, containerWidth: Dp):
            List<@Composable () -> Unit>? {
        return null
    }
}
