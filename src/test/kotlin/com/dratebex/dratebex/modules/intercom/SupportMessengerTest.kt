package com.dratebex.dratebex.modules.intercom

import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's support item opens the messenger, signed in as the app's user. */
@RunWith(RobolectricTestRunner::class)
class SupportMessengerTest {

    @Test
    fun supportItemOpensTheMessengerAsTheSignedInUser() {
        val store = TestBackend.server.store
        val sue = store.createUser("sue@example.com", null, null, null, null).also {
            it.confirmed = true
            store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = "sue@example.com", password = "secret1") })
        // The session's start signs the user in to the messenger, with the identity hash the server gives.
        val until = System.currentTimeMillis() + 10_000
        while (Intercom.client().userHash == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(sue.id, Intercom.client().userId)
        assertFalse(Intercom.client().userHash.isNullOrEmpty())

        // The drawer hands a tap on an item without a route to its provider, as SlideMenu does.
        val module = SYModuleManager.shared.modules.filterIsInstance<SYIntercomModule>().single()
        val item = module.menuItem()
        assertEquals("", item.provider.menuItemPath())
        assertEquals("Support", item.title)
        item.provider.onSingleTap(false)
        assertTrue(Intercom.client().isMessengerVisible)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "support-test")
            TestBackend.server
        }
    }
}
