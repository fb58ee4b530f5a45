/*
 * Returns an EmptyStateExtension for a post; here uploadId is non-null, though the extension's
 * methods accept null.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.ui.unit.Dp

interface EmptyStateExtensionProvider {
    fun emptyStateExtension(
        postId: String,
        uploadId: String,
        containerWidth: Dp
    ): EmptyStateExtension
}
