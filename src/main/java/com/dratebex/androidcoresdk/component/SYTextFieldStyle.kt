/*
 * Names four text field variants: plain, secure, date and phone.
 */
package com.dratebex.androidcoresdk.component

enum class SYTextFieldStyle {
    Normal,
    SecureField,
    Date,
    Phone
}
