/*
 * Holds the identifier, position and title of one profile content tab.
 */
package com.dratebex.androidcoresdk.core.modules.profile.architecture

data class ProfileContentViewInfo(
    val id: String,
    val index: Int,
    val title: String
)
