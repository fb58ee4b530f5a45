/*
 * Copies the feature flag and experiment fields of a remote config GraphQL fragment into mutable
 * nullable properties once, at construction, so later changes to these properties leave the
 * fragment as it was.
 */
package com.dratebex.androidcoresdk.core.service.track

import com.dratebex.api.graphql.fragment.RemoteConfigInfoFragment

class RemoteConfigInfo(fragment: RemoteConfigInfoFragment) {
    var featureId: String? = null
    var isOn: Boolean? = null
    var isInExperiment: Boolean? = null
    var experimentVariationId: String? = null
    var experimentTrackingKey: String? = null
    var value: String? = null

    init {
        featureId = fragment.featureId
        isOn = fragment.isOn
        isInExperiment = fragment.isInExperiment
        experimentVariationId = fragment.experimentVariationId
        experimentTrackingKey = fragment.experimentTrackingKey
        value = fragment.value
    }
}
