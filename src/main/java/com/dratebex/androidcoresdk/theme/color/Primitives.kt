/*
 * Makes SYPalette reachable through the top-level property syColor.
 */
package com.dratebex.androidcoresdk.theme.color

val syColor: SYPalette = SYPalette
