/*
 * IDE-only Compose preview that renders OBDAddEmailView with a newly built SignupViewModel, a
 * remembered NavController and an empty callback that does nothing when invoked.
 */
package com.dratebex.dratebex

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDAddEmailView
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SignupViewModel

@Preview
@Composable
fun OBDAddEmailPreview() {
    val navController = rememberNavController()
    OBDAddEmailView(
        SignupViewModel(),
        navController,
        {}
    )
}
