package com.dratebex.androidcoresdk.component

/** `text.setBoldText()`: the receiver form of [setBoldText]. */
fun String.setBoldText(): String = setBoldText(this)
