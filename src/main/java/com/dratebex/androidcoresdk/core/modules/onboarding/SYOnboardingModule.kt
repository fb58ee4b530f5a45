/*
 * Coordinates the onboarding flow: it reacts to app and session lifecycle events, decides which
 * deeplinks it takes, and turns them into state on three lazily created view models that the
 * onboarding screens read. At app start it may import cookies and loads a remote flag into the
 * signup view model in the background. When a deeplink is handled, it is parsed into the signup
 * view model, the onboarding stack is popped to root, and a navigation flag is set on the main
 * thread after a delay. After sign-in, postProcessingForTeamJoin either shows a team-join success
 * modal or joins through the network first. Ending a session resets all three view models.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding

import android.widget.Toast
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.modules.onboarding.view.LoginViewModel
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OnboardingView
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OnboardingViewModel
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SignupViewModel
import com.dratebex.androidcoresdk.core.modules.team.teamJoin.view.TeamJoinSuccessView
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.TeamCodeFormatter
import com.dratebex.api.graphql.GetRemoteConfigInfoOpenQuery
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SYOnboardingModule() : SYModule(), SYApplicationDelegate, SYDeepLinkHandler {

    /**
     * The scope names no dispatcher, so plain launch calls run on Dispatchers.Default, and
     * main-thread work must switch with Dispatchers.Main or withContext.
     */
    val customScope = CoroutineScope(Job())
    val signupViewModel  by lazy { SignupViewModel() }
    /**
     * The saved lastLoginId is read once, when this view model is first used, and passed only to
     * its constructor. It is null when no module data was saved.
     */
    val loginViewModel  by lazy {
        val data = this.loadModuleData()
        LoginViewModel(
            data?.valueFor("lastLoginId")
        )
    }
    val onboardingViewModel by lazy { OnboardingViewModel() }

    override fun onApplicationStart() {
        // The cookie import runs only on the first start after the upgrade that the flag reports.
        if (SYAPI.isFirstRunAfterUpgradingFromReactApp) {
            SYAPI.importReactAppCookies()
        }
        // This returns at once. The remote flag reaches the signup view model later, or never if
        // the query fails.
        this.fetchSmsSignupConfig()
    }

    override fun onSessionStart() {
    }

    override fun onSessionEnd(logoutToken: String?) {
        this.reset()
    }

    override fun onSessionResume() {
    }

    /**
     * Signup links are accepted whatever the session state, unless their operation is apple.html.
     * Team, group and join links are accepted only while no user is signed in.
     */
    override fun canHandle(deeplink: SYDeeplink): Boolean {
        if(deeplink.module == "signup" && deeplink.operation != "apple.html"){
            // check sy://signup/apple.html
            return true
        }
        if(Session.shared.currentUser == null){
            // team or group join link
            if(deeplink.module == "team" && deeplink.operation == "join.html" || deeplink.module == "group" && deeplink.operation == "join.html"){
                return true
            }
            if(deeplink.module == "join"){
                // invite deeplink sy://join/...
                return true
            }
        }
        return false
    }

    override fun handle(deeplink: SYDeeplink): Boolean {
        // Parsing runs first for every link, so teamSignupCode and the role field come from this
        // link before any branch below reads them.
        this.signupViewModel.parseDeeplink(deeplink)

        // Example: with no user signed in and a link whose module is join, a null teamSignupCode
        // returns false, but the view model has already been updated by the parse above.
        if(Session.shared.currentUser == null && (deeplink.operation == "join.html" || deeplink.module == "join")){
            val code = this.signupViewModel.teamSignupCode ?: return false
            this.signupViewModel.teamJoinDeeplink = deeplink
            SYAnnotatedString.updateTextFieldValue(
                this.signupViewModel.accessCodeField.inputText,
                TeamCodeFormatter.shared.parse(code)
            )
            // The stack is popped at once, and the QR team-join flag is set on the main thread
            // only 500 ms later.
            this.onboardingViewModel.popToRoot()
            this.customScope.launch(Dispatchers.Main) {
                delay(500)
                this@SYOnboardingModule.onboardingViewModel.runQRTeamJoinNavigation = true
            }
            return true
        }
        // A confirm link while a user is signed in only shows a toast. It returns false and leaves
        // the navigation untouched.
        if(deeplink.operation == "confirm.html" && Session.shared.currentUser != null){
            Toast.makeText(
                SYApplication.shared.appContext,
                "Please logout to continue",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        this.onboardingViewModel.popToRoot()
        // The two checks are independent: the key nextStep must exist, and any parameter, not only
        // nextStep, may hold the value teamJoin.
        if(deeplink.params.containsKey("nextStep") && deeplink.params.containsValue("teamJoin"))
            this.customScope.launch(Dispatchers.Main) {
                delay(1000)
                // The role is read after the 1000 ms delay and must equal "parent" exactly. Any
                // other text, including an empty field, takes the other-role navigation.
                if(this@SYOnboardingModule.signupViewModel.teamMemberRoleField.inputText.value.annotatedString.text == "parent") {
                    this@SYOnboardingModule.onboardingViewModel.runEmailConfirmWithTeamJoinParentRoleNavigation = true
                } else {
                    this@SYOnboardingModule.onboardingViewModel.runEmailConfirmWithTeamJoinOtherRoleNavigation = true
                }
            }
        else{
            this.customScope.launch(Dispatchers.Main) {
                delay(1000)
                this@SYOnboardingModule.onboardingViewModel.runEmailConfirmNavigation = true
            }
        }
        return true
    }

    /**
     * Built once on first access from the modules registered at that time. Modules added later are
     * not included.
     */
    val loginProviders : List<SYLoginMethodProvider> by lazy {
        SYModuleManager.shared.modules.mapNotNull { it as? SYLoginMethodProvider }
    }

    @Composable
    fun onboardingView(navController: NavController) {
        OnboardingView(
            onLoginTap = {
                navController.navigate("login")
            }, onCodeTap = {
                navController.navigate("teamcode")
            }
        )
    }

    private fun fetchSmsSignupConfig(){

        customScope.launch {
            try {
                val result = SYAPI.apolloClient.query(
                    GetRemoteConfigInfoOpenQuery(
                        featureId = "sms_signup_disabled"
                    )
                ).execute()
                // A missing data object or a null isOn counts as false.
                val isOn = result.data?.remoteConfigInfoOpen?.isOn ?: false

                withContext(Dispatchers.Main) {
                    this@SYOnboardingModule.signupViewModel.smsSignupDisabled = isOn
                }
            }
            catch (exp: java.lang.Exception){}
        }
    }

    private fun joinTeamAfterSignIn() {
        customScope.launch {

            try{
                // if there is code
                val code = this@SYOnboardingModule.signupViewModel.teamSignupCode
                // A parsed code takes precedence over an invite token.
                val team = if(code != null) {
                    TeamService.shared.joinTeamByCode(code)
                }else{
                    // With neither a code nor a token this returns early, but the finally block
                    // still resets the signup view model.
                    val token = signupViewModel.teamJoinToken ?: return@launch
                    TeamService.shared.acceptTeamInvite(token = token)
                }

                // A null team becomes an exception, so the user sees a toast with the message
                // "Failed to join the team".
                if(team != null)
                    showSignupTeamJoinSuccessModal(team)
                else
                    throw Exception("Failed to join the team")

            } catch (exp: java.lang.Exception) {
                withContext(Dispatchers.Main){
                    Toast.makeText(
                        SYApplication.shared.appContext,
                        exp.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } finally {
                // Runs after success, failure or the early return, so join data from the link is
                // never reused.
                this@SYOnboardingModule.signupViewModel.reset(true)
            }
        }
    }

    /**
     * A team already found from an access code skips the network and shows the modal directly. A
     * pending join deeplink triggers the join. With neither, nothing happens.
     */
    fun postProcessingForTeamJoin(){
        val team = this.signupViewModel.accessCodeTeam
        if(team != null){
            this.showSignupTeamJoinSuccessModal(team)
        }
        else if(this.signupViewModel.teamJoinDeeplink != null){
            this.joinTeamAfterSignIn()
        }
    }

    private fun showSignupTeamJoinSuccessModal(team: Team) {
        val configuration = SYAlertViewConfiguration(
            customContent = {
                TeamJoinSuccessView(
                    teamName = team.name.value,
                    teamType = team.teamType ?: Team.TeamType.team,
                    onClick = {
                        AlertViewService.shared.close()
                        this.customScope.launch(Dispatchers.Main) {
                            // Example: a team with id 42 opens destination "team/42", after the
                            // alert has been closed.
                            NavigationService.shared.navigateTo(
                                destination = "team/${team.id}"
                            )
                        }
                    }
                )
            },
            // The success view draws its own button: the alert adds none.
            customButtons = {},

        )
        AlertViewService.shared.open(configuration)
    }

    /**
     * Touching loginViewModel here creates it if it has not been used yet, which reads the saved
     * login id.
     */
    fun reset(){
        this.loginViewModel.reset()
        this.signupViewModel.reset(true)
        this.onboardingViewModel.reset()
    }

    // stores the last used login id
    fun setLastLoginId(loginId: String) {
        // Only the lastLoginId preference is written. loginViewModel reads it on its first
        // creation.
        this.saveModuleData(
            SYModuleData(
                preferences = listOf(
                    SYModulePreference("lastLoginId", loginId)
                )
            )
        )
    }
}
