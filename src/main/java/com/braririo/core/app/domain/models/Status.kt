/*
 * Outcome of an operation: done, still loading, or failed, either generally or by a named cause.
 */
package com.braririo.core.app.domain.models

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    ERROR_UNKNOWN,
    ERROR_NETWORK,
    ERROR_DB
}
