/*
 * A stateless string callback that discards whatever text it receives.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

internal object SummaryFieldsFirstNoOp :
    Function1<String, Unit> {

  override fun invoke(
      text: String
  ) {
  }
}
