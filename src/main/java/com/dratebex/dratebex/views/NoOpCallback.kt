/*
 * A shared zero-argument callback whose invoke does nothing at all.
 */
package com.dratebex.dratebex.views

internal object NoOpCallback : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
