package com.dratebex.dratebex.modules.procalendar.model

object PrintTeamShapeProvider {
    val personalShape = 2131230890

    /**
     * A leading '#' and letter case are ignored, so "#00675B" matches "00675b".
     */
    fun shapeForColor(colorHex: String?): Int {
        val normalized = colorHex
            ?.removePrefix("#")
            ?.lowercase()
            ?: return personalShape

        // A null or unlisted colour falls back to personalShape. Several colours map to the same
        // shape id.
        return shapesByHex[normalized] ?: personalShape
    }

    // Team colour (lowercase hex, no '#') to drawable resource id of its print shape
    private val shapesByHex = mapOf(
        "000063" to 2131230871,
        "00675b" to 2131230872,
        "07874f" to 2131230873,
        "1d507d" to 2131230874,
        "20a185" to 2131230875,
        "252525" to 2131230876,
        "2c3e50" to 2131230877,
        "373737" to 2131230878,
        "501f87" to 2131230879,
        "5c6875" to 2131230880,
        "5c6bc0" to 2131230881,
        "869899" to 2131230882,
        "8e44ad" to 2131230883,
        "8f805e" to 2131230884,
        "c51162" to 2131230885,
        "d65323" to 2131230886,
        "da2db0" to 2131230887,
        "dd254d" to 2131230888,
        "fc6152" to 2131230889,
        "e6175d" to 2131230888,
        "631a86" to 2131230879,
        "10884e" to 2131230873,
        "d102d1" to 2131230887,
        "a04ce5" to 2131230883,
        "255d00" to 2131230875,
        "7b5e57" to 2131230884,
        "cf4515" to 2131230886,
        "004c8c" to 2131230874,
        "1b1b1b" to 2131230876,
        "62727b" to 2131230880,
        "842107" to 2131230889,
        "34515e" to 2131230877,
        "717171" to 2131230882
    )
}
