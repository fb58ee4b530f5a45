/*
 * Stores four composable lambdas, and each renders SYPostingBar with a Type40 avatar labeled "JD"
 * and a no-op action. The first and third pair the main-feed style with main-feed colors. The
 * second and fourth pair the profile-view style with flat colors. Each lambda reads its colors
 * from MaterialTheme.customColorScheme when it composes, so the result follows the theme around
 * the call site.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.theme.color.customColorScheme

object `ComposableSingletons$SYPostingBarKt` {
    /**
     * Each stored lambda is created once, when the object is first accessed, and then reused.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1426744180, false) @Composable {
            // The avatar text is a fixed string and action ignores taps, so this bar shows
            // static content only.
            SYPostingBar(
                style = SYPostBarStyle.mainFeedStyle,
                avatarConf = SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    text = "JD",
                ),
                colors = MaterialTheme.customColorScheme.component.postingBar.mainFeed,
                action = {},
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Same as lambda_1, except that it uses the profile-view style with flat colors. Its fixed
     * avatar text and empty action keep it static as well.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-526252525, false) @Composable {
            SYPostingBar(
                style = SYPostBarStyle.profileViewStyle,
                avatarConf = SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    text = "JD",
                ),
                colors = MaterialTheme.customColorScheme.component.postingBar.flat,
                action = {},
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Passes the same arguments as lambda_1 but is kept as a separate stored instance.
     */
    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1670833682, false) @Composable {
            SYPostingBar(
                style = SYPostBarStyle.mainFeedStyle,
                avatarConf = SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    text = "JD",
                ),
                colors = MaterialTheme.customColorScheme.component.postingBar.mainFeed,
                action = {},
            )
        } as Function2<Composer, Int, Unit>


    /**
     * Passes the same arguments as lambda_2 but is kept as a separate stored instance.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1826036889, false) @Composable {
            SYPostingBar(
                style = SYPostBarStyle.profileViewStyle,
                avatarConf = SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    text = "JD",
                ),
                colors = MaterialTheme.customColorScheme.component.postingBar.flat,
                action = {},
            )
        } as Function2<Composer, Int, Unit>
}
