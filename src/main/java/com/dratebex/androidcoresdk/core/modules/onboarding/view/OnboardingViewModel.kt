/*
 * Holds the onboarding flow's navigation and progress flags as eight Boolean values, each kept in
 * Compose snapshot state and exposed through a read/write property. Composables that read a
 * property are recomposed when it changes, so setting a flag to true can drive a navigation step
 * or show a progress state. All flags start false. reset clears every flag, and popToRoot does
 * nothing but call reset.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class OnboardingViewModel: ViewModel() {
    /**
     * Backing states are private, so callers change the flags only through the properties below,
     * and each write still notifies Compose readers.
     */
    private val navToTopState = mutableStateOf(false)
    private val runEmailConfirmNavigationState = mutableStateOf(false)
    private val runQRTeamJoinNavigationState = mutableStateOf(false)
    private val runCreatingAccountState = mutableStateOf(false)
    private val runEmailConfirmWithTeamJoinParentRoleNavigationState = mutableStateOf(false)
    private val runEmailConfirmWithTeamJoinOtherRoleNavigationState = mutableStateOf(false)
    private val runCreatePasswordNavigationState = mutableStateOf(false)
    private val runLoginToJoinTeamState = mutableStateOf(false)


    /**
     * The getter and setter pass straight through to the backing state. The other seven properties
     * follow the same pattern.
     */
    var navToTop: Boolean
        get() = navToTopState.value
    set(value) {
        navToTopState.value = value
    }

    var runEmailConfirmNavigation: Boolean
        get() = runEmailConfirmNavigationState.value
        set(value) {
            runEmailConfirmNavigationState.value = value
        }

    var runQRTeamJoinNavigation: Boolean
        get() = runQRTeamJoinNavigationState.value
        set(value) {
            runQRTeamJoinNavigationState.value = value
        }

    var runCreatingAccount: Boolean
        get() = runCreatingAccountState.value
        set(value) { runCreatingAccountState.value = value }

    var runEmailConfirmWithTeamJoinParentRoleNavigation: Boolean
        get() = runEmailConfirmWithTeamJoinParentRoleNavigationState.value
        set(value) {
            runEmailConfirmWithTeamJoinParentRoleNavigationState.value = value
        }

    var runEmailConfirmWithTeamJoinOtherRoleNavigation: Boolean
        get() = runEmailConfirmWithTeamJoinOtherRoleNavigationState.value
        set(value) {
            runEmailConfirmWithTeamJoinOtherRoleNavigationState.value = value
        }

    var runCreatePasswordNavigation: Boolean
        get() = runCreatePasswordNavigationState.value
        set(value) { runCreatePasswordNavigationState.value = value }

    var runLoginToJoinTeam: Boolean
        get() = runLoginToJoinTeamState.value
        set(value) { runLoginToJoinTeamState.value = value }


    /**
     * This has no separate logic, so returning to the root clears all eight flags, including
     * navToTop.
     */
    fun popToRoot() {
        reset()
    }

    /**
     * Sets each flag to false in turn. A flag added to the class must also be cleared here, or it
     * keeps its value after a reset or popToRoot.
     */
    fun reset() {
        navToTop = false
        runEmailConfirmNavigation = false
        runQRTeamJoinNavigation = false
        runCreatingAccount = false
        runEmailConfirmWithTeamJoinParentRoleNavigation = false
        runEmailConfirmWithTeamJoinOtherRoleNavigation = false
        runCreatePasswordNavigation = false
        runLoginToJoinTeam = false
    }
}
