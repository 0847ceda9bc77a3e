package com.ixrevan.sns.internal.features.data.repository.dynamic

/**
 * State of the value a DataKeeper holds: nothing yet, loaded data, or a failed refresh that keeps
 * the data it had before.
 */
internal sealed class DataState<T> {

    class Empty<T> : DataState<T>()

    data class Success<T>(val data: T) : DataState<T>()

    data class Error<T>(val data: T?, val throwable: Throwable) : DataState<T>()

    fun dataOrNull(): T? = when (this) {
        is Success -> data
        is Error -> data
        is Empty -> null
    }

    fun hasData(): Boolean = dataOrNull() != null

    /** The data, else the failure that left none. */
    fun unwrap(): T = when (this) {
        is Success -> data
        is Error -> data ?: throw throwable
        is Empty -> throw IllegalStateException("No data")
    }

    companion object {
        fun <T> success(data: T): DataState<T> = Success(data)

        fun <T> error(data: T?, throwable: Throwable): DataState<T> = Error(data, throwable)
    }
}
