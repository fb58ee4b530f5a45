/*
 * Renders the light and dark SYUsageColors schemes so their tokens can be checked by eye.
 * SYUsageColorsPreview lists the scheme's groups as labeled swatches built by SYColorSwatchRow.
 * Four component previews (buttons, icons, post cards, text fields) draw static mockups that take
 * all their colors from one scheme. Each wrapper without the SY prefix places the same content
 * twice in a row, fed lightUsageColors on the left and darkUsageColors on the right, at equal
 * width. No element is clickable, and the only state is the remembered scroll position, so a
 * changed token in either scheme shows up here directly.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Walks the scheme group by group: surface, interactive, text, icon, border, divider and badge,
 * then the component groups. Each group gets a bold 14sp heading and one swatch row per token.
 * Every row's label is drawn in text.primary whatever token the row shows, so label legibility
 * says nothing about the swatch's own token. A token added to SYUsageColors does not appear here
 * until a SYColorSwatchRow call is added for it.
 */
@Composable
private fun SYUsageColorsPreview(title: String, colors: SYUsageColors) {
    // Plain alias of the parameter with no transformation; every color below is read through it.
    val scheme = colors
    // Modifier order matters here. background comes before padding, so the appBackground fill also
    // covers the 12dp margin. fillMaxSize comes before verticalScroll, so the scroll viewport gets
    // a bounded size while the content inside can grow taller than it and scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(scheme.appBackground)
            .padding(12.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes from the caller, for example "Light" or "Dark" from SideBySidePreview.
        // It uses text.tertiary, the same token the "headings" row below displays.
        Text(
            text = title,
            color = scheme.text.tertiary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // Section headings share one style (14sp, SemiBold, text.primary), and each is followed by
        // the rows of the matching scheme group; the order is visual only.
        Text("Surface", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("page", scheme.surface.page, scheme.text.primary)
        SYColorSwatchRow("primary", scheme.surface.primary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.surface.secondary, scheme.text.primary)
        SYColorSwatchRow("tertiary", scheme.surface.tertiary, scheme.text.primary)
        SYColorSwatchRow("brand", scheme.surface.brand, scheme.text.primary)
        SYColorSwatchRow("success", scheme.surface.success, scheme.text.primary)
        SYColorSwatchRow("info", scheme.surface.info, scheme.text.primary)
        SYColorSwatchRow("error", scheme.surface.error, scheme.text.primary)
        SYColorSwatchRow("multiPost", scheme.surface.multiPost, scheme.text.primary)

        Text("Interactive", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("primary", scheme.interactive.primary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.interactive.secondary, scheme.text.primary)
        SYColorSwatchRow("disabled", scheme.interactive.disabled, scheme.text.primary)
        SYColorSwatchRow("success", scheme.interactive.success, scheme.text.primary)
        SYColorSwatchRow("destructive", scheme.interactive.destructive, scheme.text.primary)
        SYColorSwatchRow("onPrimary", scheme.interactive.onPrimary, scheme.text.primary)
        SYColorSwatchRow("onSecondary", scheme.interactive.onSecondary, scheme.text.primary)
        SYColorSwatchRow("onDisabled", scheme.interactive.onDisabled, scheme.text.primary)
        SYColorSwatchRow("onSuccess", scheme.interactive.onSuccess, scheme.text.primary)
        SYColorSwatchRow("onDestructive", scheme.interactive.onDestructive, scheme.text.primary)

        Text("Text", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("headings", scheme.text.tertiary, scheme.text.primary)
        SYColorSwatchRow("primary", scheme.text.primary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.text.secondary, scheme.text.primary)
        SYColorSwatchRow("tertiary", scheme.text.tertiary, scheme.text.primary)
        SYColorSwatchRow("inverse", scheme.text.inverse, scheme.text.primary)
        SYColorSwatchRow("placeholder", scheme.text.placeholder, scheme.text.primary)
        SYColorSwatchRow("action", scheme.text.action, scheme.text.primary)
        SYColorSwatchRow("tertiary", scheme.text.tertiary, scheme.text.primary)
        SYColorSwatchRow("disabled", scheme.text.disabled, scheme.text.primary)
        SYColorSwatchRow("success", scheme.text.success, scheme.text.primary)
        SYColorSwatchRow("error", scheme.text.error, scheme.text.primary)

        Text("Icon", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("primary", scheme.icon.primary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.icon.secondary, scheme.text.primary)
        SYColorSwatchRow("action", scheme.icon.action, scheme.text.primary)
        SYColorSwatchRow("tertiary", scheme.icon.tertiary, scheme.text.primary)
        SYColorSwatchRow("disabled", scheme.icon.disabled, scheme.text.primary)
        SYColorSwatchRow("placeholder", scheme.icon.placeholder, scheme.text.primary)
        SYColorSwatchRow("navigation", scheme.icon.navigation, scheme.text.primary)
        SYColorSwatchRow("navigationActive", scheme.icon.navigationActive, scheme.text.primary)
        SYColorSwatchRow("success", scheme.icon.success, scheme.text.primary)
        SYColorSwatchRow("info", scheme.icon.info, scheme.text.primary)
        SYColorSwatchRow("error", scheme.icon.error, scheme.text.primary)
        SYColorSwatchRow("onAction", scheme.icon.onAction, scheme.text.primary)
        SYColorSwatchRow("onDisabled", scheme.icon.onDisabled, scheme.text.primary)

        Text("Border", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("primary", scheme.border.primary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.border.secondary, scheme.text.primary)
        SYColorSwatchRow("tertiary", scheme.border.tertiary, scheme.text.primary)
        SYColorSwatchRow("action", scheme.border.action, scheme.text.primary)
        SYColorSwatchRow("success", scheme.border.success, scheme.text.primary)
        SYColorSwatchRow("error", scheme.border.error, scheme.text.primary)
        SYColorSwatchRow("focus", scheme.border.focus, scheme.text.primary)

        // The Divider and Badge groups follow the same pattern; badge rows put each fill directly
        // before its on-color, so the pair can be read together.
        Text("Divider", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("primary", scheme.divider.primary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.divider.secondary, scheme.text.primary)

        Text("Badge", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("primary", scheme.badge.primary, scheme.text.primary)
        SYColorSwatchRow("onPrimary", scheme.badge.onPrimary, scheme.text.primary)
        SYColorSwatchRow("secondary", scheme.badge.secondary, scheme.text.primary)
        SYColorSwatchRow("onSecondary", scheme.badge.onSecondary, scheme.text.primary)
        SYColorSwatchRow("proPrimary", scheme.badge.proPrimary, scheme.text.primary)
        SYColorSwatchRow("onProPrimary", scheme.badge.onProPrimary, scheme.text.primary)
        SYColorSwatchRow("proSecondary", scheme.badge.proSecondary, scheme.text.primary)
        SYColorSwatchRow("onProSecondary", scheme.badge.onProSecondary, scheme.text.primary)

        // From here the rows read scheme.component, one level deeper than the base groups. Labels
        // shorten Background to Bg, so "primaryBg" shows component.button.primaryBackground.
        Text("Button", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("primaryBg", scheme.component.button.primaryBackground, scheme.text.primary)
        SYColorSwatchRow("primaryLabel", scheme.component.button.primaryLabel, scheme.text.primary)
        SYColorSwatchRow("secondaryBg", scheme.component.button.secondaryBackground, scheme.text.primary)
        SYColorSwatchRow("secondaryLabel", scheme.component.button.secondaryLabel, scheme.text.primary)
        SYColorSwatchRow("destructiveBg", scheme.component.button.destructiveBackground, scheme.text.primary)
        SYColorSwatchRow("destructiveLabel", scheme.component.button.destructiveLabel, scheme.text.primary)
        SYColorSwatchRow("disabledBg", scheme.component.button.disabledBackground, scheme.text.primary)
        SYColorSwatchRow("disabledLabel", scheme.component.button.disabledLabel, scheme.text.primary)

        // Some labels here differ from the property names: "inputIconTint" shows
        // chat.inputIconToolIcon and "reaction" shows chat.reactionNumber. Search by the property,
        // not the label, when tracing a swatch. No mockup in this file uses the chat tokens.
        Text("Chat", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("viewBackground", scheme.component.chat.viewBackground, scheme.text.primary)
        SYColorSwatchRow("sectionMessageText", scheme.component.chat.sectionMessageText, scheme.text.primary)
        SYColorSwatchRow("senderNameText", scheme.component.chat.senderNameText, scheme.text.primary)
        SYColorSwatchRow("systemMessageText", scheme.component.chat.systemMessageText, scheme.text.primary)
        SYColorSwatchRow("inputBackground", scheme.component.chat.inputBackground, scheme.text.primary)
        SYColorSwatchRow("inputText", scheme.component.chat.inputText, scheme.text.primary)
        SYColorSwatchRow("inputIconTint", scheme.component.chat.inputIconToolIcon, scheme.text.primary)
        SYColorSwatchRow("typingIndicator", scheme.component.chat.typingIndicator, scheme.text.primary)
        SYColorSwatchRow("fileUploadBorder", scheme.component.chat.fileUploadBorder, scheme.text.primary)
        SYColorSwatchRow("fileUploadText", scheme.component.chat.fileUploadText, scheme.text.primary)
        SYColorSwatchRow("outgoingBg", scheme.component.chat.outgoingBackground, scheme.text.primary)
        SYColorSwatchRow("outgoingText", scheme.component.chat.outgoingText, scheme.text.primary)
        SYColorSwatchRow("outgoingTimestamp", scheme.component.chat.outgoingTimestamp, scheme.text.primary)
        SYColorSwatchRow("outgoingLink", scheme.component.chat.outgoingLink, scheme.text.primary)
        SYColorSwatchRow("incomingBg", scheme.component.chat.incomingBackground, scheme.text.primary)
        SYColorSwatchRow("incomingText", scheme.component.chat.incomingText, scheme.text.primary)
        SYColorSwatchRow("incomingTimestamp", scheme.component.chat.incomingTimestamp, scheme.text.primary)
        SYColorSwatchRow("incomingLink", scheme.component.chat.incomingLink, scheme.text.primary)
        SYColorSwatchRow("metadataBg", scheme.component.chat.metadataBackground, scheme.text.primary)
        SYColorSwatchRow("uploadBubbleTimestampBg", scheme.component.chat.uploadBubbleTimestampBackground, scheme.text.primary)
        SYColorSwatchRow("uploadBubbleTimestampText", scheme.component.chat.uploadBubbleTimestampText, scheme.text.primary)
        SYColorSwatchRow("reactionBorder", scheme.component.chat.reactionBorder, scheme.text.primary)
        SYColorSwatchRow("reaction", scheme.component.chat.reactionNumber, scheme.text.primary)
        SYColorSwatchRow("listItemBg", scheme.component.chat.listItemBackground, scheme.text.primary)
        SYColorSwatchRow("listItemUnreadBg", scheme.component.chat.listItemUnreadBackground, scheme.text.primary)
        SYColorSwatchRow("listItemBorder", scheme.component.chat.listItemBorder, scheme.text.primary)
        SYColorSwatchRow("listItemTitle", scheme.component.chat.listItemTitle, scheme.text.primary)
        SYColorSwatchRow("listItemUnreadTitle", scheme.component.chat.listItemUnreadTitle, scheme.text.primary)
        SYColorSwatchRow("listItemPreview", scheme.component.chat.listItemPreview, scheme.text.primary)
        SYColorSwatchRow("listItemUnreadPreview", scheme.component.chat.listItemUnreadPreview, scheme.text.primary)
        SYColorSwatchRow("listItemTimestamp", scheme.component.chat.listItemTimestamp, scheme.text.primary)
        SYColorSwatchRow("listItemUnreadTimestamp", scheme.component.chat.listItemUnreadTimestamp, scheme.text.primary)

        // No mockup in this file uses the navigation tokens, so this listing is the only place
        // they are drawn.
        Text("Navigation", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("barBackground", scheme.component.navigation.barBackground, scheme.text.primary)
        SYColorSwatchRow("title", scheme.component.navigation.title, scheme.text.primary)
        SYColorSwatchRow("tint", scheme.component.navigation.tint, scheme.text.primary)
        SYColorSwatchRow("tabSelected", scheme.component.navigation.tabSelected, scheme.text.primary)
        SYColorSwatchRow("tabUnselected", scheme.component.navigation.tabUnselected, scheme.text.primary)
        SYColorSwatchRow("tabBarBg", scheme.component.navigation.tabBarBackground, scheme.text.primary)

        // This group has a single token, which SYPostCardPreview also uses as its group fill.
        Text("PostCard", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("multipostGroupBg", scheme.component.postCard.multipostGroupBackground, scheme.text.primary)

        // The rows include cursor and cursorError, which SYTextFieldPreview does not draw, so this
        // listing is where those two show up.
        Text("TextField", color = scheme.text.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SYColorSwatchRow("text", scheme.component.textField.text, scheme.text.primary)
        SYColorSwatchRow("textDisabled", scheme.component.textField.textDisabled, scheme.text.primary)
        SYColorSwatchRow("container", scheme.component.textField.container, scheme.text.primary)
        SYColorSwatchRow("cursor", scheme.component.textField.cursor, scheme.text.primary)
        SYColorSwatchRow("cursorError", scheme.component.textField.cursorError, scheme.text.primary)
        SYColorSwatchRow("border", scheme.component.textField.border, scheme.text.primary)
        SYColorSwatchRow("borderValidated", scheme.component.textField.borderValidated, scheme.text.primary)
        SYColorSwatchRow("borderInvalidated", scheme.component.textField.borderInvalidated, scheme.text.primary)
        SYColorSwatchRow("toggleActive", scheme.component.textField.toggleActive, scheme.text.primary)
        SYColorSwatchRow("toggleInactive", scheme.component.textField.toggleInactive, scheme.text.primary)

    }
}

/**
 * Draws one labeled swatch: a 32dp rounded square filled with color, then the label in textColor,
 * vertically centered with 8dp between them. The 2dp vertical padding adds to the parent column's
 * 12dp spacedBy, so adjacent squares are 16dp apart (2 + 12 + 2).
 */
@Composable
private fun SYColorSwatchRow(
    label: String,
    color: Color,
    textColor: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // background is applied before border, so the faint gray stroke is drawn on top of the
        // fill. At 30% alpha it gives an edge to swatches whose color is close to or equal to
        // appBackground.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(color = color, shape = RoundedCornerShape(4.dp))
                .border(
                    width = 1.dp,
                    color = Color.Gray.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(4.dp)
                )
        )
        Text(
            text = label,
            color = textColor,
            fontSize = 12.sp,
        )
    }
}

/**
 * Shows the full token listing for both themes in one row, light on the left and dark on the
 * right. Each Box has weight 1f, so the two halves split the row width evenly.
 */
@Composable
private fun SideBySidePreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This Box background is the raw palette color SYPalette.syWhite rather than a usage
        // token. The nested SYUsageColorsPreview then paints lightUsageColors.appBackground over
        // the area its fillMaxSize column covers.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = SYPalette.syWhite,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Each half builds its own column with its own rememberScrollState, so the light and
            // dark listings scroll independently.
            SYUsageColorsPreview("Light", lightUsageColors)
        }

        // Same structure as the left half, using syAlmostBlack and darkUsageColors; when changing
        // one half, keep the other in step.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = SYPalette.syAlmostBlack,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYUsageColorsPreview("Dark", darkUsageColors)
        }
    }
}

/**
 * Uses the same two-column layout as SideBySidePreview, but each half is backed by its scheme's
 * appBackground rather than a palette color. The mock buttons are therefore seen against the
 * background of their own scheme.
 */
@Composable
private fun ButtonsPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = lightUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Light goes left and dark goes right, matching the order of the other side-by-side
            // wrappers.
            SYButtonPreview(lightUsageColors)
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = darkUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYButtonPreview(darkUsageColors)
        }
    }
}

/**
 * Draws four static button shapes, one per variant: primary, secondary, destructive and disabled.
 * Each is a 48dp full-width Box with 8dp corners, and its fill and centered label both come from
 * colors.component.button. They are plain boxes with text, so they show colors only, not press or
 * focus states.
 */
@Composable
private fun SYButtonPreview(colors: SYUsageColors) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Button",
            color = colors.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = colors.component.button.primaryBackground,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Primary",
                color = colors.component.button.primaryLabel,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Secondary is the only variant with an outline: a 1.5dp stroke in border.action drawn
        // after the fill. The stroke gives the shape an edge of its own, apart from the contrast
        // between secondaryBackground and appBackground.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = colors.component.button.secondaryBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(1.5.dp, colors.border.action, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Secondary",
                color = colors.component.button.secondaryLabel,
                fontWeight = FontWeight.SemiBold
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = colors.component.button.destructiveBackground,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Destructive",
                color = colors.component.button.destructiveLabel,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Disabled changes both fill and label here, whereas the disabled text field below changes
        // only its text color.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = colors.component.button.disabledBackground,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Disabled",
                color = colors.component.button.disabledLabel,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Two-column wrapper for SYIconPreview, light on the left and dark on the right, each on its
 * scheme's appBackground.
 */
@Composable
private fun IconsPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = lightUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYIconPreview(lightUsageColors)
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = darkUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYIconPreview(darkUsageColors)
        }
    }
}

/**
 * Lays out one IconBadge per icon token in a FlowRow, which wraps badges onto new lines when the
 * half-width column runs out of room; FlowRow is what needs the ExperimentalLayoutApi opt-in. Ten
 * of the twelve badges pass null as bg and sit on an outlined tile over appBackground. onAction
 * and onDisabled are drawn on interactive.primary and interactive.disabled instead.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("DEPRECATION")
@Composable
private fun SYIconPreview(colors: SYUsageColors) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Icon",
            color = colors.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Glyphs repeat across tokens: Person four times, Add three times and Info twice.
            // Badges sharing a glyph differ only in tint, and the label tells them apart.
            IconBadge("primary", Icons.Filled.Person, colors.icon.primary, null, colors)
            IconBadge("secondary", Icons.Filled.Person, colors.icon.secondary, null, colors)
            IconBadge("action", Icons.Filled.Add, colors.icon.action, null, colors)
            IconBadge("disabled", Icons.Filled.Person, colors.icon.disabled, null, colors)
            // navigation uses the outlined Home and navActive the filled one, so this pair shows a
            // glyph change alongside the tint change.
            IconBadge("navigation", Icons.Outlined.Home, colors.icon.navigation, null, colors)
            IconBadge("navActive", Icons.Filled.Home, colors.icon.navigationActive, null, colors)
            IconBadge("success", Icons.Filled.CheckCircle, colors.icon.success, null, colors)
            IconBadge("error", Icons.Filled.Info, colors.icon.error, null, colors)
            IconBadge("info", Icons.Filled.Info, colors.icon.info, null, colors)
            // A non-null bg switches IconBadge to a filled tile, so icon.onAction is tinted over
            // interactive.primary, and on the next line onDisabled over interactive.disabled.
            IconBadge("onAction", Icons.Filled.Add, colors.icon.onAction, colors.interactive.primary, colors)
            IconBadge("onDisabled", Icons.Filled.Add, colors.icon.onDisabled, colors.interactive.disabled, colors)
            IconBadge("placeholder", Icons.Filled.Person, colors.icon.placeholder, null, colors)
        }
    }
}

/**
 * Draws a 44dp tile with a 24dp icon centered in it and the name beneath. color tints the icon, bg
 * selects the tile style, and colors is read only for the label's text.secondary. The name also
 * serves as the icon's contentDescription.
 */
@Composable
private fun IconBadge(
    name: String,
    icon: ImageVector,
    color: Color,
    bg: Color?,
    colors: SYUsageColors
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // bg?.let returns a background Modifier whenever bg is non-null, so the elvis branch runs
        // only for null. A badge therefore gets either an 8dp-rounded fill or a 1dp gray outline
        // at 30% alpha, never both. For example, bg = colors.interactive.primary gives a filled
        // tile with no outline, and bg = null gives an empty outlined tile.
        Box(
            modifier = Modifier
                .size(44.dp)
                .then(
                    bg?.let {
                        Modifier.background(
                            color = it,
                            shape = RoundedCornerShape(8.dp)
                        )
                    } ?: Modifier.border(
                        1.dp,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(8.dp)
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = name,
                modifier = Modifier.size(24.dp),
                tint = color
            )
        }
        // The label is a single 9sp line. The column is as wide as the wider of the 44dp tile and
        // this label, so a long name widens its badge rather than wrapping onto a second line.
        Text(
            text = name,
            color = colors.text.secondary,
            fontSize = 9.sp,
            maxLines = 1
        )
    }
}

/**
 * Two-column wrapper for SYPostCardPreview, light on the left and dark on the right, each on its
 * scheme's appBackground.
 */
@Composable
private fun PostCardPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = lightUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYPostCardPreview(lightUsageColors)
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = darkUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYPostCardPreview(darkUsageColors)
        }
    }
}

