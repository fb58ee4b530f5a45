/*
 * Defines a composable lambda, run inside an AnimatedVisibilityScope, that draws one SunburstChart
 * filling its parent with a fixed height of 999. The chart gets a single config with two section
 * kinds, five colors, two gradients, a full 360-degree sweep, and animation turned on with a
 * two-second duration.
 */
package com.dratebex.dratebex.views

import android.graphics.Color
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.concurrent.TimeUnit
import r1.fixedHeight
import sd.SunburstChart
import td.Geometry
import td.SunburstConfig
import ud.DurationSpec
import ud.DurationWrapper
import vd.GradientDefaults
import vd.GradientLinear
import vd.SectionKind

/**
 * Extracted SunburstChart lambda from MainView.
 */
internal val mainViewLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    SunburstChart(
        config = listOf(
            SunburstConfig(
                maxRadiusRatio = .9f,
                sectionKinds = listOf(SectionKind.Segmented, SectionKind.Linear),
                sectionColors = listOf(
                    Color.YELLOW,
                    Color.GREEN,
                    Color.MAGENTA,
                    Color.BLUE,
                    Color.RED
                ),
                sectionGradients = listOf(
                    GradientDefaults,
                    GradientLinear
                ),
                isAnimated = true,
                sweepAngle =  360,
                padding = Geometry.Point(0.5, 0.0),
                animation = DurationWrapper(duration = DurationSpec(2, TimeUnit.SECONDS)).apply {
                 // Because of the float literal, 1/100f is a floating-point division and gives
                 // 0.01f; written as 1/100 it would be integer division and give 0.
                 divisor = 1/100f
                }
            )
        ),
        modifier = Modifier
            .fillMaxSize()
            .fixedHeight(999f)
    )
}
