package com.dratebex.androidcoresdk.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Color and size tokens supplied by the host application to the SDK.
 *
 * Every parameter except [primaryColor] has a default taken from the SY palette.
 */
data class BrandColors(
  val primaryColor: Color,

  /** Text size of calendar event labels. */
  val calendarEventTextSize: Int = 11,

  /** Text size of calendar day numbers. */
  val calendarDayNumberTextSize: Int = 14,

  /** Top offset of the first event cell inside a calendar day. */
  val calendarEventCellTopOffset: Int = 38,

  /** Height of a calendar event cell. */
  val calendarEventCellHeight: Int = 20,

  /** Text size of the calendar overflow indicator. */
  val calendarOverflowTextSize: Int = 9,

  /** Size of the shape icons shown in the calendar. */
  val calendarShapeIconSize: Int = 8,

  /** Thickness of calendar dividers. */
  val calendarDividerThickness: Float = 1f,

  /** Primary calendar text color. */
  val calendarPrimaryText: Color = syColor.syLabel,

  /** Muted calendar text color. */
  val calendarMutedText: Color = syColor.syDustyGray,

  /** Calendar highlight fill color. */
  val calendarHighlight: Color = syColor.syCatskillWhite,

  /** Calendar highlight border color. */
  val calendarHighlightBorder: Color = syColor.syMystic,

  /** Color marking game days in the calendar. */
  val calendarGameDayColor: Color = syColor.syPunch,

  /** Calendar cell border color. */
  val calendarCellBorder: Color = syColor.syMystic,

  /** Calendar accent color. */
  val calendarAccent: Color = syColor.syLabel,

  /** Secondary calendar text color. */
  val calendarSecondaryText: Color = syColor.syLabelSecondary,

  /** Footer-text color used by printed reports. */
  val printFooterTextColor: Color = syColor.syShuttleGray,

  /** Footer divider color used by printed reports. */
  val printFooterBorderColor: Color = syColor.syLightgray,
)

/**
 * The brand colors the host application provides; outside a provider, the light defaults.
 */
val localBrandColors = staticCompositionLocalOf { BrandColors(primaryColor = syColor.syLightbluegray) }
