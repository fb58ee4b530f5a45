package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions

/**
 * "Next" in the posting sheet's top bar: on to choosing where to post, once the post is valid.
 */
class PollNextBarActions(private val vm: PostingViewModel, private val navController: NavHostController) : BottomSheetTopBarActions {
    @Composable
    override fun Actions() {
        SYTextButton(
            text = "Next",
            onClick = { navController.navigate("select") },
            enabled = vm.isFormValid()
        )
    }
}
