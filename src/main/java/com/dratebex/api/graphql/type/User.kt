package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class User {
    companion object {
        /**
         * The "User" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("User")
    }
}
