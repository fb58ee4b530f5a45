/*
 * Lets a module compose its own bottom toolbar items for a post card.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.Post

interface CustomPostcardBottomToolbarProvider {
    @Composable
    fun PostcardBottomToolbarItems(post: Post)
}
