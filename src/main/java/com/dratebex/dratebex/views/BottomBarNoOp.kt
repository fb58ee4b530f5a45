/*
 * A callback that does nothing, for places where no action is needed.
 */
package com.dratebex.dratebex.views

internal val BottomBarNoOp: () -> Unit = {}
