package com.dratebex.androidcoresdk.theme.color

/**
 * Semantic color tokens for SY components.
 */
data class SYComponentColors(
    val button: SYButtonColors,
    val chat: SYChatColors,
    val navigation: SYNavigationColors,
    val postCard: SYPostCardColors,
    val colorPostCard: SYColorPostCardColors,
    val banner: SYBannerColors,
    val textField: SYTextFieldColors,
    val progressBar: SYProgressBarColors,
    val onboarding: SYOnboardingColors,
    val quickGuide: SYQuickGuideColors,
    val alertCard: SYAlertColors,
    val checkBox: SYCheckBoxColors,
    val switch: SYSwitchColor,
    val dateTimePicker: SYDateTimePickerColors,
    val emptyState: SYEmptyStateColors,
    val welcomeCard: SYWelcomeCardColors,
    val slideMenu: SYSlideMenuColors,
    val poll: SYPollColors,
    val proMedia: SYProMediaColors,
    val searchBar: SYSearchBarColors,
    val lightbox: SYLightboxColors,
    val toast: SYToastColors,
    val camera: SYCameraColors,
    val calendar: SYCalendarColors,
    val segmentedControl: SYSegmentedControlColors,
    val scheduledMessage: SYScheduledMessageColors,
    val darkModeToggle: SYDarkModeToggleColors,
    val postingBar: SYPostingBarColors
)
