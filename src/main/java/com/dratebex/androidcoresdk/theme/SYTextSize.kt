/*
 * Builds Compose TextStyle presets that differ only in default size and weight, all drawing on one
 * shared Figtree font family. The two FontFamily values are created once in the companion object.
 * Each preset function then makes a new TextStyle from its weight and size arguments, turning the
 * Int size into sp. Compose picks the matching font entry from the family by weight and style, so
 * the presets never load font files themselves.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.text.TextStyle

import com.dratebex.androidcoresdk.AppResources

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle

import androidx.compose.ui.unit.sp

/**
 * Each preset returns a TextStyle with its size from size.sp and the CustomFontFigtree
 * family. Default sizes run SXL 26, CG 20, XL 18, Large 16, Medium 14, Small 13, XS 11, NV 8.
 */
class SYTextSize {

    /**
     * Keeping the families and presets in the companion lets callers write
     * SYTextSize.syFontSizeXL() without an instance. The families are built once and shared by
     * every call.
     */
    companion object {

        /**
         * Holds a single upright Normal-weight face, so it has no separate files for other weights
         * or for italics.
         */
        val CustomFontCocoGoose: FontFamily = FontFamily(
            fonts = listOf(
                Font(
                    resId = AppResources.font.cocogoosepro_regular,
                    weight = FontWeight.Normal,
                )
            )
        )

        /**
         * Lists seven weights (Light, Normal, Medium, SemiBold, Bold, ExtraBold, Black), each as
         * an upright and an italic entry, fourteen in all. A style asking for FontWeight.SemiBold
         * gets figtree_semibold, and the same style copied with fontStyle = FontStyle.Italic gets
         * figtree_semibolditalic. Adding a weight needs both entries to keep that pairing.
         */
        val CustomFontFigtree: FontFamily = FontFamily(
            fonts = listOf(
                Font(
                    resId = AppResources.font.figtree_regular,
                    weight = FontWeight.Normal
                ),

                Font(
                    resId = AppResources.font.figtree_italic,
                    weight = FontWeight.Normal,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_light,
                    weight = FontWeight.Light
                ),

                Font(
                    resId = AppResources.font.figtree_lightitalic,
                    weight = FontWeight.Light,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_medium,
                    weight = FontWeight.Medium
                ),

                Font(
                    resId = AppResources.font.figtree_mediumitalic,
                    weight = FontWeight.Medium,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_semibold,
                    weight = FontWeight.SemiBold
                ),

                Font(
                    resId = AppResources.font.figtree_semibolditalic,
                    weight = FontWeight.SemiBold,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_bold,
                    weight = FontWeight.Bold
                ),

                Font(
                    resId = AppResources.font.figtree_bolditalic,
                    weight = FontWeight.Bold,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_extrabold,
                    weight = FontWeight.ExtraBold
                ),

                Font(
                    resId = AppResources.font.figtree_extrabolditalic,
                    weight = FontWeight.ExtraBold,
                    style = FontStyle.Italic
                ),

                Font(
                    resId = AppResources.font.figtree_black,
                    weight = FontWeight.Black
                ),

                Font(
                    resId = AppResources.font.figtree_blackitalic,
                    weight = FontWeight.Black,
                    style = FontStyle.Italic
                )
            )
        )

        /**
         * Builds from CustomFontFigtree, not CustomFontCocoGoose. With Normal weight it differs
         * from syFontSizeLarge only by its default size, 20 against 16.
         */
        fun syFontSizeCG(
            weight: FontWeight = FontWeight.Normal,
            size: Int = 20
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Size has no default, so every caller must pass it. For example, syFontSizeCustom(size =
         * 22) yields 22.sp Normal Figtree, the same as any Normal-weight preset called with size
         * 22.
         */
        fun syFontSizeCustom(
            weight: FontWeight = FontWeight.Normal,
            size: Int
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * This is the only preset whose default weight is ExtraBold, and its size of 26 is the
         * largest default.
         */
        fun syFontSizeSXL(
            weight: FontWeight = FontWeight.ExtraBold,
            size: Int = 26
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Bold by default, so syFontSizeXL() gives 18.sp and Compose uses the figtree_bold entry.
         */
        fun syFontSizeXL(
            weight: FontWeight = FontWeight.Bold,
            size: Int = 18
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Passing size overrides the default outright, so syFontSizeLarge(size = 15) yields 15.sp
         * with Normal weight.
         */
        fun syFontSizeLarge(
            weight: FontWeight = FontWeight.Normal,
            size: Int = 16
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * syFontSizeMedium(FontWeight.Medium) yields 14.sp drawn from figtree_medium, while the
         * default keeps Normal, drawn from figtree_regular.
         */
        fun syFontSizeMedium(
            weight: FontWeight = FontWeight.Normal,
            size: Int = 14
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Each call builds a new TextStyle object, but two calls with equal arguments give styles
         * that compare equal.
         */
        fun syFontSizeSmall(
            weight: FontWeight = FontWeight.Normal,
            size: Int = 13
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Weight can be any FontWeight; for example, FontWeight.Light here yields 11.sp drawn from
         * figtree_light.
         */
        fun syFontSizeXS(
            weight: FontWeight = FontWeight.Normal,
            size: Int = 11
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

        /**
         * Size 8 is the smallest default, but no preset clamps size, so any Int passed goes to
         * sp unchanged.
         */
        fun syFontSizeNV(
            weight: FontWeight = FontWeight.Normal,
            size: Int = 8
        ) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = CustomFontFigtree
        )

    }
}
