/*
 * A stateless, no-argument callback that closes the current alert through the shared alert
 * service.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal object CloseAlertAction :
    Function0<Unit> {

  override fun invoke() {
    AlertViewService.shared.close()
  }
}
