package com.dratebex.androidcoresdk.core

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.Optional
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.network.PersistentCookieStore
import com.dratebex.api.graphql.GetProfileQuery
import com.dratebex.api.graphql.LoginMutation
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's GraphQL client (SYAPI) against the stand-in server: operations, parsed data, errors, the cookie session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SYAPICookieSessionTest {
    /**
     * Shared with every test class in the same class loader and started on first use, so the store
     * keeps users made by earlier tests.
     */
    private val server = TestBackend.server
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun app() {
        // A phone always has an ANDROID_ID; Robolectric's is unset until given.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        CoreSDK.setApplicationContext(context)
        SYApplication.shared.appContext = context
    }

    /**
     * Confirmed and given the password the tests log in with; the created user is returned so its
     * id can be compared with what the server sends back.
     */
    private fun user(email: String, first: String) = server.store.createUser(email, null, null, null, null).also {
        it.confirmed = true
        it.firstName = first
        server.store.setPassword(it, "secret1")
    }

    @Test
    fun loginSessionCookieIsKeptAcrossRestart() = runBlocking {
        user("ann@example.com", "Ann")

        val response = SYAPI.apolloClient.mutation(
            LoginMutation(userId = Optional.present("ann@example.com"), password = "secret1")
        ).execute()

        assertNull(response.errors)
        assertTrue(SYAPI.getCookies(server.graphqlUrl).isNotEmpty())
        // A fresh store over the same context can only see what was persisted, which is how it
        // stands for an app restart.
        val restarted = PersistentCookieStore(context)
        assertTrue(restarted.get(URI(server.graphqlUrl)).isNotEmpty())
    }

    @Test
    fun queryAndMutationReadBackParsedDataAndErrors() = runBlocking {
        val bob = user("bob@example.com", "Bob")

        val wrong = SYAPI.apolloClient.mutation(LoginMutation(userId = Optional.present("bob@example.com"), password = "nope")).execute()
        assertEquals("Invalid User Id or Password", wrong.errors?.first()?.message)

        // The optional variables left absent are not sent; the server finds the user by userId.
        val login = SYAPI.apolloClient.mutation(LoginMutation(userId = Optional.present("bob@example.com"), password = "secret1")).execute()
        // The login mutation answers with the logged-in user's id.
        assertEquals(bob.id, login.data?.login)

        // No id: the session's own profile, read through ProfileFragment.
        val profile = SYAPI.apolloClient.query(GetProfileQuery()).execute().data?.profile
        assertEquals("Profile", profile?.__typename)
        assertEquals(bob.id, profile?.profileFragment?.id)
        assertEquals("Bob", profile?.profileFragment?.firstName)
    }
}
