/*
 * Builds and owns the passkey feature. Navigation, login-method and app-lifecycle calls are
 * forwarded to helper objects by delegation, and menu calls go to the account settings provider by
 * hand. The init gives each helper a back reference, so the helpers can reach the module's shared
 * view model, client and coroutine scope. One passkey client is built lazily and reused by the
 * view model and by every campaign runner. The "already invoked" flag is stored in module data, so
 * it lasts beyond the object.
 */
package com.dratebex.dratebex.modules.passkey

import android.annotation.SuppressLint
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItem
import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItemProvider
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.dratebex.modules.passkey.Infrastructure.SYPasskeyEndpoints
import com.dratebex.dratebex.modules.passkey.Infrastructure.SYPasskeyServer
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyEndpoints
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyPlatformController
import com.dratebex.dratebex.modules.passkey.SYPasskey.PasskeyAndroidController
import com.dratebex.dratebex.modules.passkey.SYPasskey.SYPasskeyClient
import com.dratebex.dratebex.modules.passkey.View.PasskeyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SYPasskeyModule(
    val accountSettingsProvider: SYPasskeyAccountSettingsProvider = SYPasskeyAccountSettingsProvider(),
    val navigationProvider: SYPasskeyNavigationProvider = SYPasskeyNavigationProvider(),
    val loginMethodProvider: SYPasskeyLoginMethodProvider = SYPasskeyLoginMethodProvider(),
    private val appDelegate: SYPasskeyModuleAppDelegate = SYPasskeyModuleAppDelegate(),
    ): SYModule(),
    AccountSettingMenuItemProvider,
    CustomNavigationProvider by navigationProvider,
    SYLoginMethodProvider by loginMethodProvider,
    SYApplicationDelegate by appDelegate{

    /**
     * Cached client. It stays null until makePasskeyClient succeeds.
     */
    private var passkeyClient: SYPasskeyClient? = null
    /**
     * The app delegate launches campaigns in this scope and cancels its children at session end.
     * It is not tied to any Android lifecycle.
     */
    val customScope = CoroutineScope(Job())
    /**
     * Preference key under which hasBeenInvoked is saved.
     */
    internal val dataKey: String = "hasBeenInvoked"
    /**
     * Set only in init. If no client could be made then, this stays null, and the passkey login
     * button stays hidden for the life of the module.
     */
    var passkeyViewModel: PasskeyViewModel? = null
        private set

    /**
     * The back references are set before makeViewModel runs, so helpers already see this module
     * when the view model is created.
     */
    init {
        accountSettingsProvider.theModule = this
        navigationProvider.theModule = this
        loginMethodProvider.theModule = this
        appDelegate.theModule = this
        passkeyViewModel = makeViewModel()
    }

    override fun menuItems(): List<AccountSettingMenuItem> {
        return accountSettingsProvider.menuItems()
    }

    override fun viewPath(menuItem: AccountSettingMenuItem): String {
        return accountSettingsProvider.viewPath(menuItem)
    }

    @SuppressLint("NewApi")
    private fun makeController(): PasskeyPlatformController? {
        // The context is only checked for presence, not passed on. Without it, no controller is
        // made, so no client is made either.
        val appContext = SYApplication.shared.appContext ?: return null
        return PasskeyAndroidController()
    }

    private fun makeEndpoints(): PasskeyEndpoints {
        return SYPasskeyEndpoints()
    }

    private fun makeServer(): SYPasskeyServer {
        return SYPasskeyServer(makeEndpoints())
    }

    private fun makeViewModel(): PasskeyViewModel? {
        // The single client serves as the registration, authentication and management use case.
        val client = makePasskeyClient() ?: return null
        return PasskeyViewModel(
            registrationUseCase = client,
            authenticationUseCase = client,
            managementUseCase = client,
            theModule = this
        )
    }

    fun makePasskeyCampaignRunner(): SYPasskeyCampaignRunner? {
        val client = makePasskeyClient() ?: return null
        return SYPasskeyCampaignRunner(module = this, passkeyClient = client)
    }

    /**
     * If no context exists on the first call, the result is null and nothing is cached. A later
     * call, once a context exists, builds and caches the client, and calls after that return the
     * same instance.
     */
    fun makePasskeyClient(): SYPasskeyClient? {
        passkeyClient?.let {
            return it
        }

        val controller = makeController() ?: return null
        passkeyClient =
            SYPasskeyClient(
                passkeyServer = makeServer(),
                platformController = controller
            )
        return passkeyClient
    }

    /**
     * The app delegate calls this at session end, after cancelling pending campaigns and clearing
     * the flag.
     */
    fun reset(){
        passkeyViewModel?.reset()
    }

    /**
     * The value is stored as the text "true" or "false". Missing data, or any other value, reads
     * as false.
     */
    var hasBeenInvoked: Boolean
        get() = loadModuleData()?.valueFor(dataKey) == "true"
        set(value) { saveModuleData(SYModuleData(listOf(SYModulePreference(dataKey,value.toString())))) }
}
