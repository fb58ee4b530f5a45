/*
 * A callback that takes a U0_2 and does nothing.
 */
package app.clock.widget

import b2.U0_2

internal val IgnoreEventLambda: (U0_2) -> Unit = {}
