package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class Team {
    companion object {
        /**
         * Holds no state; the companion's type is looked up by the literal "Team".
         */
        val type: SchemaType = AdapterUtils.schemaType("Team")
    }
}
