package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class Teammate {
    companion object {
        /**
         * The "Teammate" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("Teammate")
    }
}
