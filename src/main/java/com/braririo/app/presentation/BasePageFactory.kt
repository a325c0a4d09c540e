/*
 * Keeps the constructor's fragments, in argument order, in a list that build returns as the pages.
 */
package com.braririo.app.presentation

import com.braririo.core.app.presentation.fragments.CoreBaseFragment

abstract class BasePageFactory<Fragment: CoreBaseFragment>(vararg fragments:Fragment) {
    private val viewPages:MutableList<Fragment> = arrayListOf()
    init {
        this.viewPages.addAll(fragments.asList())
    }

    fun build(): List<Fragment> = viewPages
}
