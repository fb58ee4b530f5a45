/*
 * Maps a team colour hex string to the drawable resource id for its shape, falling back to the
 * personal shape when the colour is null or has no entry.
 */
package com.dratebex.dratebex.modules.procalendar.model

import com.dratebex.dratebex.R

object PrintTeamShapeProvider {
    /**
     * Resource id returned whenever no team shape matches.
     */
    val personalShape = R.drawable.calendar_shape_personal

    fun shapeForColor(colorHex: String?): Int {
        // Only one leading '#' is stripped and the case is folded, so "#1D507D" and "1d507d" both
        // become the key "1d507d"; surrounding whitespace or extra characters are kept, so such a
        // value finds no key.
        val normalized = colorHex
            ?.removePrefix("#")
            ?.lowercase()
            ?: return personalShape

        // Several keys share a drawable, e.g. "e6175d" and "dd254d" both give
        // calendar_shape_dd254d, so another colour can reuse an existing shape by adding one
        // entry.
        return shapesByHex[normalized] ?: personalShape
    }

    // Team colour (lowercase hex, no '#') to drawable resource id of its print shape
    private val shapesByHex = mapOf(
        "000063" to R.drawable.calendar_shape_000063,
        "00675b" to R.drawable.calendar_shape_00675b,
        "07874f" to R.drawable.calendar_shape_07874f,
        "1d507d" to R.drawable.calendar_shape_1d507d,
        "20a185" to R.drawable.calendar_shape_20a185,
        "252525" to R.drawable.calendar_shape_252525,
        "2c3e50" to R.drawable.calendar_shape_2c3e50,
        "373737" to R.drawable.calendar_shape_373737,
        "501f87" to R.drawable.calendar_shape_501f87,
        "5c6875" to R.drawable.calendar_shape_5c6875,
        "5c6bc0" to R.drawable.calendar_shape_5c6bc0,
        "869899" to R.drawable.calendar_shape_869899,
        "8e44ad" to R.drawable.calendar_shape_8e44ad,
        "8f805e" to R.drawable.calendar_shape_8f805e,
        "c51162" to R.drawable.calendar_shape_c51162,
        "d65323" to R.drawable.calendar_shape_d65323,
        "da2db0" to R.drawable.calendar_shape_da2db0,
        "dd254d" to R.drawable.calendar_shape_dd254d,
        "fc6152" to R.drawable.calendar_shape_fc6152,
        "e6175d" to R.drawable.calendar_shape_dd254d,
        "631a86" to R.drawable.calendar_shape_501f87,
        "10884e" to R.drawable.calendar_shape_07874f,
        "d102d1" to R.drawable.calendar_shape_da2db0,
        "a04ce5" to R.drawable.calendar_shape_8e44ad,
        "255d00" to R.drawable.calendar_shape_20a185,
        "7b5e57" to R.drawable.calendar_shape_8f805e,
        "cf4515" to R.drawable.calendar_shape_d65323,
        "004c8c" to R.drawable.calendar_shape_1d507d,
        "1b1b1b" to R.drawable.calendar_shape_252525,
        "62727b" to R.drawable.calendar_shape_5c6875,
        "842107" to R.drawable.calendar_shape_fc6152,
        "34515e" to R.drawable.calendar_shape_2c3e50,
        "717171" to R.drawable.calendar_shape_869899
    )
}
