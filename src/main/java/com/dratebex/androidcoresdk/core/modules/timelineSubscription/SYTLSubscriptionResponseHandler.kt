/*
 * Implemented by modules to receive each timeline change forwarded by the subscription module.
 */
package com.dratebex.androidcoresdk.core.modules.timelineSubscription

interface SYTLSubscriptionResponseHandler {
    fun onTLSubscriptionResponse(noti: SYTimelineNotification)
}
