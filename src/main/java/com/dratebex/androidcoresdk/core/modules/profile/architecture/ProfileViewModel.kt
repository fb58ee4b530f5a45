/*
 * Base view model for a profile screen, built around a ProfileOwner that supplies the profile's
 * data and access rules. Screen state such as the selected tab, child feed and media view models,
 * error, upload progress and refresh flags lives in Compose state behind plain properties, so
 * composables that read them recompose on change. Subclasses supply the tabs and their content
 * through the open composable hooks, which default to none. onRefresh drives pull to refresh by
 * setting listRefreshing around the subclass's refreshChildView.
 */
package com.dratebex.androidcoresdk.core.modules.profile.architecture

import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardEventHandler

import androidx.navigation.NavController

/**
 * owner is a var, so assigning a new owner switches the profile, and canAccessProfile reads it on
 * each call.
 */
open class ProfileViewModel(var owner: ProfileOwner): ViewModel() {

    fun canAccessProfile(): Boolean { return !owner.isPrivateProfile }
    open fun hasFollowerCount(): Boolean { return false }
    @Composable open fun followerCountView(): Any? { return null }

    private val selectedTabState = mutableStateOf(0)
    var selectedTab: Int
        get() = selectedTabState.value
        set(value) { selectedTabState.value = value }

    private val feedVMState = mutableStateOf<FeedViewModel?>(null)
    var feedVM: FeedViewModel?
        get() = feedVMState.value
        set(value) { feedVMState.value = value }

    private val fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) { fetchingInProgressState.value = value }

    private val mediaVMState = mutableStateOf<MediaViewModel?>(null)
    var mediaVM: MediaViewModel?
        get() = mediaVMState.value
        set(value) { mediaVMState.value = value }

    private val errorState = mutableStateOf<Error?>(null)
    var error: Error?
        get() = errorState.value
        set(value) { errorState.value = value }

    /**
     * Float-specialised state avoids boxing each progress update, and both progress values start
     * at 0.
     */
    private val coverImageUploadProgressState = mutableFloatStateOf(0f)
    var coverImageUploadProgress: Float
        get() = coverImageUploadProgressState.floatValue
        set(value) { coverImageUploadProgressState.floatValue = value }

    private val profileImageUploadProgressState = mutableFloatStateOf(0f)
    var profileImageUploadProgress: Float
        get() = profileImageUploadProgressState.floatValue
        set(value) { profileImageUploadProgressState.floatValue = value }

    private val listRefreshingState = mutableStateOf(false)
    var listRefreshing: Boolean
        get() = listRefreshingState.value
        set(value) { listRefreshingState.value = value }

    private val preventTabResetState = mutableStateOf(false)
    var preventTabReset: Boolean
        get() = preventTabResetState.value
        set(value) { preventTabResetState.value = value }


    private val showCoverAreaState = mutableStateOf(true)
    var showCoverArea: Boolean
        get() = showCoverAreaState.value
        set(value) { showCoverAreaState.value = value }



    /**
     * These three are plain fields, not Compose state, so changing them does not by itself trigger
     * recomposition.
     */
    var selectedPost: Post? = null
    var isAlertActive = false
    var showCustomAlertView: Boolean = false

    @Composable open fun profileContentViewTopView(index: Int, controller: NavController): Any? { return null }
    open fun profileContentViewTopViewHeight(index: Int): Int { return 0 }
    open fun profileMenuItem(): (@Composable () -> Unit)? { return null }
    open fun onAppear() {}
    open fun onDisappear() {}

    /**
     * Pull to refresh: the selected child view is fetched again while the indicator shows.
     */
    fun onRefresh() {
        // Set before launching so the indicator appears at once rather than after the coroutine
        // starts.
        listRefreshing = true
        viewModelScope.launch {
            refreshChildView()
            // Cleared only after refreshChildView returns, and if the view model's scope is
            // cancelled during the refresh this line does not run.
            listRefreshing = false
        }
    }

    /**
     * The empty default yields no tabs, and subclasses list one ProfileContentViewInfo per tab.
     */
    @Composable open fun profileContentViews(): Array<ProfileContentViewInfo> { return arrayOf() }
    @Composable open fun profileContentView(index: Int, controller: NavController): Any? { return null }

    /**
     * The base only prints a reminder to standard output and reports no error.
     */
    open suspend fun refreshChildView(): Error? { kotlin.io.print("Implement refreshChildView"); return null }
    open fun onTapContentViewTab(index: Int, isActiveTab: Boolean): Unit {  }

    var postCardEventHandler = PostCardEventHandler()
}
