/*
 * Runs as a coroutine body: after half a second it calls showChangeImageOptionsSheet with the view
 * model, the four shared Compose states and COVER_IMAGE as the image type.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import com.dratebex.androidcoresdk.component.ImageChangerType
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class CoverViewEditCoverChangeOptionsAction(
    private val vm: ProfileViewModel,
    private val imageType: MutableState<ImageChangerType?>,
    private val showImageChanger: MutableState<Boolean>,
    private val avatarVM: MutableState<PhotoPickerViewModel?>,
    private val coverImageVM: MutableState<PhotoPickerViewModel?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The 500 ms wait comes first, so if the coroutine is cancelled during it, the sheet is
        // never requested.
        delay(500)
        showChangeImageOptionsSheet(
            vm, imageType, showImageChanger, avatarVM, coverImageVM, ImageChangerType.COVER_IMAGE
        )
    }
}
