package com.dratebex.androidcoresdk.core.modules.media

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewModel
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider

/**
 * Media library module: photos, videos and albums of the signed-in user, another user, a team or
 * a profile owner. Owns the `media` routes through its navigation provider.
 */
class SYMediaModule(
    private val customNavigationProvider: SYMediaModuleNavigation = SYMediaModuleNavigation(),
) : SYModule(), CustomNavigationProvider by customNavigationProvider, SYApplicationDelegate {

    init {
        customNavigationProvider.theModule = this
    }

    /**
     * One view model per owner, so the routes opened from a media screen find the album it
     * selected.
     */
    private val mediaVMs = HashMap<String, MediaViewModel>()

    fun getMediaVM(
        user: User? = null,
        team: Team? = null,
        ProfileOwner: ProfileOwner? = null,
        moduleId: String? = null,
        contentType: String? = null,
    ): MediaViewModel {
        val key = listOf(user?.userId, team?.id, ProfileOwner?.hashCode(), moduleId, contentType).joinToString("/")
        return mediaVMs.getOrPut(key) { MediaViewModel(team, user, ProfileOwner) }
    }

    override fun onApplicationStart() {
    }

    override fun onSessionStart() {
    }

    override fun onSessionResume() {
    }

    /**
     * The next user starts with their own view models.
     */
    override fun onSessionEnd(logoutToken: String?) {
        mediaVMs.clear()
    }
}
