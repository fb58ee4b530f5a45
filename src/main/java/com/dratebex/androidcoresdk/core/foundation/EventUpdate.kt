/*
 * Holds one change record from the GraphQL fragment, with its update type and old and new values
 * copied as given.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.EventUpdatesFragment

class EventUpdate(update: EventUpdatesFragment) {
    var updateType: String?
    var updateOld: String?
    var updateNew: String?

    init {
        updateType = update.updateType
        updateOld = update.old
        updateNew = update.new
    }
}
