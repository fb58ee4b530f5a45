/*
 * Builds the app's color sets for light, dark and printing modes, and exposes whichever set the
 * current theme provides. Both composable accessors read `LocalTheme.current.colors`, so callers
 * get whatever set the surrounding theme supplied, not a fixed mode. Inside each `run` block, the
 * base groups (surface, interactive, text, icon, border, divider, overlay, badge) are built first.
 * Component groups then reuse their slots or mix in literal palette colors, and everything is
 * bundled into one `SYUsageColors`. `printingColors` is a copy of the light set that overrides
 * only a few base slots and some calendar fields, so it must stay below `lightUsageColors`,
 * because top-level vals initialize in declaration order.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.LocalTheme

/**
 * Must be called from composition, since it reads a composition local; it returns the same object
 * as the `customColorScheme` property below.
 */
@Composable
@JvmName("getCustomColorScheme")
fun MaterialTheme.getCustomColorScheme(): SYUsageColors {
    // Reads the value supplied by the nearest `LocalTheme` provider, so a subtree that provides a
    // different set (for example `darkUsageColors`) gets that set here.
    return LocalTheme.current.colors
}

/**
 * Property form of getCustomColorScheme, for callers that read MaterialTheme.customColorScheme.
 */
val MaterialTheme.customColorScheme: SYUsageColors
    /**
     * Same lookup as `getCustomColorScheme`; the distinct JVM name keeps the getter from clashing
     * with that function on the JVM.
     */
    @Composable @JvmName("customColorScheme") get() = LocalTheme.current.colors

