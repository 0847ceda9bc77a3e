/*
 * Wraps a named signal reading as either a success (Ok) or a failure (Err) carrying an ErrorKinds
 * value, and renders it as a JSON object. The base constructor converts the payload once with
 * JSONObject.wrap, and toJson pairs that stored value with the code of kind, which Err overrides
 * with its own error kind. Ok compares and hashes by label and payload, and Err also includes the
 * error kind.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

/**
 * Class that holds any information that signal could return, including errors.
 * Custom [kind] field that holds all available signal errors is used in order to distinguish between different kind of
 * errors that are possible during signal processing
 */
internal sealed class SignalResult<T> private constructor (private val nameField : String,
                                                     value: T?,
                                                     private val kindField: ErrorKinds){

    open val name: String get() = nameField
    /**
     * A null payload, or one that wrap cannot convert, is stored as JSONObject.NULL, so toJson
     * always gets a non-null value for its second key.
     */
    private val value: Any = JSONObject.wrap(value) ?: JSONObject.NULL
    open val kind: ErrorKinds get() = kindField

    fun toJson(): JSONObject {
        val toJson = listOf(
                Strings.JSONUrl.value to kind.code,
                Strings.SecureRandomSpi.value to value
        ).toMap()
        return JSONObject(toJson)
    }

    /**
     * Happy path
     */
    class Ok<T>(
            private val label: String,
            private val payload: T
    ) : SignalResult<T>(label, payload, ErrorKinds.OkStatus) {
        override val name: String get() = label

        override fun hashCode(): Int {
            // Combines label and payload in the way a two-field data class would, so equal Ok
            // instances also hash equally.
            return label.hashCode() * 31 + payload.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is Ok<*>)
                return false
            if(label != other.label)
                return false
            if(payload != other.payload)
                return false
            return true
        }

        override fun toString(): String = "SignalResult.Ok($label, $payload)"
    }

    /**
     * Sad path
     */
    class Err<T>(
            private val label: String,
            private val payload: T? = null,
            private val errorKind: ErrorKinds.ErrorKind
    ) : SignalResult<T>(label, payload, errorKind) {

        /**
         * Narrows to the ErrorKind given to the constructor, and toJson reads its code through
         * this property.
         */
        override val kind: ErrorKinds get() = errorKind

        override val name: String get() = label

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null payload yields 0, so Err("a", null, k) hashes to
            // ("a".hashCode() * 31) * 31 + k.hashCode().
            return (((label.hashCode()
                    *31)
                    + payload.hashCode())
                    *31)
                    + errorKind.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if(this === other)
                return true
            if(other !is Err<*>)
                return false
            if(label != other.label)
                return false
            if(payload != other.payload)
                return false
            if(errorKind != other.errorKind)
                return false
            return true
        }

        override fun toString(): String =
                "SignalResult.Err(${this.label}, ${this.payload}, ${this.errorKind})"
    }

}
