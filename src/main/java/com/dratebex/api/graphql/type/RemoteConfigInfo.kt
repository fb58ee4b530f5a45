/*
 * Holds the schema type descriptor for the RemoteConfigInfo GraphQL object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class RemoteConfigInfo {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("RemoteConfigInfo").build()
    }
}