/**
 * Shows how post cards sit inside a multi-post group. The group is a full-width box filled with
 * component.postCard.multipostGroupBackground at 12dp corners, and it holds two identical cards
 * stacked 8dp apart.
 */
@Composable
private fun SYPostCardPreview(colors: SYUsageColors) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "PostCard",
            color = colors.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        // padding follows background, so the group fill extends under the 10dp inset and leaves a
        // band of group color visible around the cards.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colors.component.postCard.multipostGroupBackground,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The two calls are identical; the second card is there to show the 8dp gap of
                // group color between cards.
                PostCardMockup(colors)
                PostCardMockup(colors)
            }
        }
    }
}

/**
 * Draws one static card: a surface.secondary fill with 8dp corners holding a title, a divider, an
 * avatar row with two lines of text, and a row of two action labels, all 4dp apart. Every color
 * comes from the passed scheme, and the strings are fixed sample text.
 */
@Suppress("DEPRECATION")
@Composable
private fun PostCardMockup(colors: SYUsageColors) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface.secondary, RoundedCornerShape(8.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The card title uses text.tertiary, the token the full listing labels "headings".
        Text(
            text = "Post",
            color = colors.text.tertiary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Draws a thin line in divider.primary, separating the title from the avatar row.
        Divider(
            color = colors.divider.primary
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background, so the icon.action fill is painted inside the circle.
            // With the order reversed, the fill would be drawn before the clip applies and the
            // avatar would show as a square.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colors.icon.action)
            )
            // Primary and secondary text at 12sp and 10sp show two levels of body copy against
            // surface.secondary.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Body Text",
                    color = colors.text.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "Sub text",
                    color = colors.text.secondary,
                    fontSize = 10.sp
                )
            }
        }

        // Two actions sit 12dp apart: the secondary one in text.tertiary and the main one in
        // text.action, so the action color can be compared with the plain text color on the same
        // card.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Action secondary",
                color = colors.text.tertiary,
                fontSize = 12.sp
            )
            Text(
                text = "Action",
                color = colors.text.action,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Two-column wrapper for SYTextFieldPreview, light on the left and dark on the right, each on its
 * scheme's appBackground.
 */
@Composable
private fun TextFieldPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = lightUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYTextFieldPreview(lightUsageColors)
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = darkUsageColors.appBackground,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SYTextFieldPreview(darkUsageColors)
        }
    }
}

