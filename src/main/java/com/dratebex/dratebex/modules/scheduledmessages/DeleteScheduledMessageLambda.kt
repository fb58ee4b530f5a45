/*
 * Function object that returns true for a ScheduledMessage whose id equals the id given at
 * construction.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

private class DeleteScheduledMessageLambda(private val deletedMessageId: String): (ScheduledMessage) -> Boolean {
  override fun invoke(it: ScheduledMessage) = it.id == deletedMessageId
}
