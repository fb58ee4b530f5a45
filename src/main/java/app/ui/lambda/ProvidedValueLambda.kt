/*
 * Singleton lambda that returns the label style from the typography provided to the current
 * composition. It resolves that style between a call to Y with a fixed key and a closing r(false).
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import components.AppTypography
import components.ThemeConstants
import components.TypeToken
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import styles.StyleResolver

object ProvidedValueLambda : Lambda<Any>(2), Function2<Composer, Int, Any> {
    override fun invoke(p1: Composer, p2: Int): Any {
        val composerImpl = p1 as androidx.compose.runtime.a_2
        composerImpl.Y(58488196)

        val sourceKey = androidx.compose.runtime.b_2.a
        val themeConstant = ThemeConstants.defaultValue

        // Resolves the label style from the typography provided in the current composition
        val typography = AppTypography.Local.current(composerImpl)
        val token = TypeToken.LABEL
        val labelComposable = StyleResolver.resolve(typography.styles, token)

        // This must follow the Y(58488196) call on every invocation so that the two stay paired.
        composerImpl.r(false)

        return labelComposable
    }
}
