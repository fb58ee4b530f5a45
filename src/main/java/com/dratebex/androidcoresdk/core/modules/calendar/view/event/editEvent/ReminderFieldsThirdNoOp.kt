/*
 * A stateless string callback whose invoke ignores the given text entirely.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

internal object ReminderFieldsThirdNoOp :
    Function1<String, Unit> {

  override fun invoke(
      text: String
  ) {
  }
}
