package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class TeamPreferences {
    companion object {
        /**
         * The "TeamPreferences" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("TeamPreferences")
    }
}
