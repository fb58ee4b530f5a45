/*
 * Shows the toast saying sending to the Saved folder failed; saveUploadToFolder calls it on the
 * main dispatcher.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardToast

import com.dratebex.androidcoresdk.core.architecture.SYApplication

internal fun showSaveFailedToast() {
    PostCardToast.show(SYApplication.Companion, "Failed to send to your Saved folder", 0)
}
