/*
 * Holds the drawable ids for the settings rows, read through the one shared companion instance.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import com.dratebex.androidcoresdk.R

/**
 * Drawables of the account settings rows.
 */
class SYAssetsImage {
    val edit = R.drawable.edit_icon
    val lockPasscode = R.drawable.lock_passcode
    val unlockPasscode = R.drawable.unlock_passcode

    companion object {
        val shared = SYAssetsImage()
    }
}
