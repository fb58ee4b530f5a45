package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class UnreadChat {
    companion object {
        /**
         * The "UnreadChat" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("UnreadChat")
    }
}
