/*
 * Inflates the user center layout and wires its toolbar's navigation button.
 */
package com.ixlatix.app.usercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlatix.client.databinding.FragmentUserCenterBinding;

/**
 * The user center page that UserCenterActivity hosts; its toolbar closes the page.
 */
public class UserCenterFragment extends Fragment {

    /**
     * Takes no arguments, so nothing needs restoring on recreation.
     */
    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding stays local; only the toolbar listener needs it.
        FragmentUserCenterBinding binding = FragmentUserCenterBinding.inflate(inflater, container, false);
        // Finishes the whole hosting activity rather than popping this fragment.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }
}
