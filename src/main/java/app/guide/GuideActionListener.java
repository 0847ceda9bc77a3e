/*
 * Callback that a guide step invokes when its next button is tapped.
 */
package app.guide;

public interface GuideActionListener {
    /**
     * 点击下一步
     */
    void onAction();
}
