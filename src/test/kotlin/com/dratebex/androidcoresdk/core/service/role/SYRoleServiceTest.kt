/*
 * Tests the shared role service: a permission is granted when any held role lists its id. Roles
 * are keyed by name, so adding a role again replaces the old one and removing needs only the name.
 * Because the service is a singleton, signOut restores the anonymous-only state after each test.
 */
package com.dratebex.androidcoresdk.core.service.role

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SYRoleServiceTest {
    private enum class TestPermission : SYPermission {
        ENHANCED_CALENDAR, SCHEDULED_CHAT;

        /**
         * The id is the enum constant's name, which lets hasPermission be checked by plain string
         * too.
         */
        override var id: String = name
    }

    private val service = SYRoleService.shared

    @After
    fun signOut() {
        // Removal goes by role name, so roles built with no permissions are enough to take the
        // real ones out.
        service.removeRole(SYRole("Authenticated"))
        service.removeRole(SYRole("PRO"))
        service.addRole(SYAnonymous.shared)
    }

    @Test
    fun anonymousUserHasNoPermission() {
        assertNotNull(service.findRole("Anonymous"))
        assertFalse(service.hasPermission(TestPermission.ENHANCED_CALENDAR))
        assertNull(service.findRole("PRO"))
    }

    @Test
    fun permissionIsGrantedWhenAnyRoleHoldsItsId() {
        // Removed so the granted permission can come only from the role added next.
        service.removeRole(SYAnonymous.shared)
        service.addRole(SYRole("Authenticated", listOf(TestPermission.SCHEDULED_CHAT)))
        assertTrue(service.hasPermission(TestPermission.SCHEDULED_CHAT))
        assertTrue(service.hasPermission("SCHEDULED_CHAT"))
        assertFalse(service.hasPermission(TestPermission.ENHANCED_CALENDAR))

        service.addRole(SYRole("PRO", listOf(TestPermission.ENHANCED_CALENDAR)))
        assertTrue(service.hasPermission(TestPermission.ENHANCED_CALENDAR))

        service.removeRole(SYRole("PRO"))
        assertFalse(service.hasPermission(TestPermission.ENHANCED_CALENDAR))
        // The anonymous role stays gone: removing PRO does not bring it back.
        assertNull(service.findRole("Anonymous"))
    }

    @Test
    fun aRoleAddedAgainReplacesTheOldOne() {
        service.addRole(SYRole("Authenticated", listOf(TestPermission.SCHEDULED_CHAT)))
        service.addRole(SYRole("Authenticated", listOf(TestPermission.ENHANCED_CALENDAR)))
        assertFalse(service.hasPermission(TestPermission.SCHEDULED_CHAT))
        assertTrue(service.hasPermission(TestPermission.ENHANCED_CALENDAR))
        // After the second add only the newer role's single permission remains.
        assertEquals(1, service.findRole("Authenticated")!!.permissions.size)

        // findRole returns the live role, so changing its list changes hasPermission at once.
        service.findRole("Authenticated")!!.permissions.remove(TestPermission.ENHANCED_CALENDAR)
        assertFalse(service.hasPermission(TestPermission.ENHANCED_CALENDAR))
    }
}
