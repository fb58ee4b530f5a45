package com.dratebex.dratebex.modules.promedia.view

import E0.j1_2

import a1.gc_2

import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syWhite
import com.dratebex.androidcoresdk.theme.SYTextStyle

import f1.m_2
import f1.n_2

import n1.u_2

import n2.i_2

/**
 * lambda-1: Retry button label
 */
internal val lambda1: Function3<j1_2, m_2?, Int, Unit> = u_2(
    -1414927148,
    /* tracked = */ false,
    content@{ _: j1_2, composer: m_2?, changed: Int ->
        // Skip recomposition when nothing changed and the composer allows skipping
        if (changed and 81 == 16) {
            // Infix `and` binds tighter than `==`, so the check above masks `changed` with 81
            // first and only then compares the result with 16.
            if ((composer as n_2).A()) {
                composer.S()
                return@content
            }
        }
        gc_2.b(
            "Tap here to retry.", null, syColor.syWhite, 0L, null, null, null, 0L, i_2.d, null, 0L, 0, false, 0, 0,
            null, SYTextStyle.syTextStylePlainTextLinkLarge(), composer, 100663302, 0, 65274,
        )
    },
)
