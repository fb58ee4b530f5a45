/*
 * Ways to order team members: by last name or by first name.
 */
package com.dratebex.androidcoresdk.core.modules.team

enum class TeamMemberSortOption {
    LastName,
    FirstName
}
