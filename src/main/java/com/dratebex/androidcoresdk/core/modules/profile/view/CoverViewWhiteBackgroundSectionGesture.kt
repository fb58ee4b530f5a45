package com.dratebex.androidcoresdk.core.modules.profile.view

import gesture.PointerScope
import geometry.MotionMath

/**
 * Takes the pointer scope and position only to fit the handler signature.
 */
internal class CoverViewWhiteBackgroundSectionGesture : suspend (PointerScope, MotionMath) -> Unit {

    // Presses on the white background section are accepted but do nothing.
    override suspend fun invoke(scope: PointerScope, position: MotionMath) {
    }
}
