package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * The "PollChoice" schema type is built once and shared through the companion.
 */
public class PollChoice {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("PollChoice")
    }
}
