/*
 * A do-nothing callback for any slot needing a parameterless action.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

internal val postCardMetadataNoOp: () -> Unit = {}
