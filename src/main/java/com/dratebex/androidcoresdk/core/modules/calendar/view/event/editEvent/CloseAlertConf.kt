/*
 * Holds a private lambda that asks the shared AlertViewService to close its alert.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

private val CloseAlertConf = { AlertViewService.shared.close() }
