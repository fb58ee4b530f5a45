package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class TranscodeStatus {
    companion object {
        /**
         * The "TranscodeStatus" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("TranscodeStatus")
    }
}
