/*
 * Copies each passed error, null too, into the element of the wrapped Ref.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import kotlin.jvm.internal.Ref

internal class RefreshChildView3ErrorSetter(
    private val error: Ref.ObjectRef<Error?>
) : (Error?) -> Unit {
    override operator fun invoke(error: Error?) {
        this.error.element = error
    }
}
