/*
 * A stateless, no-argument callback whose invoke does nothing, usable as an alert action.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

internal object EmptyAlertAction :
    Function0<Unit> {

  override fun invoke() {
  }
}
