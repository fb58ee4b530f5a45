package com.dratebex.androidcoresdk.core.service.role

/** A permission a module publishes; roles hold permissions, and two are the same when their ids are. */
interface SYPermission {
    var id: String
}
