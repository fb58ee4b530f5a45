/*
 * Holds the jersey-number text as Compose state, starting from the member's current value or an
 * empty string. Each edit passes through handleInput, which filters it and then writes the
 * accepted text back into the member's jerseyNumber value, so the field and the member stay in
 * step.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dratebex.androidcoresdk.core.foundation.TeamMember

class JerseyNumberInputLimiter (member: TeamMember) {
    private val maxJerseyNumberDigits = 3
    var jerseyNum: String by mutableStateOf(member.jerseyNumber.value ?: "")
    private var selectedMember: TeamMember = member

    // Keeps the previous value on non-digit input and cuts input to the allowed digit count.
    fun handleInput(input: String) {
        // Empty input counts as valid, so the field can be cleared. For example, "12a" keeps the
        // old value and "1234" becomes "123".
        jerseyNum = if (!(input.isEmpty() || TextUtils.isDigitsOnly(input))) {
            jerseyNum
        } else if (input.length > maxJerseyNumberDigits) {
            input.substring(0, maxJerseyNumberDigits)
        } else {
            input
        }
        selectedMember.jerseyNumber.value = jerseyNum
    }
}
