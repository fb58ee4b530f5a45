/*
 * When boolean_value holds for isKeyboardOpen and a keyboard is present, casts the keyboard to
 * y1_2 and calls its a(); otherwise nothing happens.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import R1.B2_2
import R1.y1_2
import f1.E1_2

class KeyboardHideAction(private val keyboard: B2_2?, private val isKeyboardOpen: E1_2) : Function0<Unit> {
    override fun invoke() {
        if (boolean_value(isKeyboardOpen)) {
            val keyboard = keyboard
            if (keyboard != null) {
                (keyboard as y1_2).a()
            }
        }
    }
}
