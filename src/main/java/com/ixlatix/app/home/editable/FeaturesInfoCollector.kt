/*
 * Shows the features-info dialog for every emitted response, through the fragment's child fragment
 * manager so the dialog belongs to the fragment.
 */
package com.ixlatix.app.home.editable

import com.ixlatix.app.home.featuresInfo.HomeFeaturesInfoDialog
import com.ixlatix.mvp.model.entity.home.FeaturesInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturesInfoCollector(
    private val fragment: EditableHomeFragment
) : FlowCollector<FeaturesInfoResponse> {
    override suspend fun emit(value: FeaturesInfoResponse) {
        HomeFeaturesInfoDialog.show(fragment.childFragmentManager, value)
    }
}
