/*
 * Carries the fetched user and team opt-out settings; both may be null.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

data class OptOutFetchResult(
    var userSettings : UserOptOutSetting?,
    var teamsSettings : List<TeamOptOutSetting>?
)
