package contract;

import com.jess.arms.mvp.IView;

/**
 * The valuation-method page, as its presenter sees it: it only closes once a method is picked.
 */
public interface ValuationMethodView extends IView {
    void close();
}
