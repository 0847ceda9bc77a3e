/*
 * Fragment that shows a title and a body text from its arguments in the fragment_indicators_tips
 * layout. newInstance stores both strings under the keys "title" and "content", and onViewCreated
 * reads them back after inflation. The fragment must be created through newInstance, because
 * onViewCreated dereferences getArguments() without a null check.
 */
package com.ixlatix.mvp.ui.widget;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.ixlatix.client.R;

public class IndicatorsTipsFragment extends Fragment {
    /**
     * The keys written here must match the ones read in onViewCreated. Arguments survive fragment
     * re-creation, unlike constructor parameters.
     */
    public static IndicatorsTipsFragment newInstance(final String title, final String content) {
        final Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("content", content);
        final IndicatorsTipsFragment fragment = new IndicatorsTipsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    
    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The view is not attached here (false), because the fragment manager adds it to the
        // container itself.
        return inflater.inflate(R.layout.fragment_indicators_tips, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BaseBundle bundle = this.getArguments();
        final TextView name = (TextView)view.findViewById(R.id.tv_title);
        final TextView content = (TextView)view.findViewById(R.id.tv_content);
        // A key that is missing from the bundle gives null here.
        name.setText((CharSequence)bundle.getString("title"));
        content.setText((CharSequence)bundle.getString("content"));
    }
}
