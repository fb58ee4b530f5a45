/*
 * Exercises the link service against three registered handler modules: it parses link strings into
 * module, operation and params, asks the modules in order, and holds links back until the main
 * view is ready. Registration order is refusing, then team, then greedy, and the dispatch test
 * depends on that order. Each test gets new module instances, which are added before it and
 * removed after it. The shared deep link manager is cleared after each test, so held links do not
 * leak into the next one.
 */
package com.dratebex.androidcoresdk.core.service.deeplink

import android.app.Application
import android.os.Looper
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SYLinkingServiceTest {
    /** A module that handles the "team" links. */
    class TeamLinks : SYModule(), SYDeepLinkHandler {
        /**
         * Records every link it is handed, in arrival order.
         */
        val handled = mutableListOf<SYDeeplink>()

        override fun canHandle(deeplink: SYDeeplink) = deeplink.module == "team"

        /**
         * List add always returns true, so this handler reports every link as handled.
         */
        override fun handle(deeplink: SYDeeplink): Boolean = handled.add(deeplink)
    }

    /** Sees every link but acts on none. */
    class Refusing : SYModule(), SYDeepLinkHandler {
        var seen = 0

        override fun canHandle(deeplink: SYDeeplink) = true

        /**
         * Counts the call but reports false, so dispatch moves on to the next module.
         */
        override fun handle(deeplink: SYDeeplink): Boolean {
            seen++
            return false
        }
    }

    /** Would act on every link, but comes last. */
    class Greedy : SYModule(), SYDeepLinkHandler {
        var seen = 0

        override fun canHandle(deeplink: SYDeeplink) = true

        /**
         * Counts the call and claims the link; a nonzero count shows dispatch got past earlier
         * modules.
         */
        override fun handle(deeplink: SYDeeplink): Boolean {
            seen++
            return true
        }
    }

    private val refusing = Refusing()
    private val module = TeamLinks()
    private val greedy = Greedy()
    private val service = SYLinkingService()

    @Before
    fun register() = listOf(refusing, module, greedy).forEach { SYModuleManager.shared.addModule(it) }

    @After
    fun unregister() {
        listOf(refusing, module, greedy).forEach { SYModuleManager.shared.removeModule(it) }
        // Drops links still held by the shared manager so a later test does not see them.
        SYDeeplinkManager.shared.cleanupPendingDeepLinks()
    }

    @Test
    fun linksAreReadAsModuleOperationAndParams() {
        // In the sy scheme the host is the module and the path is the operation; query values are
        // percent-decoded, so "ab%20c" becomes "ab c".
        val join = service.deeplinkFrom("sy://team/join.html?token=ab%20c&showUI=true")!!
        assertEquals("team", join.module)
        assertEquals("join.html", join.operation)
        assertEquals(mapOf("token" to "ab c", "showUI" to "true"), join.params)

        // For web links the first path segment is the module, and with no further segment the
        // operation is "default".
        val web = service.deeplinkFrom("https://www.teamhub.example/calendar?eid=7&a=yes")!!
        assertEquals("calendar", web.module)
        assertEquals("default", web.operation)
        assertEquals("7", web.params["eid"])

        assertEquals("join", service.deeplinkFrom("sy://join?signupCode=ABCD1234")!!.module)
        // Other hosts, and the known host with an empty path, give null.
        assertNull(service.deeplinkFrom("https://elsewhere.example/team/join.html"))
        assertNull(service.deeplinkFrom("https://www.teamhub.example/"))
    }

    @Test
    fun onlyLinksAModuleHandlesAreDeepLinks() {
        // Both of these accept every link, so they are removed to let only TeamLinks decide.
        listOf(refusing, greedy).forEach { SYModuleManager.shared.removeModule(it) }
        assertTrue(service.isDeepLink("https://teamhub.example/team/teamPosts.html?id=1&postId=2"))
        assertFalse(service.isDeepLink("https://www.teamhub.example/legal/terms-of-use"))
        assertFalse(service.isDeepLink("https://maps.google.com/maps/search/x"))
    }

    @Test
    fun theFirstModuleThatActsOnALinkEndsIt() {
        // Marks the main view ready first, so the link is dispatched at once instead of being
        // held.
        service.onMainViewReady()
        assertTrue(service.handleDeepLink("sy://team/teamPosts.html?id=1&postId=2"))
        // Refusing, first in order, saw the link and declined; TeamLinks took it; Greedy was never
        // asked.
        assertEquals(1, refusing.seen)
        assertEquals(1, module.handled.size)
        assertEquals(0, greedy.seen)
    }

    @Test
    fun linksWaitForTheMainViewAndForSignIn() {
        // Returns true although nothing has run yet: before the main view is ready the link is
        // held.
        assertTrue(service.handleDeepLink("sy://team/join.html?token=t1"))
        assertTrue(module.handled.isEmpty())
        service.onMainViewReady()
        assertEquals(listOf("t1"), module.handled.map { it.params["token"] })

        SYDeeplinkManager.shared.deeplinkToHandleAfterSignin = service.deeplinkFrom("sy://team/join.html?token=t2")
        service.replayPendingDeeplinksAfterSignin()
        // The replay is delivered through the main looper, so it has to be idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("t1", "t2"), module.handled.map { it.params["token"] })
        assertNull(SYDeeplinkManager.shared.deeplinkToHandleAfterSignin)
        // A link that does not parse is rejected with false.
        assertFalse(service.handleDeepLink("https://elsewhere.example/team/join.html"))
    }
}
