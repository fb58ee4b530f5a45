package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


/**
 * Only the companion's type matters here, built from the name "Poll".
 */
public class Poll {
    public companion object {
        public val type: SchemaType = ObjectType.Builder("Poll").build()
    }
}
