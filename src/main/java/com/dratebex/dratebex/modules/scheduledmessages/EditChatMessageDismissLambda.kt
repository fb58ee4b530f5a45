/*
 * Wraps an optional dismiss callback as a no-argument function; invoking it does nothing when the
 * callback is null.
 */
package com.dratebex.dratebex.modules.scheduledmessages

private class EditChatMessageDismissLambda(private val onDismiss: (() -> Unit)?): () -> Unit {
  override fun invoke() {
    onDismiss?.invoke()
  }
}
