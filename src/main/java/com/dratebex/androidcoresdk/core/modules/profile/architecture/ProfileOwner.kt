package com.dratebex.androidcoresdk.core.modules.profile.architecture

import androidx.lifecycle.ViewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import androidx.navigation.NavController

/**
 * Base owner with inert defaults: unless a subclass overrides them, it cannot post or edit, and
 * its profile counts as private.
 */
open class ProfileOwner: ViewModel() {

    /**
     * Held in Compose state so composables reading ownerInfo recompose when it is replaced.
     */
    private val ownerInfoState = mutableStateOf<Any?>(null)
    var ownerInfo: Any?
        get() = ownerInfoState.value
        set(value) { ownerInfoState.value = value }

    var ownerAvailable = false

    /**
     * Each default call builds a fresh state, so writes to one returned instance are not seen
     * through later calls.
     */
    open fun getOwnerNameState(): MutableState<Any?> { return mutableStateOf("") }
    // open fun getProfileViewModel(navController: NavController): ProfileViewModel? { return null } // joins when built
    open fun getProfileImageUrlState(): MutableState<Any?> { return mutableStateOf(null) }
    open fun getCoverImageUrlState(): MutableState<Any?> { return mutableStateOf(null) }
    open fun canPost(): Boolean { return false }
    open fun isOwnerAvailable(): Boolean { return false }
    open fun getProfileID(): String? { return null }
    open fun getOrgID(): String? { return null }
    open fun getProfileImageUrl(transcoding: String): String? { return null }
    open fun getProfileImageType(): String? { return null }
    open fun getCoverImageType(): String? { return null }
    open fun canEditProfile(): Boolean { return false }
    open fun ownerFetchErrorMessage(): String { return "Unknown error" }
    open suspend fun fetchOwnerInfo(refresh: Boolean = false): Error? { return null }
    open fun showProfileBadge(): Boolean { return false }
    open fun isPrivateProfile(): Boolean { return true }
    open suspend fun removeProfileImage() {}
    open suspend fun removeCoverImage(teamId: String? = null) {}

}
