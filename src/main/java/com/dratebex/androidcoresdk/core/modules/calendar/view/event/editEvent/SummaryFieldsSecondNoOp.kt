/*
 * A stateless string callback that drops the received text without effect.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

internal object SummaryFieldsSecondNoOp :
    Function1<String, Unit> {

  override fun invoke(
      text: String
  ) {
  }
}
