/*
 * Lists every camera the legacy Camera API reports, giving each its index, facing and orientation
 * as strings. getEntries runs cameraList through the same reflectively found static runner that
 * the other providers use. When the Result it returns is a failure, getEntries returns an empty
 * list.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Camera
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.LinkedList
import kotlin.jvm.functions.Function0

internal class CameraInfoProvider : EntryListProvider {

    override fun getEntries(): List<CameraInfo> {
        val block = { cameraList() }
        val result: Any? = try {
            // The guarded runner is looked up reflectively and called with its default settings
            val method = ReflectionLookup.lookup[-1559867877] ?: ReflectionLookup.lookupMember(
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 52,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 897,
                -73416351,
                false,
                "setPivotYN16904",
                arrayOf<Class<*>>(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Function0::class.java,
                    Int::class.java,
                    Any::class.java
                )
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null)
        } catch (e: Throwable) {
            // The reflective call wraps errors from the block, so their cause is rethrown.
            throw e.cause ?: e
        }
        // The runner returns Any, so the successful value is cast to the list type without a
        // check.
        @Suppress("UNCHECKED_CAST")
        return if (isFailure(result)) emptyList() else result as List<CameraInfo>
    }

    private fun cameraList(): MutableList<CameraInfo> {
        // With zero cameras the loop does not run and an empty list comes back.
        val cameraCount = Camera.getNumberOfCameras()
        val cameras = LinkedList<CameraInfo>()

        for (i in 0 until cameraCount) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, cameraInfo)
            // Facing is mapped to back or front, and any other constant becomes an empty string.
            val facing = facingName((cameraInfo.facing))
            val orientation = cameraInfo.orientation.toString()
            // The loop index becomes the id, and orientation is the sensor rotation in degrees as
            // a string, such as 90 or 270.
            cameras.add(CameraInfo(i.toString(), facing, orientation, ))
        }
        return cameras
    }

    companion object {
        private fun facingName(facing: Int): String {
            return when (facing) {
                Camera.CameraInfo.CAMERA_FACING_BACK -> "back"
                Camera.CameraInfo.CAMERA_FACING_FRONT -> "front"
                else -> ""
            }
        }
    }
}

// The runner hands back an unboxed kotlin.Result value, so its failure state is checked on the Result class
private fun isFailure(result: Any?): Boolean =
    Result::class.java.getMethod("isFailure-impl", Any::class.java).invoke(null, result) as Boolean
