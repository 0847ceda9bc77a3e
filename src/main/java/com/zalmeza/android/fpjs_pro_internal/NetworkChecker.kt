/*
 * Detects a VPN through ConnectivityManager in two ways: across every known network, or on the
 * active network only. Each public method wraps its private check in a block and runs it through a
 * reflectively resolved helper. It then maps a helper failure to its own error value and flattens
 * the nested outcome. Both checks need ACCESS_NETWORK_STATE to be granted, and a non-null
 * connectivityManager once the permission is present.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

internal class NetworkChecker(
    private val appContext: Context,
    private val connectivityManager: ConnectivityManager?,
) {
    /**
     * Error values of isVpnConnected. Denied means the permission is missing, and Failed means the
     * helper call itself failed.
     */
    sealed class PermissionState {
        object Denied : PermissionState()
        object Failed : PermissionState()
    }

    /**
     * Error values of isActiveNetworkVpn. NoPermission means the permission is missing, and
     * Unknown means the helper call failed.
     */
    sealed class PidHolder {
        object Unknown : PidHolder()
        object NoPermission : PidHolder()

        companion object {
            @JvmField
            var calls = 0

            @JvmField
            var pid = 0

            // The pid is re-read once every 9745976 calls, otherwise the cached value is returned
            @JvmStatic
            fun currentPid(): Int {
                // calls is post-incremented, so the first call (old value 0) reads myPid. The
                // cache refreshes again when the old count is a multiple of 9745976, for example
                // at the 9745977th call.
                val current = calls++
                if (current % 9745976 != 0) return pid
                pid = android.os.Process.myPid()
                return pid
            }
        }
    }

    private fun checkIsVpnConnected(): TypedOutcome<Boolean, PermissionState> {
        // The permission is checked before the manager is touched. Without it, the result is
        // Denied and the networks are not queried.
        if (ContextCompat.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return FailureOutcome(PermissionState.Denied)
        }

        // Null Network entries are dropped, and a network with null capabilities counts as no VPN.
        // With no networks, any returns false. The !! throws when the permission is granted but
        // connectivityManager is null.
        val vpnExists = connectivityManager!!.allNetworks.filterNotNull().map {
            connectivityManager!!.getNetworkCapabilities(it)
        }.any {
            it != null && it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }

        return SuccessOutcome(vpnExists)
    }

    @SuppressLint("MissingPermission")
    @Suppress("UNCHECKED_CAST")
    fun isVpnConnected(): TypedOutcome<Boolean, PermissionState> {
        // The check is wrapped as a Function0 to match the helper's second parameter type.
        val block: () -> TypedOutcome<Boolean, PermissionState> = { checkIsVpnConnected() }
        // The block runs through a reflectively resolved helper, leaving its first argument at its default
        val result = try {
            val method = (ReflectionLookup.lookup[1440314205] ?: ReflectionLookup.lookupMember(
                ((ViewConfiguration.getTapTimeout() shr 16) + 36111).toChar(),
                52 - KeyEvent.getDeadChar(0, 0),
                222 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                222362663,
                false,
                "D8871",
                arrayOf<Class<*>>(java.lang.Long.TYPE, Function0::class.java, Integer.TYPE, Any::class.java)
            )) as Method
            method.invoke(null, 0L, block, 1, null) as TypedOutcome<TypedOutcome<Boolean, PermissionState>, Throwable>
        } catch (e: Throwable) {
            // The cause is rethrown because reflection wraps the helper's own exception.
            throw e.cause ?: e
        }

        // A helper failure becomes Failed. flatten then turns the two levels into a single
        // TypedOutcome<Boolean, PermissionState>.
        val mapped: TypedOutcome<TypedOutcome<Boolean, PermissionState>, PermissionState> = when (result) {
            is SuccessOutcome -> result
            is FailureOutcome -> FailureOutcome(PermissionState.Failed)
        }
        return ResultUnwrap.flatten(mapped)
    }

    private fun checkIsVpnConnectedUpTo23(): TypedOutcome<Boolean, PidHolder> {
        if (ContextCompat.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return FailureOutcome(PidHolder.NoPermission)
        }

        // Only the active network is inspected. If its capabilities come back null, the == true
        // comparison yields false instead of throwing.
        val activeNetwork = connectivityManager!!.activeNetwork
        val networkCapabilities = connectivityManager!!.getNetworkCapabilities(activeNetwork)
        return SuccessOutcome(networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true)
    }

    @Suppress("UNCHECKED_CAST")
    fun isActiveNetworkVpn(): TypedOutcome<Boolean, PidHolder> {
        val block: () -> TypedOutcome<Boolean, PidHolder> = { checkIsVpnConnectedUpTo23() }
        // The block runs through a reflectively resolved helper, leaving its first argument at its default
        val result = try {
            val method = (ReflectionLookup.lookup[1440314205] ?: ReflectionLookup.lookupMember(
                AndroidCharacter.getMirror('0') + 36063,
                51 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 222,
                222362663,
                false,
                "D8871",
                arrayOf<Class<*>>(java.lang.Long.TYPE, Function0::class.java, Integer.TYPE, Any::class.java)
            )) as Method
            method.invoke(null, 0L, block, 1, null) as TypedOutcome<TypedOutcome<Boolean, PidHolder>, Throwable>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // A helper failure becomes Unknown, and flatten then merges the two outcome levels, as in
        // isVpnConnected.
        val mapped: TypedOutcome<TypedOutcome<Boolean, PidHolder>, PidHolder> = when (result) {
            is SuccessOutcome -> result
            is FailureOutcome -> FailureOutcome(PidHolder.Unknown)
        }
        return ResultUnwrap.flatten(mapped)
    }

}