/* 라이트 모드 */
val lightUsageColors: SYUsageColors = run {
    // Base surface group; later component groups read slots such as `surface.primary`,
    // `surface.info` and `surface.page` from it, so changing a slot here also changes every
    // component slot derived from it in light mode. `printingColors` replaces only the first slot
    // (`syMystic` here) with `syWhite`.
    val surface = SYSurfaceColors(
        SYPalette.syMystic,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syCatskillWhite,
        SYPalette.syPunch,
        SYPalette.syMountainMeadow,
        SYPalette.syPerano,
        SYPalette.syMonza,
        SYPalette.syShuttleGray30,
    )
    // Base interactive group; `button` and `checkBox` read it by name, e.g. `button`'s first slot
    // is `interactive.primary`, which resolves to `syHavelockBlue` here.
    val interactive = SYInteractiveColors(
        SYPalette.syHavelockBlue,
        Color.Transparent,
        SYPalette.syCatskillWhite,
        SYPalette.syAlto,
        SYPalette.syMountainMeadow,
        SYPalette.syMonza,
        SYPalette.syWhite,
        SYPalette.syHavelockBlue,
        SYPalette.syHavelockBlue,
        SYPalette.syDustyGray,
        SYPalette.syWhite,
        SYPalette.syWhite,
    )
    // Base text group, the most reused source for component slots (chat, postCard, textField,
    // dateTimePicker and others). `printingColors` replaces its first two slots, `syMineShaft` and
    // `syShuttleGray`, with `syBlack` and `syMineShaft`.
    val text = SYTextColors(
        SYPalette.syMineShaft,
        SYPalette.syShuttleGray,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syDustyGray,
        SYPalette.syHavelockBlue,
        SYPalette.syAlto,
        SYPalette.syMountainMeadow,
        SYPalette.syMonza,
        SYPalette.syMonza,
    )
    // Base icon group; navigation and slideMenu read its navigation slots, and textField and
    // postingBar read `icon.action`.
    val icon = SYIconColors(
        SYPalette.syMineShaft,
        SYPalette.syShuttleGray,
        SYPalette.syPunch,
        SYPalette.syHavelockBlue,
        SYPalette.syAlto,
        SYPalette.syShuttleGray,
        SYPalette.syShuttleGray,
        SYPalette.syPunch,
        SYPalette.syMountainMeadow,
        SYPalette.syPerano,
        SYPalette.syMonza,
        SYPalette.syWhite,
        SYPalette.syDustyGray,
    )
    // Base border group; `printingColors` swaps its first slot from `syMystic` to `syAlto`.
    val border = SYBorderColors(
        SYPalette.syMystic,
        SYPalette.syAlto,
        SYPalette.syShuttleGray,
        SYPalette.syHavelockBlue,
        SYPalette.syMountainMeadow,
        SYPalette.syMonza,
        SYPalette.syHavelockBlue,
    )
    // Two-slot divider group; printing mode replaces the first slot (`syMystic`) with `syAlto`.
    val divider = SYDividerColors(
        SYPalette.syMystic,
        SYPalette.syAlto,
    )
    // Badge colors are all literal palette values and match the dark set slot for slot.
    val badge = SYBadgeColors(
        SYPalette.syHavelockBlue,
        SYPalette.syWhite,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syGold,
        SYPalette.syCitrine,
        SYPalette.syMineShaft,
        SYPalette.syGold,
    )
    // Built with its defaults in both modes, so overlay slots read later (`overlay.primary`,
    // `overlay.onPrimary`, `overlay.secondary`) are the same in light and dark.
    val overlay = SYOverlayColors()
    // Passes interactive's primary, secondary, destructive and disabled pairs through in that
    // order, so button colors follow any change to `interactive`.
    val button = SYButtonColors(
        interactive.primary,
        interactive.onPrimary,
        interactive.secondary,
        interactive.onSecondary,
        interactive.destructive,
        interactive.onDestructive,
        interactive.disabled,
        interactive.onDisabled,
    )
    // Chat mixes derived slots with entries read from `syColor`; the fifteenth argument is
    // `syMystic` here and `syAlmostBlack` in dark, and the second-to-last is `text.secondary` here
    // but `text.primary` in dark.
    val chat = SYChatColors(
        surface.primary,
        text.tertiary,
        text.secondary,
        text.secondary,
        surface.primary,
        text.primary,
        icon.primary,
        text.secondary,
        border.primary,
        text.placeholder,
        syColor.syHavelockBlue,
        syColor.syWhite,
        syColor.syWhite,
        syColor.syWhite,
        syColor.syMystic,
        text.primary,
        text.secondary,
        text.action,
        surface.page,
        overlay.primary,
        overlay.onPrimary,
        border.focus,
        text.primary,
        surface.secondary,
        surface.info,
        border.primary,
        text.primary,
        text.inverse,
        text.primary,
        text.inverse,
        text.secondary,
        text.inverse,
    )
    // Entirely derived, so navigation colors switch with the base groups; first and last slots are
    // both `surface.primary`.
    val navigation = SYNavigationColors(
        surface.primary,
        text.primary,
        icon.action,
        icon.navigationActive,
        icon.navigation,
        surface.primary,
    )
    // Mostly derived from text, icon, interactive and overlay, with one literal `syShuttleGray`.
    // Unlike the dark set, every text and icon slot here comes from the base groups.
    val postCard = SYPostCardColors(
        surface.multiPost,
        text.primary,
        text.action,
        text.primary,
        text.secondary,
        text.primary,
        text.secondary,
        text.tertiary,
        text.secondary,
        text.action,
        icon.secondary,
        icon.secondary,
        icon.tertiary,
        icon.secondary,
        icon.secondary,
        icon.primary,
        surface.secondary,
        overlay.secondary,
        SYPalette.syShuttleGray,
        interactive.success,
        interactive.destructive,
        interactive.onSuccess,
        interactive.onDestructive,
        overlay.primary,
        overlay.onPrimary,
        text.primary,
    )
    // Every slot is a literal white or `syMystic`, plus one white at 50% alpha; the dark set
    // passes the same seventeen values, so this group does not change with mode.
    val colorPostCard = SYColorPostCardColors(
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syMystic,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syMystic,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite.copy(alpha = 0.5f),
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
    )
    // Literal palette values, identical in the dark set.
    val banner = SYBannerColors(
        SYPalette.syShuttleGray,
        SYPalette.syWhite,
        SYPalette.syMonza,
        SYPalette.syWhite,
        SYPalette.syVividTangerine,
        SYPalette.syMineShaft,
        SYPalette.syWhite,
    )
    // Fully derived; the third slot is fixed to `Color.Transparent` rather than a surface color.
    val textField = SYTextFieldColors(
        text.primary,
        text.disabled,
        Color.Transparent,
        text.primary,
        text.error,
        border.primary,
        border.success,
        border.error,
        icon.action,
        text.tertiary,
    )
    // Reuses interactive slots, with `interactive.onDisabled` twice and `interactive.primary` in
    // the last two positions; the dark set passes the same expressions, which resolve to dark
    // values.
    val checkBox = SYCheckBoxColors(
        interactive.primary,
        interactive.secondary,
        interactive.onPrimary,
        interactive.disabled,
        interactive.onDisabled,
        interactive.onDisabled,
        interactive.primary,
        interactive.primary,
    )
    // Light switch uses white in slots three and four and `syAlto` in slots five to eight; the
    // dark set swaps these for `syMineShaft` and `syDustyGray`.
    val switch = SYSwitchColor(
        SYPalette.syHavelockBlue,
        SYPalette.syHavelockBlue,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syAlto,
        SYPalette.syAlto,
        SYPalette.syAlto,
        SYPalette.syAlto,
        SYPalette.syDustyGray,
    )
    // Mixes derived slots with a literal `syHavelockBlue` in the fifth position; the last four
    // mirror `button`'s primary and secondary pairs.
    val alert = SYAlertColors(
        surface.primary,
        text.primary,
        surface.info,
        text.primary,
        SYPalette.syHavelockBlue,
        text.secondary,
        interactive.primary,
        interactive.secondary,
        interactive.onPrimary,
        interactive.onSecondary,
    )
    // First slot `syHavelockBlue` here becomes `syShuttleGray` in dark; the other two are shared.
    val progressBar = SYProgressBarColors(
        SYPalette.syHavelockBlue,
        SYPalette.syCatskillWhite,
        SYPalette.syMountainMeadow,
    )
    // The second argument is a three-color list (`syPunch`, `syHavelockBlue`, `syShuttleGray`); in
    // dark all three entries are `surface.page`, so the list becomes a single repeated color.
    val onboarding = SYOnboardingColors(
        SYPalette.syWhite,
        listOf(SYPalette.syPunch, SYPalette.syHavelockBlue, SYPalette.syShuttleGray),
        Color.Transparent,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syHavelockBlue,
    )
    // Passes the same three-color list twice; dark mode changes only the third entry of each list.
    val quickGuide = SYQuickGuideColors(
        surface.primary,
        listOf(SYPalette.syPunch, SYPalette.syHavelockBlue, SYPalette.syShuttleGray),
        listOf(SYPalette.syPunch, SYPalette.syHavelockBlue, SYPalette.syShuttleGray),
        surface.tertiary,
    )
    // Entirely derived from base groups, and the dark set passes the same twenty expressions, so
    // mode differences come only from those groups.
    val dateTimePicker = SYDateTimePickerColors(
        icon.secondary,
        surface.primary,
        text.tertiary,
        surface.primary,
        surface.info,
        text.primary,
        text.primary,
        text.tertiary,
        text.primary,
        surface.page,
        interactive.primary,
        surface.tertiary,
        text.primary,
        surface.info,
        surface.tertiary,
        icon.primary,
        text.action,
        surface.primary,
        border.primary,
        border.secondary,
    )
    // Fully derived and identical in form to the dark set.
    val emptyState = SYEmptyStateColors(
        surface.secondary,
        icon.tertiary,
        text.tertiary,
        text.primary,
        text.secondary,
    )
    // The eighth slot is `interactive.primary` at 30% alpha, i.e. `syHavelockBlue` with alpha 0.3
    // in both modes, since both interactive groups start with `syHavelockBlue`.
    val welcomeCard = SYWelcomeCardColors(
        surface.secondary,
        text.primary,
        surface.primary,
        icon.primary,
        text.action,
        surface.primary,
        interactive.primary,
        interactive.primary.copy(alpha = 0.3f),
        text.tertiary,
        text.primary,
        border.focus,
        text.action,
        interactive.primary,
        interactive.onPrimary,
    )
    // Derived from text and icon; `icon.navigation` fills two slots and `icon.navigationActive`
    // three.
    val slideMenu = SYSlideMenuColors(
        surface.primary,
        text.primary,
        text.action,
        icon.navigation,
        icon.navigation,
        icon.navigationActive,
        icon.navigationActive,
        icon.navigationActive,
        text.tertiary,
        text.tertiary,
        text.secondary,
    )
    // The last two slots are `syPerano` and `border.primary` here but literal `syShuttleGray` and
    // `syDustyGray` in dark.
    val poll = SYPollColors(
        text.primary,
        text.placeholder,
        text.primary,
        text.primary,
        surface.secondary,
        SYPalette.syPerano,
        border.primary,
    )
    // Same arguments in both modes; the last two are white and `syMineShaft` at 50% alpha.
    val proMedia = SYProMediaColors(
        overlay.primary,
        SYPalette.syWhite,
        SYPalette.syHavelockBlue,
        SYPalette.syCatskillWhite,
        SYPalette.syWhite,
        SYPalette.syMineShaft,
        SYPalette.syWhite.copy(alpha = 0.5f),
        SYPalette.syMineShaft.copy(alpha = 0.5f),
    )
    // Slots five and six are white and `syMystic` here, `syMineShaft` and `syDustyGray` in dark;
    // the rest are derived.
    val searchBar = SYSearchBarColors(
        surface.secondary,
        SYPalette.syDustyGray,
        text.placeholder,
        text.primary,
        SYPalette.syWhite,
        SYPalette.syMystic,
        border.primary,
        text.primary,
    )
    // Identical in both modes, including the two literal `Color(...)` values that are not taken
    // from `SYPalette`.
    val lightbox = SYLightboxColors(
        SYPalette.syBlack,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite.copy(alpha = 0.2f),
        SYPalette.syAlmostBlack.copy(alpha = 0.4f),
        Color(0xFFD3D3D3),
        Color(0xFFA9A9A9),
    )
    // Black first slot here; dark uses white at 20% alpha instead.
    val toast = SYToastColors(
        SYPalette.syBlack,
        SYPalette.syWhite,
    )
    // Identical literal values in both modes.
    val camera = SYCameraColors(
        SYPalette.syBlack,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syDustyGray,
        SYPalette.syMineShaft,
        SYPalette.syDustyGray,
    )
    // The first slot is a literal color outside `SYPalette` and is shared with dark. Dark changes
    // slots 4, 13, 19 and 20 to `syAlmostBlack`, slot 18 to white and slot 22 to `syShuttleGray`.
    // `printingColors` later overrides seven calendar fields by name.
    val calendar = SYCalendarColors(
        Color(0xFF275FC3),
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syMystic,
        SYPalette.syDustyGray,
        icon.primary,
        SYPalette.syHavelockBlue,
        text.primary,
        SYPalette.syDustyGray,
        text.primary,
        SYPalette.syPunch,
        SYPalette.syPunch,
        SYPalette.syMystic,
        SYPalette.syHavelockBlue,
        SYPalette.syPunch,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syMineShaft,
        SYPalette.syMystic,
        SYPalette.syMystic,
        SYPalette.syPunch,
        SYPalette.syMystic,
        text.primary,
        text.secondary,
        SYPalette.syCatskillWhite,
        SYPalette.syMystic,
    )
    // Default, RoundedCorner and Scrollable receive the same six values, and RoundedRectangle and
    // BottomRoundedCorner the same five. They are separate argument lists, so editing one style
    // does not change the others.
    val segmentedControl = SYSegmentedControlColors(
        SYSegmentedControlColors.Default(
            surface.primary,
            text.tertiary,
            surface.primary,
            text.primary,
            SYPalette.syPunch,
            Color.Transparent,
        ),
        SYSegmentedControlColors.RoundedCorner(
            surface.primary,
            text.tertiary,
            surface.primary,
            text.primary,
            SYPalette.syPunch,
            Color.Transparent,
        ),
        SYSegmentedControlColors.RoundedRectangle(
            SYPalette.syHavelockBlue,
            surface.primary,
            surface.primary,
            SYPalette.syHavelockBlue,
            border.focus,
        ),
        SYSegmentedControlColors.Scrollable(
            surface.primary,
            text.tertiary,
            surface.primary,
            text.primary,
            SYPalette.syPunch,
            Color.Transparent,
        ),
        SYSegmentedControlColors.BottomRoundedCorner(
            SYPalette.syHavelockBlue,
            surface.primary,
            surface.primary,
            SYPalette.syHavelockBlue,
            border.focus,
        ),
    )
    // Light uses `icon.action` and `text.action` for the first two Button slots; the dark set
    // replaces every derived value here with literal palette colors.
    val scheduledMessage = SYScheduledMessageColors(
        SYScheduledMessageColors.Indicator(
            SYPalette.syMystic,
            SYPalette.syHavelockBlue,
            SYPalette.syAlto,
            SYPalette.syHavelockBlue,
            SYPalette.syDustyGray,
            SYPalette.syWhite,
        ),
        SYScheduledMessageColors.Button(
            icon.action,
            text.action,
            SYPalette.syMystic,
            SYPalette.syShuttleGray,
            SYPalette.syCatskillWhite,
        ),
        SYScheduledMessageColors.ChatIndicator(
            SYPalette.syShuttleGray,
            SYPalette.syShuttleGray,
            SYPalette.syCatskillWhite,
        ),
    )
    // Four literal palette colors; dark uses a darker set in the same positions.
    val darkModeToggle = SYDarkModeToggleColors(
        SYPalette.syCatskillWhite,
        SYPalette.syWhite,
        SYPalette.syShuttleGray,
        SYPalette.syMineShaft,
    )
    // Two styles that share placeholder and action colors; here they differ only in the second
    // slot (`surface.secondary` vs `surface.page`).
    val postingBar = SYPostingBarColors(
        SYPostingBarColors.Style(
            surface.secondary,
            surface.secondary,
            text.placeholder,
            icon.action,
        ),
        SYPostingBarColors.Style(
            surface.secondary,
            surface.page,
            text.placeholder,
            icon.action,
        ),
    )
    // Argument order must match `SYComponentColors`' positional parameters; the dark set passes
    // the same names in the same order.
    val component = SYComponentColors(
        button,
        chat,
        navigation,
        postCard,
        colorPostCard,
        banner,
        textField,
        progressBar,
        onboarding,
        quickGuide,
        alert,
        checkBox,
        switch,
        dateTimePicker,
        emptyState,
        welcomeCard,
        slideMenu,
        poll,
        proMedia,
        searchBar,
        lightbox,
        toast,
        camera,
        calendar,
        segmentedControl,
        scheduledMessage,
        darkModeToggle,
        postingBar,
    )
    // Base groups come first, then `component`; `printingColors` copies this object field by
    // field.
    SYUsageColors(surface, interactive, text, icon, border, divider, overlay, badge, component)
}

