/*
 * Dismisses the date picker by passing false to setShowDatePicker, leaving the selection and
 * birthday field untouched.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.runtime.MutableState

internal class BirthDateDatePickerDismiss(
    private val showDatePickerState: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        setShowDatePicker(showDatePickerState, false)
    }
}
