/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.ixlatix.uicomponents.dialog;

public final class DialogDefaults {
}
