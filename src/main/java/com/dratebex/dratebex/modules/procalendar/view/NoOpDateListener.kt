/*
 * Date callback that does nothing with the date it receives.
 */
package com.dratebex.dratebex.modules.procalendar.view

import java.time.LocalDate

private object NoOpDateListener : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) = Unit
}
