/*
 * Supplies a map of user properties for tracking, keyed by name.
 */
package com.dratebex.androidcoresdk.core.service.track

interface SYTrackUserPropProvider {
    fun getTrackUserProp(): Map<String, Any>
}
