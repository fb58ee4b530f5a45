/*
 * Enumerates the three running states an app can be in.
 */
package com.dratebex.androidcoresdk.architecture

enum class AppRunningState {
    inactive,
    foreground,
    background
}
