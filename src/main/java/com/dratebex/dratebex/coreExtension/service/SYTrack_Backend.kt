/*
 * Extends SYTrack to send one tracking event as a LogEventMutation through the shared Apollo
 * client, serializing the payload to a JSON string.
 */
package com.dratebex.dratebex.coreExtension.service

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.api.graphql.LogEventMutation
import org.json.JSONObject

suspend fun SYTrack.logEvent(event: String, payload: Map<String, Any?>): Boolean {
    val apolloGraphqlClient = SYAPI.apolloClient

    // Drops entries whose value is null before serialization.
    val filteredData = payload.filter { it.value != null }.toMap()
    val apolloCall = apolloGraphqlClient.mutation(LogEventMutation(event, JSONObject(filteredData).toString()))
    val apolloResponse = apolloCall.execute()

    // A reported error is rethrown as IllegalArgumentException carrying the first error's message;
    // otherwise the function returns true.
    if (apolloResponse.errors?.first() != null) {
        throw java.lang.IllegalArgumentException(apolloResponse.errors?.first()?.message)
    }

    return true
}
