package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Has no instance members; "OptOut" is built once into the companion's shared type.
 */
public class OptOut {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("OptOut")
    }
}
