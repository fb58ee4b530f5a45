/*
 * Forwards a picked Uri to the shared SYPhotoPicker as a one-item list; a null Uri ends the call
 * with nothing sent.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import android.net.Uri
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker

internal class CoverViewImagePickerLauncher : Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        val nullableUri = uri ?: return
        SYPhotoPicker.shared.onSelectMedia(listOf(nullableUri))
    }
}
