package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Holds no state; "SportType" is built once into the shared companion type.
 */
public class SportType {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("SportType")
    }
}
