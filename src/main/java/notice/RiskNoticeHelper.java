package notice;

/**
 * Hooks for the futures order form's risk-limit notice.
 */
public final class RiskNoticeHelper {

    private RiskNoticeHelper() {
    }

    /**
     * Told when the risk-limit notice turns visible.
     */
    public interface Listener {
        void onShow();
    }
}
