/*
 * Maps a tab index to itself, leaving the value unchanged.
 */
package com.dratebex.dratebex.views

internal val TabIndexIdentity: (Int) -> Int = { it }
