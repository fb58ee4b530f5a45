package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class UploadChunk {
    companion object {
        /**
         * The "UploadChunk" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("UploadChunk")
    }
}
