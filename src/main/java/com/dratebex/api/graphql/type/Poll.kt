package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Only the companion's type matters here, built from the name "Poll".
 */
public class Poll {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Poll")
    }
}
