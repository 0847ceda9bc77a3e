package accountcontract;

import com.jess.arms.mvp.IModel;

/**
 * The valuation method setting's model; it has no requests of its own.
 */
public interface ValuationMethodContract extends IModel {
}
