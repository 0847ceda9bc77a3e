/*
 * Declares a final class with no members; it holds no constants and nothing can extend it.
 */
package com.ixlatix.base.activity;

public final class ActivityConstants {
}
