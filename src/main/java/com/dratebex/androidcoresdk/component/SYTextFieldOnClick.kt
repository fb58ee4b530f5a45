/*
 * Click handler that does nothing and returns Unit.
 */
package com.dratebex.androidcoresdk.component

internal object SYTextFieldOnClick : Function0<Unit> {

    override fun invoke() {
    }
}
