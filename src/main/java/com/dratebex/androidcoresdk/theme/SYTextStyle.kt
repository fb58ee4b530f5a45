/*
 * Builds the text styles of the "sy" theme as factory functions. Each function takes a base style
 * from a SYTextSize size function and copies it with a font weight and colour. Some also set a
 * font size, family, line height, alignment, line break or letter spacing. Any field a call does
 * not pass to copy keeps the value the base style set. Most functions expose weight and colour as
 * parameters, with defaults from the private weight fields and from syColor, so callers override
 * only what differs. Several functions pick a different base size when SYRuntime reports Wear OS,
 * and one reads the Material theme, so it must run inside composition.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYRuntime

/**
 * An object to create a text style of the "sy" theme in Compose.
 */
class SYTextStyle {
	/**
	 * Holds every style function, so callers write SYTextStyle.syTextStyleX() without an instance.
	 * The private fields below are set once, on the first access to the companion.
	 */
	companion object {
		/**
		 * Short private aliases for the Compose font weights, used as parameter defaults and as
		 * fixed weights. Changing one changes every style that uses it; for example, mediumWeight
		 * feeds ActionSheet, AdTagline, ChatMessage and more.
		 */
		private val extraBoldWeight = FontWeight.ExtraBold
		private val boldWeight = FontWeight.Bold
		private val semiBoldWeight = FontWeight.SemiBold
		private val mediumWeight = FontWeight.Medium
		private val regularWeight = FontWeight.Normal
		/**
		 * Read once when the companion is initialised, so every branch that tests this field keeps
		 * that first answer for the rest of the process. ChatLastMessage and SystemMessage instead
		 * ask SYRuntime on every call.
		 */
		private val isWearOS = SYRuntime.shared.isWearOS()

		/**
		 * Uses the Large base with medium weight and syHavelockBlue by default; both can be
		 * overridden per call.
		 */
		fun syTextStyleActionSheet(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syHavelockBlue
		) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * Uses the Large base with bold weight and black by default.
		 */
		fun syTextStyleAdHeadline(weight: FontWeight = boldWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * Uses the same bold and black defaults as AdHeadline, but starts from the Medium base
		 * instead of Large.
		 */
		fun syTextStyleAdHeadlineSP(fontWeight: FontWeight = boldWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = fontWeight,
				color = color
			)

		/**
		 * The weight is fixed at medium; only the colour can be changed by the caller.
		 */
		fun syTextStyleAdTagline(color: Color = syColor.syMineShaft) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = mediumWeight,
				color = color
			)

		/**
		 * Takes no parameters: XS base, regular weight and syPunch are all fixed.
		 */
		fun syTextStyleAdminChip() =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = regularWeight,
				color = syColor.syPunch
			)

		/**
		 * Chooses the base by platform: the Medium size on Wear OS, otherwise Large. The weight
		 * and the syMineShaft colour are applied the same way in both branches.
		 */
		fun syTextStyleAlertNotification(weight: FontWeight = boldWeight) =
			if (isWearOS) {
				SYTextSize.syFontSizeMedium().copy(
					fontWeight = weight,
					color = syColor.syMineShaft
				)
			} else {
				SYTextSize.syFontSizeLarge().copy(
					fontWeight = weight,
					color = syColor.syMineShaft
				)
			}

