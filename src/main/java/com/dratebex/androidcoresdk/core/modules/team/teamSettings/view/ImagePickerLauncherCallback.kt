/*
 * Photo picker result callback: a null URI is ignored; any other URI goes to SYPhotoPicker as a
 * one-element list.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.net.Uri

import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker

object ImagePickerLauncherCallback : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri ?: return
        SYPhotoPicker.shared.onSelectMedia(listOf(uri))
    }
}
