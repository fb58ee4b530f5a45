package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import androidx.compose.ui.geometry.Offset as MotionMath

/**
 * Takes the pointer scope and position only to fit the handler signature.
 */
internal class CoverViewWhiteBackgroundSectionGesture : suspend (PointerScope, MotionMath) -> Unit {

    // Presses on the white background section are accepted but do nothing.
    override suspend fun invoke(scope: PointerScope, position: MotionMath) {
    }
}
