package com.dratebex.androidcoresdk.core

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.SYEnvironment
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.network.PersistentCookieStore
import com.dratebex.api.graphql.LoginMutation
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** SYAPI keeps the session cookie a login sets, and it is still there after a restart (a new store on the same preferences). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SYAPICookieSessionTest {

    @Test
    fun loginSessionCookieIsKeptAcrossRestart() = runBlocking {
        val server = StandInServer.start()
        try {
            val user = server.store.createUser("ann@example.com", null, null, null, null)
            user.confirmed = true
            server.store.setPassword(user, "secret1")
            System.setProperty(SYEnvironment.SERVER_PROPERTY, server.baseUrl)
            val context = ApplicationProvider.getApplicationContext<Context>()
            // A phone always has an ANDROID_ID; Robolectric's is unset until given.
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
            CoreSDK.setApplicationContext(context)
            SYApplication.shared.appContext = context

            val response = SYAPI.apolloClient.mutation(
                LoginMutation(userId = Optional.present("ann@example.com"), password = "secret1")
            ).execute()

            assertNull(response.errors)
            assertTrue(SYAPI.getCookies(server.graphqlUrl).isNotEmpty())
            val restarted = PersistentCookieStore(context)
            assertTrue(restarted.get(URI(server.graphqlUrl)).isNotEmpty())
        } finally {
            System.clearProperty(SYEnvironment.SERVER_PROPERTY)
            server.stop()
        }
    }
}
