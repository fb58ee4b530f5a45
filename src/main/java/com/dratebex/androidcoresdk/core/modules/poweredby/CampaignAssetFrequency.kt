/*
 * Holds a campaign asset's position and frequency, copied unchanged from its fragment.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment

class CampaignAssetFrequency(fragment: CampaignAssetFrequencyFragment) {
    val position = fragment.position
    val frequency = fragment.frequency
}
