package com.dratebex.androidcoresdk.core.foundation

import q2.f_2

interface EmptyStateExtensionProvider {
    /**
     * uploadId is non-null here, while EmptyStateExtension's methods accept a null uploadId.
     */
    fun emptyStateExtension(
        postId: String,
        uploadId: String,
        containerWidth: f_2
    ): EmptyStateExtension
}
