/*
 * Returns null for every item, whatever value is passed in.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

object ItemsDefaultKey: (Any?) -> Nothing? { override fun invoke(item: Any?) = null }
