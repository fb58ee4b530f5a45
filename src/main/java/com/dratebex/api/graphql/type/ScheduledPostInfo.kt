package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Stateless; the companion builds its type from the name "ScheduledPostInfo" once.
 */
public class ScheduledPostInfo {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("ScheduledPostInfo")
    }
}
