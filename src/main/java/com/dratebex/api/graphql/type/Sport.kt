package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * The companion builds the "Sport" schema type once; instances carry nothing.
 */
public class Sport {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Sport")
    }
}
