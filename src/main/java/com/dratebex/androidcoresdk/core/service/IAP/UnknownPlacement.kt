/*
 * Carries an arbitrary placement string as a paywall placement, compared by value.
 */
package com.dratebex.androidcoresdk.core.service.IAP

data class UnknownPlacement(override var placement: String) : PaywallPlacementType
