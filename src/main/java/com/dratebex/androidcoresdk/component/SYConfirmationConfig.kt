/*
 * Holds the texts and optional callbacks for a confirmation prompt; every field has a default, and
 * callbacks may be null.
 */
package com.dratebex.androidcoresdk.component

data class SYConfirmationConfig(
    val title: String = "Are You Sure",
    val message: String = "Do you want to dismiss this sheet?",
    val confirmButtonLabel: String = "Yes",
    val cancelButtonLabel: String = "Cancel",
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
)
