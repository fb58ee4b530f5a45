/*
 * Distinguishes alert settings from email settings, in exactly two cases.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

enum class SettingsType(){
    Alerts,
    Email
}
