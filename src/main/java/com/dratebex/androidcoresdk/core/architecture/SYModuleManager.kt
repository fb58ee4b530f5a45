package com.dratebex.androidcoresdk.core.architecture

import java.util.ArrayList

/**
 * Module manager is a singleton where all the modules will be added.
 * When you add a module you call [SYModule.onModuleLoad]
 */
class SYModuleManager private constructor() {

    /**
     * Current singleton instance
     */
    companion object {
        var shared = SYModuleManager()
    }

    /**
     * Current module list
     */
    var modules: MutableList<SYModule> = mutableListOf()

    /**
     * Module cache for faster searches
     */
    private var moduleCache = mutableMapOf<String, SYModule>()

    /**
     * Add a [SYModule] to this [SYModuleManager] instance if is not already loaded
     */
    fun addModule(module: SYModule) {
        // A module counts as already loaded when its class simple name matches, so a second
        // instance of that class is ignored and gets no onModuleLoad.
        val index = modules.indexOfFirst { it::class.java.simpleName == module::class.java.simpleName }
        if (index == -1) {
            modules.add(module)
            // onModuleLoad runs after the module is in the list, so the module can already find
            // itself.
            module.onModuleLoad(this)
        }
    }

    /**
     * Give the next free number order for use on modules
     */
    fun createModuleId() = maxOf(nextModuleId, modules.size).also { nextModuleId = it + 1 }

    private var nextModuleId = 0

    /**
     * Find a module by its class simple name
     */
    fun findModule(moduleName: String): SYModule? {
        // Only successful lookups are cached. A missing name is searched again on every call.
        moduleCache[moduleName]?.let {
            return it
        }
        return try {
            // first throws when nothing matches, and the catch turns that into null.
            val m = modules.first { it::class.java.simpleName == moduleName }
            moduleCache[moduleName] = m
            m
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Find all the modules that conform a class of type
     */
    inline fun <reified P> findModulesConforms(): List<P> {
        // Results keep registration order.
        val x = ArrayList<P>()
        for (y in modules) {
            if (y is P) {
                x.add(y)
            }
        }
        return x
    }

    /**
     * Remove a [SYModule] for this [SYModuleManager] instance, if exists
     */
    fun removeModule(module: SYModule) {
        // Removal matches by identity, not by the class name that addModule uses.
        val index = modules.indexOfFirst { it === module }
        if (index == -1) {
            return
        }

        // onModuleUnload runs after the module has left the list.
        moduleCache.values.removeAll { it === module }
        modules.removeAt(index).let {
            it.onModuleUnload(this)
        }
    }
}
