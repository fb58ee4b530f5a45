/*
 * Reads notification display fields from a loosely typed map, using safe casts so that a missing
 * or wrongly typed entry becomes null.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

class FCM(fcm: Map<String, Any>) {

    var title: String?
    var body: String?
    var sound: String?
    var badge: Int?
    var alert: Map<String, String>? = null
    var original_body: String?

    init {
        this.sound = fcm["sound"] as? String
        // A badge stored as a String or Long rather than an Int fails the cast and becomes null.
        this.badge = fcm["badge"] as? Int
        this.title = fcm["title"] as? String
        this.body = fcm["body"] as? String
        this.original_body = fcm["original_body"] as? String
    }
}
