package app.mvp.contract;

/**
 * Declares no members and adds nothing to com.jess.arms.mvp.IView.
 */
public interface ExtraMarketView extends com.jess.arms.mvp.IView {
}
