/*
 * Exposes the Poll object type descriptor built from its GraphQL name.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


public class Poll {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Poll").build()
    }
}
