package com.dratebex.androidcoresdk.component

/**
 * Receiver form of [setBoldText]: "<b>text</b>" for StyledText.
 */
fun String.setBoldText(): String = setBoldText(this)
