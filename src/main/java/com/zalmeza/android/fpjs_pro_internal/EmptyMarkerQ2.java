/*
 * Declares an empty final class that has no fields, methods or explicit constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class EmptyMarkerQ2 {
}
