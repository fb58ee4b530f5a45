/*
 * Holds the schema type descriptor for the SponsoredPostInfo GraphQL object, created once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class SponsoredPostInfo {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("SponsoredPostInfo").build()
    }
}
