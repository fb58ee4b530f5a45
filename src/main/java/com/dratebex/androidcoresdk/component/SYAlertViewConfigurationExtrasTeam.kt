/*
 * Adapters from the team screens' argument names to the SYAlertViewConfiguration that takes title,
 * message, button labels, handlers, custom content and custom buttons. Each shape only renames its
 * arguments and forwards them by name. It adds no behaviour of its own, so what a button does is
 * decided entirely by the handler passed in, and how the alert looks is decided by the target
 * constructor.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The alert shapes the team screens build: a cancel label/handler is the secondary button, the
// action/submit/confirm/done label/handler the primary one. The shapes with the same parameter
// count differ in their text types, and get their own JVM names.

fun SYAlertViewConfiguration(
    title: String?,
    message: String?,
    cancel: String,
    action: String,
    cancelHandler: () -> Unit,
    actionHandler: () -> Unit
) = SYAlertViewConfiguration(
    title = title,
    message = message,
    secondaryButtonLabel = cancel,
    primaryButtonLabel = action,
    secondaryButtonHandler = cancelHandler,
    primaryButtonHandler = actionHandler
)

/**
 * Unlike the first shape, the title here is non-null. The cancel pair still becomes the secondary
 * button and the submit pair the primary one.
 */
@JvmName("alertCancelSubmitButtons")
fun SYAlertViewConfiguration(
    title: String,
    message: String?,
    cancelButton: String,
    submitButton: String,
    cancelAction: () -> Unit,
    submitAction: () -> Unit
) = SYAlertViewConfiguration(
    title = title,
    message = message,
    secondaryButtonLabel = cancelButton,
    primaryButtonLabel = submitButton,
    secondaryButtonHandler = cancelAction,
    primaryButtonHandler = submitAction
)

/**
 * This is the only shape that sets the button colour: submitColor goes to buttonColor and is
 * Color.Transparent when a caller leaves it out. The description becomes the message.
 */
@JvmName("alertWithDescription")
fun SYAlertViewConfiguration(
    title: String?,
    description: String,
    cancelText: String,
    submitText: String,
    cancel: () -> Unit,
    submit: () -> Unit,
    submitColor: Color = Color.Transparent
) = SYAlertViewConfiguration(
    title = title,
    message = description,
    buttonColor = submitColor,
    secondaryButtonLabel = cancelText,
    primaryButtonLabel = submitText,
    secondaryButtonHandler = cancel,
    primaryButtonHandler = submit
)

/**
 * Title and message are both required here. Cancel and done map to the secondary and primary
 * buttons as in the other shapes.
 */
@JvmName("alertCancelDoneBlocks")
fun SYAlertViewConfiguration(
    title: String,
    message: String,
    cancelText: String,
    doneText: String,
    cancelBlock: () -> Unit,
    doneBlock: () -> Unit
) = SYAlertViewConfiguration(
    title = title,
    message = message,
    secondaryButtonLabel = cancelText,
    primaryButtonLabel = doneText,
    secondaryButtonHandler = cancelBlock,
    primaryButtonHandler = doneBlock
)

/**
 * No message is passed. topView is handed over as the custom content instead, next to the title
 * and the two labelled buttons.
 */
fun SYAlertViewConfiguration(
    topView: @Composable () -> Unit,
    title: String?,
    cancelTitle: String,
    confirmTitle: String,
    cancelAction: () -> Unit,
    confirmAction: () -> Unit
) = SYAlertViewConfiguration(
    title = title,
    customContent = topView,
    secondaryButtonLabel = cancelTitle,
    primaryButtonLabel = confirmTitle,
    secondaryButtonHandler = cancelAction,
    primaryButtonHandler = confirmAction
)

/** Content only; the buttons are whatever [actions] draws (nothing, for an empty lambda). */
fun SYAlertViewConfiguration(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    actions: @Composable () -> Unit
) = SYAlertViewConfiguration(modifier = modifier, customContent = content, customButtons = actions)

/**
 * confirmButton is passed as the custom content and confirmButtonText as the custom buttons. No
 * title, message, labels or handlers are set, so the two lambdas draw and wire everything
 * themselves.
 */
fun SYAlertViewConfiguration(
    confirmButton: @Composable () -> Unit,
    confirmButtonText: @Composable () -> Unit
) = SYAlertViewConfiguration(customContent = confirmButton, customButtons = confirmButtonText)
