/*
 * Maps badge strings to enum values, each paired with the drawable shown for it.
 */
package com.dratebex.androidcoresdk.component

import androidx.annotation.DrawableRes
import com.dratebex.androidcoresdk.R

public enum class ProfileBadge(public val rawValue: String, @DrawableRes public val iconRes: Int) {
    Pro("PRO", R.drawable.pro_icon),
    Verified("VERIFIED", R.drawable.verified_badge_white_border);

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "pro" or an unknown string returns null.
         */
        public fun fromRawValue(value: String): ProfileBadge? = entries.firstOrNull {
            it.rawValue == value
        }
    }
}