/* 다크 모드 */
val darkUsageColors: SYUsageColors = run {
    // Dark surface starts with `syAlmostBlack` and uses `syMineShaft` for the next three slots,
    // where light has `syMystic`, white, white and `syCatskillWhite`.
    val surface = SYSurfaceColors(
        SYPalette.syAlmostBlack,
        SYPalette.syMineShaft,
        SYPalette.syMineShaft,
        SYPalette.syMineShaft,
        SYPalette.syPunch,
        SYPalette.syMountainMeadow,
        SYPalette.syPerano,
        SYPalette.syMonza,
        SYPalette.syShuttleGray,
    )
    // Differs from light in slot four (`syDustyGray`), slots seven and eight (`syMineShaft`,
    // `syShuttleGray`) and slot ten (`syAlto`); the first slot stays `syHavelockBlue`.
    val interactive = SYInteractiveColors(
        SYPalette.syHavelockBlue,
        Color.Transparent,
        SYPalette.syCatskillWhite,
        SYPalette.syDustyGray,
        SYPalette.syMountainMeadow,
        SYPalette.syMonza,
        SYPalette.syMineShaft,
        SYPalette.syShuttleGray,
        SYPalette.syHavelockBlue,
        SYPalette.syAlto,
        SYPalette.syWhite,
        SYPalette.syWhite,
    )
    // The first and fourth slots are swapped relative to light (white and `syMineShaft` instead of
    // `syMineShaft` and white), and the second becomes `syDustyGray`.
    val text = SYTextColors(
        SYPalette.syWhite,
        SYPalette.syDustyGray,
        SYPalette.syPunch,
        SYPalette.syMineShaft,
        SYPalette.syDustyGray,
        SYPalette.syHavelockBlue,
        SYPalette.syAlto,
        SYPalette.syMountainMeadow,
        SYPalette.syMonza,
        SYPalette.syMonza,
    )
    // Light's `syMineShaft` and `syShuttleGray` slots become white and `syDustyGray`, and the last
    // slot becomes `syAlto`.
    val icon = SYIconColors(
        SYPalette.syWhite,
        SYPalette.syDustyGray,
        SYPalette.syPunch,
        SYPalette.syHavelockBlue,
        SYPalette.syAlto,
        SYPalette.syDustyGray,
        SYPalette.syWhite,
        SYPalette.syPunch,
        SYPalette.syMountainMeadow,
        SYPalette.syPerano,
        SYPalette.syMonza,
        SYPalette.syWhite,
        SYPalette.syAlto,
    )
    // The first two slots are `syDustyGray` and `syAlmostBlack`, and slot four is `syShuttleGray`
    // instead of light's `syHavelockBlue`.
    val border = SYBorderColors(
        SYPalette.syDustyGray,
        SYPalette.syAlmostBlack,
        SYPalette.syShuttleGray,
        SYPalette.syShuttleGray,
        SYPalette.syMountainMeadow,
        SYPalette.syMonza,
        SYPalette.syHavelockBlue,
    )
    // Dark divider pair, `syAlmostBlack` then `syShuttleGray`.
    val divider = SYDividerColors(
        SYPalette.syAlmostBlack,
        SYPalette.syShuttleGray,
    )
    // Same eight values as the light badge group.
    val badge = SYBadgeColors(
        SYPalette.syHavelockBlue,
        SYPalette.syWhite,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syGold,
        SYPalette.syCitrine,
        SYPalette.syMineShaft,
        SYPalette.syGold,
    )
    // Same default-built overlay as light, so overlay-derived component slots do not change
    // between modes.
    val overlay = SYOverlayColors()
    // Same expressions as light; button colors differ only where dark `interactive` differs, e.g.
    // slots seven and eight.
    val button = SYButtonColors(
        interactive.primary,
        interactive.onPrimary,
        interactive.secondary,
        interactive.onSecondary,
        interactive.destructive,
        interactive.onDestructive,
        interactive.disabled,
        interactive.onDisabled,
    )
    // Matches light except for the fifteenth argument (`syAlmostBlack`) and the second-to-last
    // (`text.primary`).
    val chat = SYChatColors(
        surface.primary,
        text.tertiary,
        text.secondary,
        text.secondary,
        surface.primary,
        text.primary,
        icon.primary,
        text.secondary,
        border.primary,
        text.placeholder,
        syColor.syHavelockBlue,
        syColor.syWhite,
        syColor.syWhite,
        syColor.syWhite,
        syColor.syAlmostBlack,
        text.primary,
        text.secondary,
        text.action,
        surface.page,
        overlay.primary,
        overlay.onPrimary,
        border.focus,
        text.primary,
        surface.secondary,
        surface.info,
        border.primary,
        text.primary,
        text.inverse,
        text.primary,
        text.inverse,
        text.primary,
        text.inverse,
    )
    // Same derived form as light.
    val navigation = SYNavigationColors(
        surface.primary,
        text.primary,
        icon.action,
        icon.navigationActive,
        icon.navigation,
        surface.primary,
    )
    // Slots 7 to 9 and 12 to 14 are literal `syMystic`/`syPunch`/`syMystic` rather than text and
    // icon slots, so editing dark `text` or `icon` does not reach them.
    val postCard = SYPostCardColors(
        surface.multiPost,
        text.primary,
        text.action,
        text.primary,
        text.secondary,
        text.primary,
        SYPalette.syMystic,
        SYPalette.syPunch,
        SYPalette.syMystic,
        text.action,
        icon.secondary,
        SYPalette.syMystic,
        SYPalette.syPunch,
        SYPalette.syMystic,
        icon.secondary,
        icon.primary,
        surface.secondary,
        overlay.secondary,
        SYPalette.syShuttleGray,
        interactive.success,
        interactive.destructive,
        interactive.onSuccess,
        interactive.onDestructive,
        overlay.primary,
        overlay.onPrimary,
        text.primary,
    )
    // Same literal values as the light color post card.
    val colorPostCard = SYColorPostCardColors(
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syMystic,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syMystic,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite.copy(alpha = 0.5f),
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
    )
    // Same literal values as light.
    val banner = SYBannerColors(
        SYPalette.syShuttleGray,
        SYPalette.syWhite,
        SYPalette.syMonza,
        SYPalette.syWhite,
        SYPalette.syVividTangerine,
        SYPalette.syMineShaft,
        SYPalette.syWhite,
    )
    // Same derived form as light.
    val textField = SYTextFieldColors(
        text.primary,
        text.disabled,
        Color.Transparent,
        text.primary,
        text.error,
        border.primary,
        border.success,
        border.error,
        icon.action,
        text.tertiary,
    )
    // Same expressions as light, resolved against dark `interactive`.
    val checkBox = SYCheckBoxColors(
        interactive.primary,
        interactive.secondary,
        interactive.onPrimary,
        interactive.disabled,
        interactive.onDisabled,
        interactive.onDisabled,
        interactive.primary,
        interactive.primary,
    )
    // Dark thumb and track colors: `syMineShaft` in slots three and four, `syDustyGray` in slots
    // five to eight, `syAlto` last.
    val switch = SYSwitchColor(
        SYPalette.syHavelockBlue,
        SYPalette.syHavelockBlue,
        SYPalette.syMineShaft,
        SYPalette.syMineShaft,
        SYPalette.syDustyGray,
        SYPalette.syDustyGray,
        SYPalette.syDustyGray,
        SYPalette.syDustyGray,
        SYPalette.syAlto,
    )
    // Uses `surface.secondary` first, a literal `syShuttleGray` in slot three and
    // `syCatskillWhite` in slot six, where light uses `surface.primary`, `surface.info` and
    // `text.secondary`.
    val alert = SYAlertColors(
        surface.secondary,
        text.primary,
        SYPalette.syShuttleGray,
        text.primary,
        SYPalette.syHavelockBlue,
        SYPalette.syCatskillWhite,
        interactive.primary,
        interactive.secondary,
        interactive.onPrimary,
        interactive.onSecondary,
    )
    // Only the first slot differs from light.
    val progressBar = SYProgressBarColors(
        SYPalette.syShuttleGray,
        SYPalette.syCatskillWhite,
        SYPalette.syMountainMeadow,
    )
    // All three list entries are `surface.page`, so this list has a single color in dark mode.
    val onboarding = SYOnboardingColors(
        SYPalette.syWhite,
        listOf(surface.page, surface.page, surface.page),
        Color.Transparent,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syShuttleGray,
        SYPalette.syWhite,
    )
    // Only the third entry of each list differs from light: white in the first list,
    // `surface.primary` in the second.
    val quickGuide = SYQuickGuideColors(
        surface.primary,
        listOf(SYPalette.syPunch, SYPalette.syHavelockBlue, SYPalette.syWhite),
        listOf(SYPalette.syPunch, SYPalette.syHavelockBlue, surface.primary),
        surface.tertiary,
    )
    // Same derived arguments as light.
    val dateTimePicker = SYDateTimePickerColors(
        icon.secondary,
        surface.primary,
        text.tertiary,
        surface.primary,
        surface.info,
        text.primary,
        text.primary,
        text.tertiary,
        text.primary,
        surface.page,
        interactive.primary,
        surface.tertiary,
        text.primary,
        surface.info,
        surface.tertiary,
        icon.primary,
        text.action,
        surface.primary,
        border.primary,
        border.secondary,
    )
    // Same derived arguments as light.
    val emptyState = SYEmptyStateColors(
        surface.secondary,
        icon.tertiary,
        text.tertiary,
        text.primary,
        text.secondary,
    )
    // Same as light; the 30%-alpha slot is again derived from `interactive.primary`.
    val welcomeCard = SYWelcomeCardColors(
        surface.secondary,
        text.primary,
        surface.primary,
        icon.primary,
        text.action,
        surface.primary,
        interactive.primary,
        interactive.primary.copy(alpha = 0.3f),
        text.tertiary,
        text.primary,
        border.focus,
        text.action,
        interactive.primary,
        interactive.onPrimary,
    )
    // Same derived arguments as light.
    val slideMenu = SYSlideMenuColors(
        surface.primary,
        text.primary,
        text.action,
        icon.navigation,
        icon.navigation,
        icon.navigationActive,
        icon.navigationActive,
        icon.navigationActive,
        text.tertiary,
        text.tertiary,
        text.secondary,
    )
    // The last two slots are literal here, so they do not follow dark `border.primary`.
    val poll = SYPollColors(
        text.primary,
        text.placeholder,
        text.primary,
        text.primary,
        surface.secondary,
        SYPalette.syShuttleGray,
        SYPalette.syDustyGray,
    )
    // Same arguments as light.
    val proMedia = SYProMediaColors(
        overlay.primary,
        SYPalette.syWhite,
        SYPalette.syHavelockBlue,
        SYPalette.syCatskillWhite,
        SYPalette.syWhite,
        SYPalette.syMineShaft,
        SYPalette.syWhite.copy(alpha = 0.5f),
        SYPalette.syMineShaft.copy(alpha = 0.5f),
    )
    // Differs from light only in slots five and six.
    val searchBar = SYSearchBarColors(
        surface.secondary,
        SYPalette.syDustyGray,
        text.placeholder,
        text.primary,
        SYPalette.syMineShaft,
        SYPalette.syDustyGray,
        border.primary,
        text.primary,
    )
    // Same arguments as light, including the literal non-palette colors.
    val lightbox = SYLightboxColors(
        SYPalette.syBlack,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syWhite.copy(alpha = 0.2f),
        SYPalette.syAlmostBlack.copy(alpha = 0.4f),
        Color(0xFFD3D3D3),
        Color(0xFFA9A9A9),
    )
    // Light's black first slot becomes white at 20% alpha.
    val toast = SYToastColors(
        SYPalette.syWhite.copy(alpha = 0.2f),
        SYPalette.syWhite,
    )
    // Same literal values as light.
    val camera = SYCameraColors(
        SYPalette.syBlack,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syDustyGray,
        SYPalette.syMineShaft,
        SYPalette.syDustyGray,
    )
    // See the light calendar for which slots differ; `printingColors` does not use this group.
    val calendar = SYCalendarColors(
        Color(0xFF275FC3),
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syAlmostBlack,
        SYPalette.syDustyGray,
        icon.primary,
        SYPalette.syHavelockBlue,
        text.primary,
        SYPalette.syDustyGray,
        text.primary,
        SYPalette.syPunch,
        SYPalette.syPunch,
        SYPalette.syAlmostBlack,
        SYPalette.syHavelockBlue,
        SYPalette.syPunch,
        SYPalette.syPunch,
        SYPalette.syWhite,
        SYPalette.syWhite,
        SYPalette.syAlmostBlack,
        SYPalette.syAlmostBlack,
        SYPalette.syPunch,
        SYPalette.syShuttleGray,
        text.primary,
        text.secondary,
        SYPalette.syCatskillWhite,
        SYPalette.syMystic,
    )
    // Same argument lists as light, resolved against dark surface, text and border.
    val segmentedControl = SYSegmentedControlColors(
        SYSegmentedControlColors.Default(
            surface.primary,
            text.tertiary,
            surface.primary,
            text.primary,
            SYPalette.syPunch,
            Color.Transparent,
        ),
        SYSegmentedControlColors.RoundedCorner(
            surface.primary,
            text.tertiary,
            surface.primary,
            text.primary,
            SYPalette.syPunch,
            Color.Transparent,
        ),
        SYSegmentedControlColors.RoundedRectangle(
            SYPalette.syHavelockBlue,
            surface.primary,
            surface.primary,
            SYPalette.syHavelockBlue,
            border.focus,
        ),
        SYSegmentedControlColors.Scrollable(
            surface.primary,
            text.tertiary,
            surface.primary,
            text.primary,
            SYPalette.syPunch,
            Color.Transparent,
        ),
        SYSegmentedControlColors.BottomRoundedCorner(
            SYPalette.syHavelockBlue,
            surface.primary,
            surface.primary,
            SYPalette.syHavelockBlue,
            border.focus,
        ),
    )
    // Every value here is a literal palette color, so none of these slots follow the dark base
    // groups.
    val scheduledMessage = SYScheduledMessageColors(
        SYScheduledMessageColors.Indicator(
            SYPalette.syAlmostBlack,
            SYPalette.syMystic,
            SYPalette.syDustyGray,
            SYPalette.syMystic,
            SYPalette.syMystic,
            SYPalette.syMineShaft,
        ),
        SYScheduledMessageColors.Button(
            SYPalette.syMystic,
            SYPalette.syMystic,
            SYPalette.syAlmostBlack,
            SYPalette.syMineShaft,
            SYPalette.syMystic,
        ),
        SYScheduledMessageColors.ChatIndicator(
            SYPalette.syMystic,
            SYPalette.syMystic,
            SYPalette.syAlmostBlack,
        ),
    )
    // Same four positions as light with darker palette values.
    val darkModeToggle = SYDarkModeToggleColors(
        SYPalette.syAlmostBlack,
        SYPalette.syMineShaft,
        SYPalette.syDustyGray,
        SYPalette.syAlto,
    )
    // Both styles use literal backgrounds here; the second style's second slot is
    // `Color.Transparent` instead of light's `surface.page`.
    val postingBar = SYPostingBarColors(
        SYPostingBarColors.Style(
            SYPalette.syAlmostBlack,
            SYPalette.syMineShaft,
            text.placeholder,
            icon.action,
        ),
        SYPostingBarColors.Style(
            SYPalette.syMineShaft,
            Color.Transparent,
            text.placeholder,
            icon.action,
        ),
    )
    // Must keep the same order as the light `component` call.
    val component = SYComponentColors(
        button,
        chat,
        navigation,
        postCard,
        colorPostCard,
        banner,
        textField,
        progressBar,
        onboarding,
        quickGuide,
        alert,
        checkBox,
        switch,
        dateTimePicker,
        emptyState,
        welcomeCard,
        slideMenu,
        poll,
        proMedia,
        searchBar,
        lightbox,
        toast,
        camera,
        calendar,
        segmentedControl,
        scheduledMessage,
        darkModeToggle,
        postingBar,
    )
    // Returned from `run` as the value of `darkUsageColors`; printing mode never reads from it.
    SYUsageColors(surface, interactive, text, icon, border, divider, overlay, badge, component)
}

/* 프린팅 모드 */
val printingColors: SYUsageColors = lightUsageColors.copy(
    surface = lightUsageColors.surface.copy(SYPalette.syWhite),
    text = lightUsageColors.text.copy(SYPalette.syBlack, SYPalette.syMineShaft),
    border = lightUsageColors.border.copy(SYPalette.syAlto),
    divider = lightUsageColors.divider.copy(SYPalette.syAlto),
    component = lightUsageColors.component.copy(
        calendar = lightUsageColors.component.calendar.copy(
            dayText = SYPalette.syBlack,
            defaultEventChipBackground = SYPalette.syBlack,
            dayTextInactive = SYPalette.syDustyGray,
            gameLabelBackground = SYPalette.syPunch,
            gameLabelText = SYPalette.syAlto,
            cellBorder = SYPalette.syBlack,
            secondaryText = SYPalette.syMineShaft,
        )
    )
)
