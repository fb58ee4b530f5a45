/*
 * Names the three tap targets a bar reports: text field, avatar and camera.
 */
package com.dratebex.androidcoresdk.component

/** Bar Action */
enum class SYPostBarAction {
    tappedTextField,
    tappedAvatar,
    tappedCamera,
}
