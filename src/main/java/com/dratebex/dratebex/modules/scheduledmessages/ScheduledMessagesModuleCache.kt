/*
 * Cache extension whose scheduled messages live in a companion map keyed by string, so every
 * instance shares one store, and clearing the cache empties it.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.service.SYCacheExtension
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

class ScheduledMessagesModuleCache : SYCacheExtension {

    var theModule: ScheduledMessagesModule? = null

    companion object {
        var scheduledMessages = mutableMapOf<String, ScheduledMessage>()
    }

    override fun syCacheClear() {
        scheduledMessages.clear()
    }
}
