/*
 * Three states: not yet checked, passed, or failed validation.
 */
package com.dratebex.androidcoresdk.component

enum class SYTextFieldValidationStatus {
    NotValidated,
    Validated,
    Invalidated
}
