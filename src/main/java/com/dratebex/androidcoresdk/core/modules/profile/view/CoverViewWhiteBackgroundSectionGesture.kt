package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Offset

/**
 * Takes the pointer scope and position only to fit the handler signature.
 */
internal class CoverViewWhiteBackgroundSectionGesture : suspend (PointerInputScope, Offset) -> Unit {

    // Presses on the white background section are accepted but do nothing.
    override suspend fun invoke(scope: PointerInputScope, position: Offset) {
    }
}
