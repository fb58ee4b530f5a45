package com.dratebex.androidcoresdk.theme

/**
 * Declares no members; the BrandColors palette defaults read from syColor.
 */
class SYColor
