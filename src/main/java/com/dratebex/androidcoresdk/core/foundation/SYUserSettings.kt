/*
 * Stores sign-up form values, the reset-password email, a logout token and a generated client id
 * in one private SharedPreferences file, reached through the single shared instance. Every method
 * first gets the context from SYApplication.shared.appContext; when it is missing, setters and
 * clean methods do nothing and getters return null. Setters each write one key, most with commit
 * so the value is on disk before they return, while the two clean methods and setLogoutToken use
 * apply. Keys are removed only by the clean methods, so stored values persist across launches
 * until one of them runs. Exceptions raised while editing are printed and swallowed, so callers
 * never see them.
 */
package com.dratebex.androidcoresdk.core.foundation

import android.content.Context
import android.content.SharedPreferences
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import java.util.UUID

class SYUserSettings {
    companion object {
        /**
         * Single instance used by callers; the class holds nothing but constant key names, so any
         * instance reads and writes the same preferences file.
         */
        val shared: SYUserSettings = SYUserSettings()
    }

    /**
     * Name of the SharedPreferences file that every method opens, not a key inside it.
     */
    private val userPreferenceKey = "UserPreferenceKey"
    private val apnsDeviceToken = "APNSDeviceToken"
    private val clientId = "clientId"
    private val userIdKey = "userId"
    private val lastCustomerCenterPageUrlKey = "lastCustomerCenterPageUrlKey"
    private val lastCustomerCenterPageVisitTimeKey = "lastCustomerCenterPageVisitingTimeKey"
    private val hasImportedCookiesFromReactApp = "hasImportedCookiesFromReactApp"
    private val lastSignupTeamAccessCode = "theLastSignupTeamAccessCode"
    private val lastSignupTeamRole = "theLastSignupTeamRole"
    private val lastSignupPlayerName1 = "theLastSignupPlayerName1"
    private val lastSignupPlayerName2 = "theLastSignupPlayerName2"
    private val lastResetPasswordEmail = "theLastResetPasswordEmail"
    private val lastSignUpEmail = "theLastSignUpEmail"
    private val logoutToken = "LoadingScreenModule_logoutToken"

    /**
     * Removes the five sign-up keys (access code, role, both player names and sign-up email) in
     * one edit; the reset-password email is kept, since it has its own cleanup method.
     */
    public fun cleanSignupMemory() {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.remove(lastSignupTeamAccessCode)
            editor.remove(lastSignupTeamRole)
            editor.remove(lastSignupPlayerName1)
            editor.remove(lastSignupPlayerName2)
            editor.remove(lastSignUpEmail)
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a getter called right after already sees the keys gone.
            editor.apply()
        } catch (e: Exception) {
            print(e.message)
        }
    }
    public fun cleanupResetPasswordMemory() {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.remove(lastResetPasswordEmail)
            editor.apply()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    /**
     * Returns a lasting id for this install: the stored value if present, otherwise a new random
     * UUID that is saved and then returned. Null comes back only when there is no app context or
     * saving throws.
     */
    fun getClientId(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        sharedPreferences.getString(this.clientId, null)?.let {
            return it
        }
        // otherwise return a newly-generated clientId
        try {
            val fresh = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString(this.clientId, fresh)
            // commit writes to disk before returning, so the new id is persisted before it is
            // handed to the caller.
            editor.commit()
            return fresh
        } catch (e: Exception) {
            print(e.message)
        }
        return null
    }

    fun getLastResetPasswordEmail(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        val email = sharedPreferences.getString(lastResetPasswordEmail, null)
        // An empty stored string is treated like a missing one, so both "" and an absent key give
        // null.
        if (email != null && email.isNotEmpty()) {
            return email
        } else {
            return null
        }
    }

    fun getLastSignUpEmail(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        // Unlike getLastResetPasswordEmail, a missing key yields "" rather than null; null comes
        // only from a missing context. The player-name, team and logout-token getters below follow
        // the same rule.
        return sharedPreferences.getString(this.lastSignUpEmail, "")
    }

    fun getLastSignupPlayerName1(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        return sharedPreferences.getString(this.lastSignupPlayerName1, "")
    }

    fun getLastSignupPlayerName2(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        return sharedPreferences.getString(this.lastSignupPlayerName2, "")
    }

    fun getLastSignupTeamAccessCode(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        return sharedPreferences.getString(this.lastSignupTeamAccessCode, "")
    }

    fun getLastSignupTeamRole(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        return sharedPreferences.getString(this.lastSignupTeamRole, "")
    }

    public fun getLogoutToken(): String? {
        val context = SYApplication.shared.appContext ?: return null
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        return sharedPreferences.getString(this.logoutToken, "")
    }

    /**
     * The email is stored exactly as given; an empty string is later read back as null by
     * getLastResetPasswordEmail.
     */
    fun setLastResetPasswordEmail(email: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(lastResetPasswordEmail, email)
            // commit blocks the calling thread until the value has been written to disk.
            editor.commit()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun setLastSignUpEmail(email: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(this.lastSignUpEmail, email)
            editor.commit()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    /**
     * Stores the value passed as code under the first player-name key; cleanSignupMemory removes
     * it again.
     */
    fun setLastSignupPlayerName1(code: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(lastSignupPlayerName1, code)
            editor.commit()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun setLastSignupPlayerName2(code: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(lastSignupPlayerName2, code)
            editor.commit()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun setLastSignupTeamAccessCode(code: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(lastSignupTeamAccessCode, code)
            editor.commit()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun setLastSignupTeamRole(code: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(lastSignupTeamRole, code)
            editor.commit()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    /**
     * Unlike the other setters, this one uses apply, so the method returns before the disk write
     * completes, though reads see the new token immediately.
     */
    public fun setLogoutToken(token: String) {
        val context = SYApplication.shared.appContext ?: return
        val sharedPreferences = context.getSharedPreferences(userPreferenceKey, Context.MODE_PRIVATE)
        try {
            val editor = sharedPreferences.edit()
            editor.putString(logoutToken, token)
            editor.apply()
        } catch (e: Exception) {
            print(e.message)
        }
    }
}
