package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.relocation.BringIntoViewRequester as a_2

/**
 * Calls bringIntoView at once, with no pause, unlike the phone variant.
 */
internal suspend fun normalTextFieldBringIntoView(bringIntoViewRequester: a_2) {
    bringIntoViewRequester.bringIntoView()
}
