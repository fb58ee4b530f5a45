package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Stateless holder; the "Poster" schema type lives in the companion, built once.
 */
public class Poster {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Poster")
    }
}
