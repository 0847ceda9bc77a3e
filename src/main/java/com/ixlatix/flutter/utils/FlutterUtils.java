/*
 * Declares a final utility class that has no members.
 */
package com.ixlatix.flutter.utils;

public final class FlutterUtils {
}
