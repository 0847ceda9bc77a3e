/*
 * Marker view contract that adds no members to IView.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView extends IView {
}
