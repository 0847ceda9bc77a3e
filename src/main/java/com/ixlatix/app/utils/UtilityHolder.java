/*
 * Declares an empty final class with no members or behavior.
 */
package com.ixlatix.app.utils;

public final class UtilityHolder {}
