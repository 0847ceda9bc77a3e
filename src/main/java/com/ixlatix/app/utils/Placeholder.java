/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.ixlatix.app.utils;

public final class Placeholder {
}