/**
 * Draws six static field states, each a 48dp full-width shape on component.textField.container
 * with 10dp corners and a 1dp border. Only three things change between states: the outline
 * (border, borderValidated or borderInvalidated), the content color (text or textDisabled), and
 * the toggle label color (toggleActive or toggleInactive).
 */
@Composable
private fun SYTextFieldPreview(colors: SYUsageColors) {
    // Alias for component.textField; every field color below reads through it, while the heading
    // uses colors.text.primary.
    val fieldColors = colors.component.textField
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // In each field below, the modifier order is background, then border, then padding. The
        // fill and outline therefore cover the whole 48dp shape, and the 12dp padding only insets
        // the content.
        Text(
            text = "TextField",
            color = colors.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Idle — default border
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = fieldColors.container,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, fieldColors.border, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = "Default input text",
                color = fieldColors.text,
                fontSize = 14.sp
            )
        }

        // Validated
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = fieldColors.container,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, fieldColors.borderValidated, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Validated keeps the idle container and text color; only the outline switches to
            // borderValidated.
            Text(
                text = "Validated input",
                color = fieldColors.text,
                fontSize = 14.sp
            )
        }

        // Invalidated (error)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = fieldColors.container,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, fieldColors.borderInvalidated, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The error state also changes only the outline, to borderInvalidated; its text stays
            // fieldColors.text.
            Text(
                text = "Error input",
                color = fieldColors.text,
                fontSize = 14.sp
            )
        }

        // Disabled
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = fieldColors.container,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, fieldColors.border, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Disabled shares the idle border and container and differs only by textDisabled, so
            // the first and fourth fields compare text with textDisabled directly.
            Text(
                text = "Disabled input",
                color = fieldColors.textDisabled,
                fontSize = 14.sp
            )
        }

        // Password — toggle active
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = fieldColors.container,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, fieldColors.border, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this text all the width left after the toggle label, pushing "Show"
            // to the trailing edge of the field.
            Text(
                text = "********",
                modifier = Modifier.weight(1f),
                color = fieldColors.text,
                fontSize = 14.sp
            )
            // Masked content is paired with "Show" in toggleActive.
            Text(
                text = "Show",
                color = fieldColors.toggleActive,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Password — toggle inactive
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = fieldColors.container,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(1.dp, fieldColors.border, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same layout as the row above, with the password shown as plain text.
            Text(
                text = "mypassword",
                modifier = Modifier.weight(1f),
                color = fieldColors.text,
                fontSize = 14.sp
            )
            // Revealed content is paired with "Hide" in toggleInactive, the reverse of the row
            // above.
            Text(
                text = "Hide",
                color = fieldColors.toggleInactive,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
