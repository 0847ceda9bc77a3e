/*
 * Gives AppJumpUtils.JumpCallback empty service-open and finish handlers, so subclasses override
 * only the ones they need.
 */
package app.callback;

import com.ixlatix.app.utils.AppJumpUtils;

public abstract class DefaultCallbackAdapter implements AppJumpUtils.JumpCallback {
    @Override
    public void onServiceOpen() {
    }

    @Override
    public void onFinish() {
    }

}
