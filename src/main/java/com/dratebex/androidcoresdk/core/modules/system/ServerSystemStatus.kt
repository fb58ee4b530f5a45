package com.dratebex.androidcoresdk.core.modules.system

/**
 * The last server status read from the status file; the servers count as up until told otherwise.
 */
class ServerSystemStatus {
    var isOK: Boolean = true
    var message: String? = null
    var url: String? = null
}
