package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Calls bringIntoView at once, with no pause, unlike the phone variant.
 */
internal suspend fun normalTextFieldBringIntoView(bringIntoViewRequester: BringIntoViewRequester) {
    bringIntoViewRequester.bringIntoView()
}
