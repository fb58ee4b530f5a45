/*
 * Shows the success toast for the Saved folder once a folder id comes back.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardToast

import com.dratebex.androidcoresdk.core.architecture.SYApplication

internal fun showSavedToFolderToast() {
    PostCardToast.show(SYApplication.Companion, "Sent to your Saved folder", 0)
}
