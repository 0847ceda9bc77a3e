/*
 * Hosts a home module page inside the add-widget description container. `newInstance` stores the
 * module and its location as parcelable arguments. `onCreateView` returns a full-size
 * `BottomSheetTouchForwarder` with a fixed container id. `onViewCreated` links the forwarder to
 * the parent's bottom sheet view. Then, only if the container is still empty, it reads both
 * arguments and commits the fragment built by `HomeModuleFactory`.
 */
package com.ixlatix.app.home.editable.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ixlatix.app.home.editable.HomeModuleFactory
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.client.R
import ui.sheet.BottomSheetTouchForwarder

/**
 * 将指定子页面挂载到新增模块详情页容器内的宿主 Fragment。
 */
class WidgetDesStubFragment : Fragment() {

    companion object {
        /**
         * Both values are stored as parcelables, so they survive recreation along with the
         * fragment's arguments.
         */
        fun newInstance(module: HomeModule, location: HomeModuleLocation): WidgetDesStubFragment {
            return WidgetDesStubFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("module", module)
                    putParcelable("location", location)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetTouchForwarder(requireContext()).apply {
            // The container is `MATCH_PARENT` in both directions with centred gravity, so the
            // child page fills the stub.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            //子页面容器 ID
            id = R.id.widget_stub_container

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The forwarder's `bottomSheet` is set to null when the parent does not implement
        // `BottomSheetProvider`.
        super.onViewCreated(view, savedInstanceState)
        (view as? BottomSheetTouchForwarder)?.bottomSheet =
            (parentFragment as? BottomSheetProvider)?.getBottomSheetView()
        // After recreation the fragment manager restores the earlier child into this fixed-id
        // container, so returning here avoids adding a second copy.
        if (childFragmentManager.findFragmentById(view.id) != null) return
        // API 33 and above use the typed `getParcelable`, older versions the deprecated untyped
        // call with a safe cast; a missing module or location returns without adding a child.
        val module = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("module", HomeModule::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("module") as? HomeModule
            }
        } ?: return
        val location = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("location", HomeModuleLocation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("location") as? HomeModuleLocation
            }
        } ?: return
        // `replace` empties the container first, and committing with state loss allowed means a
        // commit after state is saved does not throw.
        childFragmentManager.beginTransaction()
            .replace(view.id, HomeModuleFactory.createFragment(module, location))
            .commitAllowingStateLoss()
    }
}
