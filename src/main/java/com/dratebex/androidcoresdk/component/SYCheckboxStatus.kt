/*
 * The three selection states of a checkbox, including partial selection.
 */
package com.dratebex.androidcoresdk.component

enum class SYCheckboxStatus {
    Selected,
    NotSelected,
    PartialSelected,
}
