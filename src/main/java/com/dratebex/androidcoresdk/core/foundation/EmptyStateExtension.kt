package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp as f_2

/**
 * Open base whose defaults supply no custom empty-state content. Subclasses override both methods.
 */
open class EmptyStateExtension {
    open fun hasCustomView(postId: String, uploadId: String?, containerWidth: f_2): Boolean {
        return false
    }

    open fun customViews(postId: String, uploadId: String?, containerWidth: f_2):
            List<@Composable () -> Unit>? {
        return null
    }
}
