/*
 * Declares a single permission, ENHANCED_SEARCH, whose id starts as its enum name.
 */
package com.dratebex.dratebex.modules.search

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class SYEnhancedSearchPermission : SYPermission {
    ENHANCED_SEARCH;

    override var id: String = name
}
