/*
 * Shows a list in the bottom dialog. createContentView inflates a RecyclerView with a vertical
 * LinearLayoutManager and a cancel text, and onViewCreated wires that text to dismiss and then
 * call the stored cancel listener.
 */
package com.ixlatix.uicomponents.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.uicomponents.R;

public class BottomListDialog extends BaseBottomDialog {
    protected RecyclerView recyclerView;
    private View.OnClickListener cancelClickListener;
    protected TextView cancelView;

    /**
     * recyclerView exists only after createContentView has run during onViewCreated.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base call runs createContentView, so cancelView is set before the listener is
        // attached.
        super.onViewCreated(view, savedInstanceState);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is read at click time, so one set after view creation still runs.
                if (cancelClickListener != null)
                    cancelClickListener.onClick(v);
            }
        });
    }

    public void setCancelText(CharSequence text) {
        cancelView.setText(text);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_simple_list, null);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cancelView = view.findViewById(R.id.tvCancel);
        return view;
    }
}
