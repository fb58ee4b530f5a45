package com.dratebex.api.graphql.type

import graphql.SchemaType
import util.AdapterUtils

/**
 * Holds no instance data; its companion only exposes the schema type named "EventMember".
 */
class EventMember {
    companion object {
        val type: SchemaType = AdapterUtils.schemaType("EventMember")
    }
}
