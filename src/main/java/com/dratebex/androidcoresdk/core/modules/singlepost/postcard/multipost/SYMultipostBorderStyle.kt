/*
 * Position of a post in a multipost group, which sets its corner rounding.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard.multipost

enum class SYMultipostBorderStyle {
    first, middle, last, scheduledPost
}
