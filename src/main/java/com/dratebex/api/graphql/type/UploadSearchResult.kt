package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class UploadSearchResult {
    companion object {
        /**
         * The "UploadSearchResult" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("UploadSearchResult")
    }
}
