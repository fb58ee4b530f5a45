package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class TeamOptOut {
    companion object {
        /**
         * The "TeamOptOut" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("TeamOptOut")
    }
}
