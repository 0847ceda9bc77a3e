/*
 * Declares an empty final class with no members.
 */
package com.ixlatix.app.screenshot.share;

public final class ShareManager {
}
