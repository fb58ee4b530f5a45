package com.dratebex.androidcoresdk.component

import L0.a_2

/**
 * Calls a_2.a at once, with no pause, unlike the phone variant.
 */
internal suspend fun normalTextFieldBringIntoView(bringIntoViewRequester: a_2) {
    a_2.a(bringIntoViewRequester)
}
