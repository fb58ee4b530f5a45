/*
 * Returns its Int argument unchanged, for callers needing an identity mapping.
 */
package com.dratebex.dratebex.views

internal val BottomBarIdentity: (Int) -> Int = { it }
