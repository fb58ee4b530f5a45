/*
 * Handles an image-picker result. A non-null Uri is wrapped in a one-element list and passed to
 * the shared photo picker, and null is ignored.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import android.net.Uri
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker

val AccountSettingsImagePickerLauncher:(Uri?) -> Unit = { imageUri ->
    if (imageUri != null){
        SYPhotoPicker.shared.onSelectMedia(listOf(imageUri))
    }
}
