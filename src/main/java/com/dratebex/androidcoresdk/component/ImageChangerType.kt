package com.dratebex.androidcoresdk.component

import androidx.annotation.Keep

// Define the ImageChangerType enum
@Keep
enum class ImageChangerType {
    AVATAR,
    COVER_IMAGE;
}
