/*
 * Declares an empty final class whose only member is a public no-argument constructor.
 */
package com.ixlatix.app.screenshot.share.capture;

public final class CaptureOptions {

    public CaptureOptions() {
    }
}
