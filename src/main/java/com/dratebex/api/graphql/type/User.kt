package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class User {
    companion object {
        /**
         * The "User" literal does not follow renames of this class.
         */
        val type: SchemaType = ObjectType.Builder("User").build()
    }
}
