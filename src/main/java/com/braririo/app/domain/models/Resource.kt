/*
 * Wraps a value of type T together with a Status and an optional message, passing all three to
 * CoreResource. Each companion factory fixes one Status, so callers can build success, loading or
 * a specific kind of error without naming the status themselves.
 */
package com.braririo.app.domain.models

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status

class Resource<T>(
    status: Status, data: T?, message: String?
) : CoreResource<T>(status, data, message) {
    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> {
            // Success never carries a message.
            return Resource(Status.SUCCESS, data, null)
        }

        @JvmStatic
        fun <T> error(msg: String?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        @JvmStatic
        fun <T> error(msg: String?): Resource<T> {
            return Resource(Status.ERROR, null, msg)
        }

        @JvmStatic
        fun <T> errorUnknown() : Resource<T> {
            // Passes null for both message and data, so the result holds only ERROR_UNKNOWN.
            return errorUnknown(null, null)
        }

        @JvmOverloads
        fun <T> errorUnknown(msg: String?, data: T? = null) : Resource<T> {
            return Resource(Status.ERROR_UNKNOWN, data, msg)
        }

        @JvmOverloads
        fun <T> errorNetwork(msg: String?, data: T? = null) : Resource<T> {
            return Resource(Status.ERROR_NETWORK, data, msg)
        }

        /**
         * Unlike the other error factories, data has no default here, so both arguments must be
         * given.
         */
        fun <T> errorDb(msg: String?, data: T?) : Resource<T> {
            return Resource(Status.ERROR_DB, data, msg)
        }

        @JvmStatic
        fun <T> loading(): Resource<T> {
            // Delegates with null data, giving a LOADING result with nothing attached.
            return loading(null)
        }

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
