package com.dratebex.androidcoresdk.core.modules.homefeed

import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import stubs.server.FeedState
import stubs.server.StandInStore
import stubs.server.feed

/** What the feed tests share: users and posts made in the stand-in's store, and calls run as on a phone. */
object FeedTestSupport {
    val store: StandInStore get() = TestBackend.server.store

    fun startServer(deviceId: String) {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, deviceId)
        TestBackend.server
    }

    /** Idles the main looper until [done] holds (at most 10 s). */
    fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Starts a call that reports to a callback and waits for its report. */
    fun awaitCallback(start: ((Error?) -> Unit) -> Unit): Error? {
        var done = false
        var result: Error? = null
        start { result = it; done = true }
        waitFor { done }
        return result
    }

    /** A confirmed user, signed in through the app's session service. */
    fun logIn(email: String): StandInStore.User {
        val user = store.createUser(email, null, null, null, null).also {
            it.confirmed = true
            it.firstName = email.substringBefore("@")
            store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
        // The home feed's own refresh at session start updates the cached posts (a like among
        // them), so the test acts on them once it has ended.
        (SYModuleManager.shared.findModule("SYHomeFeedModule") as? SYHomeFeedModule)?.let { waitFor { !it.feedViewModel.dataSource.fetchInProgress } }
        return user
    }

    fun user(email: String): StandInStore.User = store.createUser(email, null, null, null, null).also { it.confirmed = true }

    /** A post made straight in the store, as another client would have made it. */
    fun post(author: StandInStore.User, team: StandInStore.Team?, message: String): FeedState.Post =
        synchronized(store) { FeedState.Post("p-" + java.util.UUID.randomUUID(), author.id, team?.id, message).also { store.feed.posts.add(it) } }
}
