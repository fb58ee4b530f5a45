package app.clock.widget

import b2.Z0_2

/** Provides the default [Z0_2]. */
internal val DefaultColorProvider: () -> Z0_2 = { Z0_2.e }
