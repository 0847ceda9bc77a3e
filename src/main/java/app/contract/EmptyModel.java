/*
 * Marker model contract that adds no members to IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModel extends IModel {
}
