/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class EmptyHolderN4 {
}
