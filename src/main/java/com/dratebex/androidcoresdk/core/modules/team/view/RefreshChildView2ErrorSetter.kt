/*
 * Stores each error it receives, null included, into the shared reference it wraps.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import kotlin.jvm.internal.Ref

internal class RefreshChildView2ErrorSetter(
    private val error: Ref.ObjectRef<Error?>
) : (Error?) -> Unit {
    override operator fun invoke(error: Error?) {
        this.error.element = error
    }
}
