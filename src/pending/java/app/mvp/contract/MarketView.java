package app.mvp.contract;

/**
 * Declares no members and adds nothing to com.jess.arms.mvp.b_2.
 */
public interface MarketView extends com.jess.arms.mvp.b_2 {
}
