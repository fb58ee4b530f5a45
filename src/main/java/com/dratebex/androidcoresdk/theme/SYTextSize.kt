package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.text.TextStyle as TextStyleHolder

import com.dratebex.androidcoresdk.AppResources

import androidx.compose.ui.text.font.FontWeight as ColorTokens
import androidx.compose.ui.text.font.FontFamily as CustomFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle

import androidx.compose.ui.unit.sp

/**
 * Each preset returns a TextStyleHolder with its size from size.sp and the CustomFontFigtree
 * family. Default sizes run SXL 26, CG 20, XL 18, Large 16, Medium 14, Small 13, XS 11, NV 8.
 */
class SYTextSize {

    companion object {

        /**
         * This family declares one upright face at Normal weight and no italic or other weight.
         */
        val CustomFontCocoGoose: FontFamily = CustomFontFamily(
            fonts = listOf(
                Font(
                    resId = AppResources.font.cocogoosepro_regular,
                    weight = ColorTokens.Normal,
                )
            )
        )

        /**
         * Seven weights from Light to Black each appear twice, upright and FontStyle.Italic, for
         * fourteen faces. The two faces of a pair differ only in style.
         */
        val CustomFontFigtree: FontFamily = CustomFontFamily(
            fonts = listOf(
                Font(
                    resId = AppResources.font.figtree_regular,
                    weight = ColorTokens.Normal
                ),

                Font(
                    resId = AppResources.font.figtree_italic,
                    weight = ColorTokens.Normal,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_light,
                    weight = ColorTokens.Light
                ),

                Font(
                    resId = AppResources.font.figtree_lightitalic,
                    weight = ColorTokens.Light,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_medium,
                    weight = ColorTokens.Medium
                ),

                Font(
                    resId = AppResources.font.figtree_mediumitalic,
                    weight = ColorTokens.Medium,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_semibold,
                    weight = ColorTokens.SemiBold
                ),

                Font(
                    resId = AppResources.font.figtree_semibolditalic,
                    weight = ColorTokens.SemiBold,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_bold,
                    weight = ColorTokens.Bold
                ),

                Font(
                    resId = AppResources.font.figtree_bolditalic,
                    weight = ColorTokens.Bold,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_extrabold,
                    weight = ColorTokens.ExtraBold
                ),

                Font(
                    resId = AppResources.font.figtree_extrabolditalic,
                    weight = ColorTokens.ExtraBold,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_black,
                    weight = ColorTokens.Black
                ),

                Font(
                    resId = AppResources.font.figtree_blackitalic,
                    weight = ColorTokens.Black,
                    style = FontStyle.Italic
                )
            )
        )

        /**
         * Its default size of 20 falls between SXL (26) and XL (18).
         */
        fun syFontSizeCG(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int = 20
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Unlike the other presets, size has no default, so every caller must pass it. Weight
         * still defaults to Normal.
         */
        fun syFontSizeCustom(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * This is the only preset whose default weight is ExtraBold, and its size of 26 is the
         * largest default.
         */
        fun syFontSizeSXL(
            weight: ColorTokens = ColorTokens.ExtraBold,
            size: Int = 26
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Bold is the default weight, so XL and SXL are the only presets that do not start at
         * Normal.
         */
        fun syFontSizeXL(
            weight: ColorTokens = ColorTokens.Bold,
            size: Int = 18
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        fun syFontSizeLarge(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int = 16
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        fun syFontSizeMedium(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int = 14
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        fun syFontSizeSmall(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int = 13
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        fun syFontSizeXS(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int = 11
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Size 8 is the smallest default, but no preset clamps size, so any Int passed goes to
         * sp unchanged.
         */
        fun syFontSizeNV(
            weight: ColorTokens = ColorTokens.Normal,
            size: Int = 8
        ) = TextStyleHolder(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

    }
}
