package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class UnreadChats {
    companion object {
        /**
         * The "UnreadChats" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("UnreadChats")
    }
}
