/*
 * Exposes the Preference object type descriptor built from its GraphQL name.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class Preference {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Preference").build()
    }
}
