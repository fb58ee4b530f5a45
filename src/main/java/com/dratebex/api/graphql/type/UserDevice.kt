package com.dratebex.api.graphql.type

import util.AdapterUtils
import graphql.SchemaType

class UserDevice {
    companion object {
        /**
         * The "UserDevice" literal does not follow renames of this class.
         */
        val type: SchemaType = AdapterUtils.schemaType("UserDevice")
    }
}
