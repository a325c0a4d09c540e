/*
 * Wraps a value with a load status and an optional message, and the status decides which of the
 * three is-flags is true. Instances are built through the companion factories, one per status.
 * Success carries no message, while the error variants take one. Equality and hashing compare
 * status, message and data, and require the same runtime class.
 */
package com.braririo.core.app.domain.models

open class CoreResource<T>(
    val status: Status,
    val data: T?,
    val message: String?
) {


    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    val isLoading: Boolean
        get() = status == Status.LOADING

    /**
     * Only ERROR sets this. The ERROR_UNKNOWN, ERROR_NETWORK and ERROR_DB statuses made below
     * leave all three flags false.
     */
    val isError: Boolean
        get() = status == Status.ERROR

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing javaClass means a subclass instance never equals a plain CoreResource, even
        // with identical fields.
        if (o == null || javaClass != o.javaClass) return false

        val resource = o as CoreResource<*>?

        if (status != resource!!.status) return false

        if (message != resource.message) return false

        return data == resource.data
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null message or null data contributes 0, which stays consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }

    companion object {

        @JvmStatic
        fun <T> success(data: T?): CoreResource<T> {
            return CoreResource(Status.SUCCESS, data, null)
        }

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): CoreResource<T> {
            return CoreResource(Status.LOADING, data, null)
        }

        @JvmStatic
        @JvmOverloads
        fun <T> error(msg: String?, data: T? = null): CoreResource<T> {
            return CoreResource(Status.ERROR, data, msg)
        }

        @JvmStatic
        fun <T> errorUnknown(e: Exception): CoreResource<T> {
            return errorUnknown(e.message, null)
        }

        @JvmStatic
        @JvmOverloads
        fun <T> errorUnknown(msg: String? = null, data: T? = null): CoreResource<T> {
            return CoreResource(Status.ERROR_UNKNOWN, data, msg)
        }

        /**
         * Without JvmStatic, Java callers reach this and errorDb through the Companion instance.
         */
        @JvmOverloads
        fun <T> errorNetwork(msg: String?, data: T? = null): CoreResource<T> {
            return CoreResource(Status.ERROR_NETWORK, data, msg)
        }

        fun <T> errorDb(msg: String?, data: T?): CoreResource<T> {
            return CoreResource(Status.ERROR_DB, data, msg)
        }
    }
}
