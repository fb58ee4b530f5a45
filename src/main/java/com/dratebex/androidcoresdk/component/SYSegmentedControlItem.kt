/*
 * Holds one segment's position and title, with a random UUID id by default.
 */
package com.dratebex.androidcoresdk.component

import java.util.UUID

data class SYSegmentedControlItem(
    val id: String = UUID.randomUUID().toString(),
    val index: Int,
    val title: String
)
