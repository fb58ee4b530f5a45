package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class Upload {
    companion object {
        /**
         * The "Upload" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("Upload")
    }
}
