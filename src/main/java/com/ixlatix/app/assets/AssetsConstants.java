/*
 * Declares a final class with no members or constructors.
 */
package com.ixlatix.app.assets;

public final class AssetsConstants {}
