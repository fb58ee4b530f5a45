/*
 * A content-type function that gives every item the same null type.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

object NullContentType : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
