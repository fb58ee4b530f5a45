/*
 * Extension functions that assign the posting view model's completion flag and color post hex
 * value.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

fun PostingViewModel.setPostingComplete(complete: Boolean) {
    postingComplete = complete
}

fun PostingViewModel.setColorPostHexValue(hexValue: String?) {
    colorPostHexValue = hexValue
}
