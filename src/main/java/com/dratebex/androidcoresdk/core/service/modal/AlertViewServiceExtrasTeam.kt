package com.dratebex.androidcoresdk.core.service.modal

import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration

/** Opens a plain alert with the given title and message and one OK button that closes it. */
fun AlertViewService.show(title: String, message: String?) {
    open(
        SYAlertViewConfiguration(
            title = title,
            message = message,
            primaryButtonLabel = "OK",
            primaryButtonHandler = { close() }
        )
    )
}

fun AlertViewService.open(configuration: SYAlertViewConfiguration) = open(conf = configuration)
