/*
 * Declares an empty final class with no members.
 */
package com.ixlatix.app.utils;

public final class EmptyHolder {
}
