package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class TeamMember {
    companion object {
        /**
         * The "TeamMember" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("TeamMember")
    }
}
