/*
 * Checks that the pro permissions and the dark theme follow the plan that the test backend reports
 * for the signed-in user. Each test signs in a fresh confirmed user and changes the backend's
 * billing state. It then either announces a finished purchase through the IAP service or calls the
 * permission refresh directly. A purchase notice does its work off the test thread, so awaitPlan
 * idles the main looper until the expected permission state shows up. Only then do the assertions
 * read the shared role service.
 */
package com.dratebex.androidcoresdk.core.service.IAP

import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.role.SYPermissionAdapter
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.theme.syDarkTheme
import com.dratebex.androidcoresdk.theme.syLightTheme
import com.dratebex.call
import com.dratebex.dratebex.modules.promedia.ProMediaPermission
import com.dratebex.dratebex.modules.proplan.DarkModePreference
import com.dratebex.dratebex.modules.proplan.ProPlanModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.billingState

/**
 * A finished purchase refreshes the plan and with it the permissions: the pro features
 * come only with a purchase the store holds (here recorded by the test), and go when it lapses;
 * the dark theme preference counts only on the pro plan.
 */
@RunWith(RobolectricTestRunner::class)
class PlanChangeTest {
    /**
     * A getter, so each use reads the store from the shared backend again instead of holding the
     * first one.
     */
    private val store get() = TestBackend.server.store

    /**
     * Reads the live permission set of the shared role service, so it reflects whatever the last
     * refresh installed.
     */
    private fun canDownload() = SYRoleService.shared.hasPermission(ProMediaPermission.ENHANCED_MEDIA_DOWNLOAD)

    /** Lets the purchase notice run its refresh and plan change until [done] or 10 s. */
    private fun awaitPlan(done: () -> Boolean) {
        // The loop has no failure of its own: on timeout it just returns, and the assertTrue or
        // assertFalse that follows reports the miss.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // Runs the work that has been posted to the Robolectric main looper, where the plan
            // change lands; the short sleep lets any background work move forward between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun purchaseGrantsProAndItsLapseTakesItBack() {
        val user = store.createUser("buyer@example.com", null, null, null, null).also {
            it.confirmed = true
            store.setPassword(it, "secret1")
        }
        // The test expects the login call to come back null.
        assertNull(call { SessionService.shared.login(userId = "buyer@example.com", password = "secret1") })
        // Refreshes once before the purchase so the starting state is known to be without the
        // download permission.
        call { SYPermissionAdapter.updateActiveFeatures() }
        assertFalse(canDownload())

        // Records the purchase in the backend first, so the refresh that the notice starts finds
        // it.
        store.billingState.purchases.add(user.id)
        SYIAPService.shared.notifyPurchaseComplete(Unit)
        awaitPlan { canDownload() }
        // The refresh also marked the user as pro on the backend side, not just on the device.
        assertTrue(user.id in store.billingState.proUsers)
        assertTrue(canDownload())

        store.billingState.purchases.remove(user.id)
        SYIAPService.shared.notifyPurchaseComplete(Unit)
        // Without a purchase in the store the refresh answers unpaid, and the pro features go.
        awaitPlan { !canDownload() }
        assertFalse(user.id in store.billingState.proUsers)
        assertFalse(canDownload())
    }

    @Test
    fun darkModeIsAProFeature() {
        val user = store.createUser("dark@example.com", null, null, null, null).also {
            it.confirmed = true
            store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = "dark@example.com", password = "secret1") })
        // Exactly one ProPlanModule must be registered, or single() throws.
        val themes = SYModuleManager.shared.modules.filterIsInstance<ProPlanModule>().single().themeProvider
        call { SYPermissionAdapter.updateActiveFeatures() }
        themes.saveThemePreference(DarkModePreference.Dark)
        // With the Dark preference saved and even a dark system, a non-pro user still resolves to
        // the light theme.
        assertEquals(syLightTheme, themes.resolveTheme(isSystemDark = true))

        // Sets pro directly on the backend without a purchase, then refreshes the features by
        // hand.
        store.billingState.proUsers.add(user.id)
        call { SYPermissionAdapter.updateActiveFeatures() }
        // Asking with a light system proves the saved preference, not the system setting, now
        // picks the dark theme.
        assertEquals(syDarkTheme, themes.resolveTheme(isSystemDark = false))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Fixes the device's ANDROID_ID before the backend is first touched.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "plan-test")
            // Reading the server once makes it exist before any test of the class runs.
            TestBackend.server
        }
    }
}
