package com.dratebex.dratebex.modules.proplan

/**
 * The theme the user picked in the side menu switch; the ordinal is the switch's index.
 */
enum class DarkModePreference {
    Light,
    Dark,
    System;

    companion object {
        fun fromInt(value: Int): DarkModePreference? = entries.getOrNull(value)
    }
}
