/*
 * Takes a Boolean change and ignores it, storing nothing.
 */
package com.dratebex.androidcoresdk.component

internal object SYTextFieldOnValueChange : Function1<Boolean, Unit>{

    override fun invoke(value: Boolean) {
    }
}
