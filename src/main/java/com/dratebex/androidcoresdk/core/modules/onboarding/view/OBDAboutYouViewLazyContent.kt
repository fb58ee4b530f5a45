/*
 * Fills the About You lazy column in a fixed order: title, text fields, terms, then newsletter,
 * each as its own item. An extra error text item is appended last only when confirmError returns a
 * non-null error for the shared error state. Its message is resolved through SYErrorHelper.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYErrorHelper

internal class OBDAboutYouViewLazyContent(
    private val vm: SignupViewModel,
    private val termCheckStatus: MutableState<Boolean>,
    private val navController: NavHostController,
    private val newsletterSignup: MutableState<Boolean>,
    private val confirmErrorState: MutableState<Error?>
) : LazyListScope.() -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {

        lazyColumn.item {
            Title()
        }

        lazyColumn.item {
            TextFields(vm)
        }

        lazyColumn.item {
            Terms(termCheckStatus, navController)
        }

        lazyColumn.item {
            NewsLetter(newsletterSignup, vm)
        }

        confirmError(confirmErrorState)?.let {
            val errorRealResponse = SYErrorHelper.shared.errorFrom(it)
            // A zero error code falls back to the original error's message
            val errorMessage = if (errorRealResponse.code == 0) it.message else errorRealResponse.message

            lazyColumn.item {
                // Calling toString on a null message renders the literal "null" rather than an
                // empty item.
                Text(
                    style = SYTextStyle.syTextStyleInvalidMessage(),
                    text = errorMessage.toString()
                )
            }
        }
    }
}
