package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * The companion builds the "Query" schema type once; the class holds nothing else.
 */
public class Query {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Query")
    }
}
