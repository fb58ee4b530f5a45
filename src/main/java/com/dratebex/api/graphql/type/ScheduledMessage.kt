package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * No fields; the companion's type comes from the name "ScheduledMessage".
 */
public class ScheduledMessage {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("ScheduledMessage")
    }
}
