/*
 * Hands every timeline subscription notification straight to the module's feed view model. This
 * handler keeps no state of its own.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTLSubscriptionResponseHandler
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification

class SYHomeFeedModuleSubscriber(private val module: SYHomeFeedModule): SYTLSubscriptionResponseHandler {
    override fun onTLSubscriptionResponse(noti: SYTimelineNotification) {
        module.feedViewModel.onTimelineChange(noti)
    }

}
