package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * The "ScheduledPost" schema type is built once and held by the companion.
 */
public class ScheduledPost {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("ScheduledPost")
    }
}
