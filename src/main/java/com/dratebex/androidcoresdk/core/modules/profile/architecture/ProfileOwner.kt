/*
 * Base view model for the owner of a profile, whose members return fallbacks that subclasses
 * override. ownerInfo is held in Compose state so readers recompose when it changes, while
 * ownerAvailable is a plain field. The other members report no name, URLs or IDs, deny posting and
 * editing, and treat the profile as private, and the fetch and remove calls do nothing.
 */
package com.dratebex.androidcoresdk.core.modules.profile.architecture

import androidx.lifecycle.ViewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import androidx.navigation.NavController
import androidx.navigation.NavHostController

open class ProfileOwner: ViewModel() {

    private val ownerInfoState = mutableStateOf<Any?>(null)
    var ownerInfo: Any?
        get() = ownerInfoState.value
        set(value) { ownerInfoState.value = value }

    var ownerAvailable = false

    /**
     * The base getter builds a new state on each read, so nothing written to it is kept.
     */
    open val ownerNameState: MutableState<String?> get() = mutableStateOf("")
    open fun getProfileViewModel(navController: NavHostController): ProfileViewModel? { return null }
    open val profileImageUrlState: MutableState<String?> get() = mutableStateOf(null)
    open val coverImageUrlState: MutableState<String?> get() = mutableStateOf(null)
    open fun canPost(): Boolean { return false }
    open val isOwnerAvailable: Boolean get() = false
    open val profileID: String? get() = null
    open val orgID: String? get() = null
    open fun getProfileImageUrl(transcoding: String): String? { return null }
    open val profileImageType: String? get() = null
    open val coverImageType: String? get() = null
    open fun canEditProfile(): Boolean { return false }
    open fun ownerFetchErrorMessage(): String { return "Unknown error" }
    open suspend fun fetchOwnerInfo(refresh: Boolean = false): Error? { return null }
    open fun showProfileBadge(): Boolean { return false }
    /**
     * The true default makes ProfileViewModel.canAccessProfile return false unless this is
     * overridden.
     */
    open val isPrivateProfile: Boolean get() = true
    open suspend fun removeProfileImage() {}
    open suspend fun removeCoverImage(teamId: String? = null) {}

}
