/*
 * Declares a final class with no members at all.
 */
package com.ixlatix.app.utils;

public final class Constants {
}
