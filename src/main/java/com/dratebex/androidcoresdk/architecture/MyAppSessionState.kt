/*
 * Enumerates the four connection states of an app session.
 */
package com.dratebex.androidcoresdk.architecture

enum class MyAppSessionState {
    connecting,
    error,
    connected,
    disconnected
}
