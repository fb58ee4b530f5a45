package com.dratebex.androidcoresdk.core.modules.timelineSubscription

/**
 * One change of the timeline: operationType is "insert", "update" or "delete".
 */
class SYTimelineNotification(params: Map<String, Any?>) {
    val postId: String? = params["postId"] as? String
    val operationType: String? = params["operationType"] as? String
    val teamId: String? = params["teamId"] as? String
}
