/*
 * Sealed common type for paywall placements, implemented by the default enum and UnknownPlacement.
 */
package com.dratebex.androidcoresdk.core.service.IAP

sealed interface PaywallPlacementType {
    var placement: String
}
