/*
 * Supplies the starting state for the terms checkbox, built by N3_2.G from
 * SYCheckboxStatus.NotSelected.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.play_billing.N3_2
import com.dratebex.androidcoresdk.component.SYCheckboxStatus

/**
 * Usable wherever a no-argument factory of MutableState<SYCheckboxStatus> is expected.
 */
object TermCheckStatusInitializer: () -> MutableState<SYCheckboxStatus> {
    override fun invoke(): MutableState<SYCheckboxStatus> {
        return N3_2.G(SYCheckboxStatus.NotSelected)
    }
}
