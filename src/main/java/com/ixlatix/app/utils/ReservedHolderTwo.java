/*
 * Empty final class: no fields, methods or declared constructor.
 */
package com.ixlatix.app.utils;

public final class ReservedHolderTwo {
}
