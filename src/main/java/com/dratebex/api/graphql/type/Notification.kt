package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Carries no state; the companion builds the "Notification" schema type once per class load.
 */
public class Notification {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Notification")
    }
}
