package com.dratebex.androidcoresdk

import androidx.compose.ui.unit.dp

/** Fixed values the screens and the uploader share. */
object Variables {
    object stUILayout {
        /** Onboarding and account forms stop growing at this width on wide screens. */
        val onboardingViewMaxWidth = 500.dp
    }

    /** Upload size limits in bytes, matching the uploader's messages (1G video/GIF, 50M image, 500M other). */
    object Uploader {
        const val uploaderMaxVideoSize: Int = 1_000_000_000
        const val uploaderMaxGifSize: Int = 1_000_000_000
        const val uploaderMaxImageSize: Int = 50_000_000
        const val uploaderMaxNonMediaSize: Int = 500_000_000
    }
}
