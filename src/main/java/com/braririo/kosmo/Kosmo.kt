/*
 * Process-wide holder for Context and FragmentManager suppliers, kept as lambdas so each use goes
 * through the supplier; reading either before it is set throws. The context and fragmentManager
 * getters return the lambda itself, so callers must invoke it to get the object. It also lazily
 * checks whether the class named by testClass can be loaded, caching the answer for isTest.
 */
package com.braririo.kosmo

import android.content.Context
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicBoolean

class Kosmo {
    companion object {

        var testClass = "com.braririo.Scenario"

        private var internalContextLambda: (() -> Context)? = null

        @JvmStatic
        val context get() = internalContextLambda ?: throw Exception("Context not defined yet")

        private var internalFragmentManagerLambda: (() -> FragmentManager)? = null

        @JvmStatic
        val fragmentManager get() =
            internalFragmentManagerLambda ?: throw Exception("FragmentManager not defined yet")

        @JvmStatic
        fun setContext(value: () -> Context) {
            this.internalContextLambda = value
        }

        @JvmStatic
        fun init(context: Context) {
            // Wraps the given Context in a lambda that always returns that same instance.
            setContext { context }
        }

        @JvmStatic
        fun setFragmentManager(value: () -> FragmentManager) {
            this.internalFragmentManagerLambda = value
        }

        /**
         * Null until the first isTest call; after that the answer is fixed, so testClass must be
         * set before that call to take effect.
         */
        private var isRunningTest: AtomicBoolean? = null

        // A test run is detected by the presence of testClass on the classpath
        private val isRunningTestMethod: Boolean
            @Synchronized get() {
                if (isRunningTest == null) {
                    var isTest: Boolean
                    try {
                        Class.forName(testClass)
                        isTest = true
                    } catch (e: ClassNotFoundException) {
                        isTest = false
                    }

                    isRunningTest = AtomicBoolean(isTest)
                }
                return isRunningTest!!.get()
            }

        @JvmStatic
        fun isTest(): Boolean {
            return isRunningTestMethod
        }
    }
}
