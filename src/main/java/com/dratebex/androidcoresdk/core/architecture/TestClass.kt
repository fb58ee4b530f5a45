/*
 * Declares an empty class with one method that does nothing.
 */
package com.dratebex.androidcoresdk.core.architecture

class TestClass {
    fun test() {
    }

}
