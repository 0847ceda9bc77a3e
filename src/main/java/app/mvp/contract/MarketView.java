package app.mvp.contract;

/**
 * Declares no members and adds nothing to com.jess.arms.mvp.IModel.
 */
public interface MarketView extends com.jess.arms.mvp.IModel {
}
