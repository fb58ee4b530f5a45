/*
 * Names a forward or backward direction, with a true-or-false check for each value.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model

enum class AnimationDirection {

    FORWARDS,
    BACKWARDS;

    val isForwards: Boolean
        get() = this == FORWARDS

    val isBackwards: Boolean
        get() = this == BACKWARDS
}