		/**
		 * fontSize has no default and is converted with .sp, so it replaces whatever size the
		 * Medium base carried. For example, fontSize = 18f gives 18.sp bold white text.
		 */
		fun syTextStyleAvatar(weight: FontWeight = boldWeight, color: Color = syColor.syWhite, fontSize: Float) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = weight,
				color = color,
				fontSize = fontSize.sp
			)

		fun syTextStyleBodyHeadline(
			color: Color = syColor.syMineShaft
		) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = boldWeight,
				color = color
			)

		fun syTextStyleBodyText(color: Color = syColor.syMineShaft) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStyleBodyTextSP(color: Color = syColor.syMineShaft) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = regularWeight,
				color = color
			)

		/**
		 * Sets the custom font family and a fixed 26.sp line height on top of the CG base, so
		 * those two values no longer come from the base; the weight is always regular.
		 */
		fun syTextStyleBrandOnboarding(
			color: Color = syColor.syPunch
		) =
			SYTextSize.syFontSizeCG().copy(
				fontWeight = regularWeight,
				color = color,
				fontFamily = SYTextSize.CustomFontCocoGoose,
				lineHeight = 26.sp,
			)

		/**
		 * Uses the XS base on Wear OS and Medium otherwise; the same weight and colour go into
		 * both branches.
		 */
		fun syTextStyleCalendarDay(weight: FontWeight = regularWeight, color: Color = syColor.syBlack) =
			if (isWearOS) {
				SYTextSize.syFontSizeXS().copy(
					fontWeight = weight,
					color = color
				)
			} else {
				SYTextSize.syFontSizeMedium().copy(
					fontWeight = weight,
					color = color
				)
			}

		/**
		 * Uses the Medium base on Wear OS and XL on other devices; the defaults are bold and
		 * white.
		 */
		fun syTextStyleCalendarMonth(
			weight: FontWeight = boldWeight,
			color: Color = syColor.syWhite
		) = if (isWearOS) {
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = weight,
				color = color
			)
		} else {
			SYTextSize.syFontSizeXL().copy(
				fontWeight = weight,
				color = color
			)
		}

		/**
		 * Uses the XL base with medium weight and syMineShaft by default.
		 */
		fun syTextStyleCalendarSubscriptionDesc(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syMineShaft
		)= SYTextSize.syFontSizeXL().copy(
			fontWeight = weight,
			color = color
		)

		/**
		 * Uses the XS base on Wear OS and Medium otherwise, the same pair of sizes as CalendarDay.
		 */
		fun syTextStyleCalendarWeek(
			weight: FontWeight = boldWeight,
			color: Color = syColor.syWhite
		) =  if (isWearOS) {
			SYTextSize.syFontSizeXS().copy(
				fontWeight = weight,
				color = color)
		} else {
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = weight,
				color = color
			)
		}

		/**
		 * Only the weight is copied, so the colour and all other fields stay as the Medium base
		 * set them.
		 */
		fun syTextStyleChatDateSection(
			weight: FontWeight = boldWeight
		) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = weight
			)

		/**
		 * Asks SYRuntime on every call rather than using the cached isWearOS field. Wear OS gets
		 * the Small base with FontWeight.Bold; other devices get Medium with FontWeight.Normal;
		 * both use the given colour.
		 */
		fun syTextStyleChatLastMessage(
			weight: FontWeight = boldWeight,
			color: Color = syColor.syMineShaft
		) = if (SYRuntime.shared.isWearOS()) {
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = FontWeight.Bold,
				color = color
			)
		} else {
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = FontWeight.Normal,
				color = color
			)
		}

		/**
		 * Uses the Large base with medium weight and syMineShaft by default.
		 */
		fun syTextStyleChatMessage(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syMineShaft
		) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleChatSystemSection(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syDarkbluegray
		) = SYTextSize.syFontSizeMedium().copy(
			fontWeight = weight,
			color = color
		)

		/**
		 * The weight has no default here, so every caller must pass one.
		 */
		fun syTextStyleChatTeamLabel(
			weight: FontWeight,
			color: Color = syColor.syMineShaft
		) = SYTextSize.syFontSizeMedium().copy(
			fontWeight = weight,
			color = color
		)

		fun syTextStyleChatTitle(
			weight: FontWeight = boldWeight,
			color: Color = syColor.syMineShaft
		) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)


		/**
		 * Passes size = 22 to the XL function, so the base is built at that size rather than XL's
		 * own default. The weight is fixed at bold; only the colour varies.
		 */
		fun syTextStyleColorPostEditor(
			color: Color = syColor.syMineShaft
		) = SYTextSize.syFontSizeXL(size = 22).copy(
			fontWeight = boldWeight,
			color = color
		)

		/**
		 * Takes no parameters: XL base, medium weight, syDustyGray.
		 */
		fun syTextStyleColorPostEditorPlaceholder() =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = mediumWeight,
				color = syColor.syDustyGray
			)

		/**
		 * The weight is required; the colour defaults to syMineShaft on the Large base.
		 */
		fun syTextStyleComment(weight: FontWeight, color: Color = syColor.syMineShaft) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * The weight and size go into SYTextSize.syFontSizeCustom, which builds the base; the copy
		 * then sets only the colour.
		 */
		fun syTextStyleCustom(weight: FontWeight, color: Color, size: Int) =
			SYTextSize.syFontSizeCustom(weight, size).copy(
				color = color
			)

		/**
		 * Both weight and colour are required, with no defaults, on the Large base.
		 */
		fun syTextStyleCustomLargeText(weight: FontWeight, color: Color) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * Passes size = 12 to the XS function; regular weight and syShuttleGray are fixed.
		 */
		fun syTextStyleDataRateGuide() =
			SYTextSize.syFontSizeXS(size = 12).copy(
				fontWeight = regularWeight,
				color = syColor.syShuttleGray
			)

		/**
		 * The size, default 24, is handed to the XL function. LineBreak.Paragraph selects
		 * Compose's paragraph line-breaking preset instead of the base style's line-break setting.
		 */
		fun syTextStyleEmailFieldLabel(
			size: Int = 24,
			fontWeight: FontWeight = boldWeight,
			color: Color = syColor.syPunch
		) = SYTextSize.syFontSizeXL(size = size).copy(
			fontWeight = fontWeight,
			color = color,
			lineBreak = LineBreak.Paragraph
		)

		fun syTextStyleEmptyStateDescription(
			color: Color = syColor.syMineShaft
		) = SYTextSize.syFontSizeXL().copy(
			fontWeight = mediumWeight,
			color = color
		)

		/**
		 * Applies the custom font family to the XL base with regular weight; syPunch is the
		 * default colour.
		 */
		fun syTextStyleEmptyStateTitle(
			color: Color = syColor.syPunch
		) = SYTextSize.syFontSizeXL().copy(
			fontWeight = regularWeight,
			color = color,
			fontFamily = SYTextSize.CustomFontCocoGoose,
		)

		/**
		 * Takes no parameters: Small base, normal weight, syDustyGray.
		 */
		fun syTextStyleFileUploadLabel() = SYTextSize.syFontSizeSmall().copy(
			fontWeight = FontWeight.Normal,
			color = syColor.syDustyGray
		)

		/**
		 * Keeps the Large base's colour but replaces its size with 15.sp, so this style no longer
		 * follows changes to the Large size.
		 */
		fun syTextStyleFloatingButtonMenu() =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = mediumWeight,
				fontSize = 15.sp
			)

		fun syTextStyleInfoMessage(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syDarkbluegray
		) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleInputCharacterCounter(color: Color = syColor.syShuttleGray) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = regularWeight,
				color = color
			)

		/**
		 * Uses the Large base on Wear OS and XL otherwise, white and medium by default. Note that
		 * colour comes before weight in the parameter list.
		 */
		fun syTextStyleInputField(color: Color = syColor.syWhite, weight: FontWeight = mediumWeight) =
			if (isWearOS) {
				SYTextSize.syFontSizeLarge().copy(
					fontWeight = weight,
					color = color
				)
			} else {
				SYTextSize.syFontSizeXL().copy(
					fontWeight = weight,
					color = color
				)
			}

		/**
		 * Uses the Medium base with regular weight and syPunch by default.
		 */
		fun syTextStyleInputFieldLabel(color: Color = syColor.syPunch) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = regularWeight,
				color = color
			)

		/**
		 * Takes no parameters: XL base, normal weight, syDustyGray.
		 */
		fun syTextStyleInputPlaceholder() = SYTextSize.syFontSizeXL().copy(
			fontWeight = FontWeight.Normal,
			color = syColor.syDustyGray
		)

		fun syTextStyleInvalidMessage(color: Color = syColor.syMonza) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = boldWeight,
				color = color
			)

		/**
		 * Only the colour is replaced, so the weight and every other field come from the Large
		 * base.
		 */
		fun syTextStyleLabel(color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeLarge().copy(
				color = color
			)

		/**
		 * A label on a button; textAlignmentCenter centres it in the button's width.
		 */
		fun syTextStyleLabelButton(color: Color = syColor.syBlack, textAlignmentCenter: Boolean = false) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = semiBoldWeight,
				color = color,
				textAlign = if (textAlignmentCenter) TextAlign.Center else TextAlign.Start
			)

		/**
		 * Active and Inactive differ only in colour: syPunch here, syMineShaft below, both on the
		 * Small base with normal weight.
		 */
		fun syTextStyleLabelActive() =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syPunch
			)

		fun syTextStyleLabelInactive() = SYTextSize.syFontSizeSmall().copy(
			fontWeight = FontWeight.Normal,
			color = syColor.syMineShaft
		)

		/**
		 * Uses the SXL base, bold, white by default.
		 */
		fun syTextStyleLargeColorPost(
			color: Color = syColor.syWhite
		) = SYTextSize.syFontSizeSXL().copy(
			fontWeight = boldWeight,
			color = color
		)


		fun syTextStyleLikesComments(color: Color = syColor.syShuttleGray) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStyleListItemJerseyNumber() =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syPunch
			)

		fun syTextStyleListItemText(color: Color = syColor.syMineShaft) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = mediumWeight,
				color = color
			)

		fun syTextStyleLogInInputField() =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = mediumWeight
			)

		/**
		 * Uses the XL base with fontSize replaced by 20.sp, so only the non-size fields of XL
		 * survive; the weight defaults to regular.
		 */
		fun syTextStyleModalAlertDesc(weight: FontWeight = regularWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = weight,
				color = color,
				fontSize = 20.sp
			)

		/**
		 * Follows the same pattern as ModalAlertDesc, but with 24.sp and extra bold by default.
		 */
		fun syTextStyleModalAlertTitle(weight: FontWeight = extraBoldWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = weight,
				color = color,
				fontSize = 24.sp
			)

		fun syTextStyleNavigationBarText(color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeLarge().copy(
				color = color,
				fontWeight = boldWeight
			)

		/**
		 * Only the colour is set; the weight comes from the CG base.
		 */
		fun syTextStyleNumberPickerLabel(color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeCG().copy(
				color = color
			)

		fun syTextStyleOnboardingLabel(
			color: Color = syColor.syWhite
		) =
			SYTextSize.syFontSizeXL(size = 19).copy(
				fontWeight = boldWeight,
				color = color
			)

		fun syTextStyleOnboardingText(color: Color = syColor.syDustyGray) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStylePlaceholder() =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = FontWeight.Medium,
				color = syColor.syDustyGray
			)

		fun syTextStylePlainTextLink(color: Color = syColor.syHavelockBlue) =
			SYTextSize.syFontSizeMedium().copy(
				color = color,
				fontWeight = regularWeight
			)

		/**
		 * Uses the Medium base on Wear OS and Large otherwise, with regular weight and
		 * syHavelockBlue in both branches.
		 */
		fun syTextStylePlainTextLinkLarge(color: Color = syColor.syHavelockBlue) =
			if (isWearOS) {
				SYTextSize.syFontSizeMedium().copy(
					color = color,
					fontWeight = regularWeight
				)
			} else {
				SYTextSize.syFontSizeLarge().copy(
					color = color,
					fontWeight = regularWeight
				)
			}

		fun syTextStylePlainTextLinkXL(color: Color = syColor.syHavelockBlue) =
			SYTextSize.syFontSizeXL().copy(
				color = color,
				fontWeight = regularWeight
			)

		fun syTextStylePostUserName(color: Color = syColor.syMineShaft, weight: FontWeight = boldWeight) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * The size, default 10, goes to the Small function to build the base; the colour has no
		 * default and must be passed.
		 */
		fun syTextStyleProCalendarEventCell(color: Color, size: Int = 10) =
			SYTextSize.syFontSizeSmall(size = size).copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStyleProCalendarHourListItem(color: Color) =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStyleProCalendarTodayButton() =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syHavelockBlue
			)

		/**
		 * Passes size = 12 to the Small function, with medium weight and syMineShaft fixed.
		 */
		fun syTextStyleProUpsellButton() =
			SYTextSize.syFontSizeSmall(size = 12).copy(
				fontWeight = FontWeight.Medium,
				color = syColor.syMineShaft
			)

		fun syTextStyleRoleList(color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = regularWeight,
				color = color
			)


		/**
		 * Passes size = 24 into SXL and fixes bold and syPunch, with no parameters.
		 */
		fun syTextStyleScreenHeadline() =
			SYTextSize.syFontSizeSXL(size = 24).copy(
				fontWeight = FontWeight.Bold,
				color = syColor.syPunch
			)

		fun syTextStyleSearchInfoBody() =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syMineShaft
			)

		fun syTextStyleSearchInfoTitle() =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = FontWeight.SemiBold,
				color = syColor.syMineShaft
			)

		fun syTextStyleSearchPlaceholder() =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syDustyGray
			)

		fun syTextStyleSearchResultBody() =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syMineShaft
			)

		fun syTextStyleSearchResultBodyUpload() =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syMineShaft
			)

		fun syTextStyleSearchResultDate() =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syShuttleGray
			)

		/**
		 * Uses the XS base with bold syPunch; the neighbouring search styles mostly use normal
		 * weight and syMineShaft.
		 */
		fun syTextStyleSearchResultSubtitle() =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = FontWeight.Bold,
				color = syColor.syPunch)


		fun syTextStyleSearchResultTitle() = SYTextSize.syFontSizeLarge().copy(
			fontWeight = FontWeight.SemiBold,
			color = syColor.syMineShaft
		)


		/**
		 * Takes no parameters: XL base, bold, white.
		 */
		fun syTextStyleSectionHeadline() = SYTextSize.syFontSizeXL().copy(
			fontWeight = FontWeight.Bold,
			color = syColor.syWhite
		)

		fun syTextStyleSecureText(weight: FontWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleSelectedSlideMenuLabel(color: Color = syColor.syPunch) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = boldWeight,
				color = color
			)

		/**
		 * The weight is required; the colour defaults to black on the CG base.
		 */
		fun syTextStyleSizeCG(weight: FontWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeCG().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * Uses the NV base with regular weight and syPunch by default.
		 */
		fun syTextStyleSizeNV(weight: FontWeight = regularWeight, color: Color = syColor.syPunch) =
			SYTextSize.syFontSizeNV().copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleSizeSXL(color: Color = syColor.syWhite) =
			SYTextSize.syFontSizeSXL().copy(
				fontWeight = boldWeight,
				color = color
			)


		/**
		 * Only the weight is set; the colour and everything else come from the CG base.
		 */
		fun syTextStyleSlideMenuFullName() = SYTextSize.syFontSizeCG().copy(
			fontWeight = extraBoldWeight,
		)

		/**
		 * Only the bold weight is set; the colour comes from the Medium base.
		 */
		fun syTextStyleSlideMenuLabel() = SYTextSize.syFontSizeMedium().copy(
			fontWeight = boldWeight,
		)

		fun syTextStyleSlideOut(
			color: Color
		) = SYTextSize.syFontSizeSmall().copy(
			fontWeight = boldWeight,
			color = color
		)

		fun syTextStyleSmallLabel(weight: FontWeight = mediumWeight, color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleSportList(color: Color = syColor.syBlack) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = regularWeight,
				color = color
			)

		/**
		 * The size, default 16, goes into the Large function; the colour must be given, and the
		 * weight is fixed at bold.
		 */
		fun syTextStyleStandardButtonCTA(
			size: Int = 16,
			color: Color
		) = SYTextSize.syFontSizeLarge(size = size).copy(
			fontWeight = boldWeight,
			color = color
		)

		/**
		 * Checks SYRuntime on every call and passes FontWeight.Normal as the first positional
		 * argument to the size function. So the weight is set when the base is built, and copy
		 * only adds syDarkbluegray. Wear OS gets the Small base; other devices get Medium.
		 */
		fun syTextStyleSystemMessage() =
			if (SYRuntime.shared.isWearOS())
				SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(
					color = syColor.syDarkbluegray
				) else SYTextSize.syFontSizeMedium(FontWeight.Normal).copy(
				color = syColor.syDarkbluegray
			)

		/**
		 * The size comes first with a default of 14, so callers that keep the default must pass
		 * weight and color by name.
		 */
		fun syTextStyleSystemText(size: Int = 14, weight: FontWeight, color: Color) =
			SYTextSize.syFontSizeMedium(size = size).copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleTeamMemberHeader(color: Color = syColor.syHavelockBlue) =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = boldWeight,
				color = color
			)

		fun syTextStyleTeamName(color: Color = syColor.syMineShaft, weight: FontWeight = mediumWeight) =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * Here Wear OS gets the Medium base and other devices get Small. This is the opposite
		 * direction from the other platform branches in this object, where the Wear OS branch uses
		 * the smaller-named size.
		 */
		fun syTextStyleTeamPostHeader(weight: FontWeight, color: Color = syColor.syMineShaft) =
			if (isWearOS) {
				SYTextSize.syFontSizeMedium().copy(
					fontWeight = weight,
					color = color
				)
			} else {
				SYTextSize.syFontSizeSmall().copy(
					fontWeight = weight,
					color = color
				)
			}

		fun syTextStyleTeamSection(color: Color = syColor.syPunch) =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = boldWeight,
				color = color
			)

		fun syTextStyleTeamType(color: Color = syColor.syPunch) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStyleTitle3(color: Color = syColor.syMineShaft) =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = semiBoldWeight,
				color = color
			)

		fun syTextStyleTextField() =
			SYTextSize.syFontSizeLarge().copy(
				fontWeight = regularWeight
			)

		/**
		 * Takes no parameters: Medium base, normal weight, syPunch.
		 */
		fun syTextStyleTextFieldLabel() =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = FontWeight.Normal,
				color = syColor.syPunch
			)

		fun syTextStyleTimestamp(color: Color = syColor.syShuttleGray) =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = regularWeight,
				color = color
			)

		fun syTextStyleToastMessage(weight: FontWeight = regularWeight, color: Color = syColor.syWhite) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = weight,
				color = color
			)

		@Composable
		fun syTextStyleTopBarTitle(fontWeight: FontWeight = extraBoldWeight) =
			SYTextSize.syFontSizeCG().copy(
				fontWeight = fontWeight,
				color = MaterialTheme.getCustomColorScheme().component.navigation.title
			)

		/**
		 * Takes no parameters: Medium base, bold, syMountainMeadow.
		 */
		fun syTextStyleValidMessage() =
			SYTextSize.syFontSizeMedium().copy(
				fontWeight = boldWeight, color = syColor.syMountainMeadow
			)

		fun syTextStyleVideoPlayerTime(color: Color = syColor.syWhite) =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = regularWeight,
				color = color
			)

		/**
		 * Uses the Small base with regular weight and syHavelockBlue by default.
		 */
		fun syTextStyleViewedBy(weight: FontWeight = regularWeight, color: Color = syColor.syHavelockBlue) =
			SYTextSize.syFontSizeSmall().copy(
				fontWeight = weight,
				color = color
			)

		fun syTextStyleWelcomeCardButtonLabel(
			fontWeight: FontWeight = boldWeight,
			color: Color = syColor.syPunch
		) = SYTextSize.syFontSizeLarge().copy(
			fontWeight = fontWeight,
			color = color
		)

		/**
		 * Passes 17 to the XL function to build the base and sets letterSpacing to 0.sp, replacing
		 * any spacing the base carried.
		 */
		fun syTextStyleWelcomeCardDescription(
			color: Color = syColor.syMineShaft
		) = SYTextSize.syFontSizeXL(size = 17).copy(
			fontWeight = regularWeight,
			color = color,
			letterSpacing = 0.sp
		)

		/**
		 * Uses the Large base, extra bold, with 0.4.sp letter spacing and syPunch by default.
		 */
		fun syTextStyleWelcomeCardTitle(
			color: Color = syColor.syPunch
		) = SYTextSize.syFontSizeLarge().copy(
			fontWeight = extraBoldWeight,
			color = color,
			letterSpacing = 0.4.sp
		)

		fun syTextStyleXLBlueLabel(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syHavelockBlue
		) = SYTextSize.syFontSizeXL().copy(
			fontWeight = weight,
			color = color
		)

		fun syTextStyleXLLabel(
			weight: FontWeight = mediumWeight,
			color: Color = syColor.syBlack
		) =
			SYTextSize.syFontSizeXL().copy(
				fontWeight = weight,
				color = color
			)

		/**
		 * Uses the XS base with regular weight and black by default; both can be overridden.
		 */
		fun syTextStyleXS(
			weight: FontWeight = regularWeight,
			color: Color = syColor.syBlack
		) =
			SYTextSize.syFontSizeXS().copy(
				fontWeight = weight,
				color = color
			)
	}
}
