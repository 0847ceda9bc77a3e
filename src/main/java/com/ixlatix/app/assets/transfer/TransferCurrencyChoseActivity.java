/*
 * Lets the user pick a currency for a transfer from a sectioned list, with the presenter (injected
 * through TransferCurrencyChoseComponent) supplying the adapter, the section names and the final
 * result. Typing in the search box switches between the full list (presenter.initData, side index
 * and floating header shown) and filtered results (presenter.searchCurrency, both hidden). While
 * the list scrolls, onDataUpdated keeps the floating header text and the side index highlight in
 * step with the first visible section row. Tapping the side index jumps the list to the matching
 * header row, and setResultAndFinish hands the choice back to the caller.
 */
package com.ixlatix.app.assets.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityTransferCurrencyChoseBinding;
import com.ixlatix.mvp.model.entity.assets.CustomTransferHeadEntity;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.bravirel.utolibs.widget.SideBar;

import java.util.List;

import app.util.UiUtils;

import app.transfer.mvp.TransferCurrencyModule;
import app.transfer.mvp.TransferCurrencyPresenter;
import app.transfer.mvp.TransferCurrencyView;

import app.callback3.SimpleTextWatcher;

import app.di5.AppComponent;

/**
 * 划转选择币种
 */
public class TransferCurrencyChoseActivity extends LegacyBindingActivity<TransferCurrencyPresenter, ActivityTransferCurrencyChoseBinding> implements TransferCurrencyView {

    /**
     * Section index shown beside the list; its items come from showSectionHeaders and its
     * highlight is moved by onDataUpdated.
     */
    private com.bravirel.utolibs.widget.SideBar sideBar;
    /**
     * Floating header above the list showing the section of the top row; hidden during a search
     * and while the empty placeholder is visible.
     */
    private TextView headerText;

    @Override
    public void initData(Bundle savedInstanceState) {
        // sideBar must be assigned before setLoadMoreEnabled below, which reads it.
        sideBar = findViewById(R.id.sideBar);
        if (getActivity() != null) {
            sideBar.applyTypeface(getActivity());
        }
        // Starts with the side index hidden and the list's end margin at 0 until an empty search
        // keyword or the presenter turns it back on.
        setLoadMoreEnabled(false);
        headerText = findViewById(R.id.text);

        binding.edSearch.searchInput.setHint(ResourceStrings.getString("ob_search_currency"));
        binding.edSearch.text.setText(ResourceStrings.getString("ob_common_cancel"));
        binding.placeholderView.setStatusText(ResourceStrings.getString("ob_empty_noresult"));

        binding.edSearch.text.setOnClickListener(this::onCancelClicked);
        binding.edSearch.icon.setOnClickListener(this::onClearClicked);
        binding.edSearch.searchInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword of only spaces counts as empty and restores the full list;
                // e.g. "  abc " searches for "abc".
                final String keyword = s.toString().trim();
                // The side index only fits the full sectioned list, so it is shown exactly when
                // the keyword is empty.
                setLoadMoreEnabled(TextUtils.isEmpty(keyword));
                if (TextUtils.isEmpty(keyword)) {
                    headerText.setVisibility(View.VISIBLE);
                    presenter.initData();
                } else {
                    presenter.searchCurrency(keyword);
                    headerText.setVisibility(View.GONE);
                }
            }
        });

        // Every scroll step re-syncs the floating header and the side index highlight.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onDataUpdated();
            }
        });
        // The position passed by the side bar is not used; scrollToHeader finds the row by its
        // header text instead.
        sideBar.setOnSelectIndexItemListener(this::scrollToHeader);
        // Loads the full list on first display, the same call an emptied search box makes.
        presenter.initData();
    }

    private void onClearClicked(View v) {
        binding.edSearch.searchInput.setText("");
    }

    private void onCancelClicked(View v) {
        killMyself();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TransferCurrencyChoseComponent.builder()
                .setRouter(appComponent)
                .setModule(new TransferCurrencyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // A new layout manager is installed with each adapter; onDataUpdated and scrollToHeader
        // only act when it is a LinearLayoutManager.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Shows the side index and gives the list a 9 dp end margin so rows clear it, or hides the
     * index and sets the margin to 0.
     */
    @Override
    public void setLoadMoreEnabled(boolean isEnableLoadMore) {
        if (isEnableLoadMore) {
            sideBar.setVisibility(View.VISIBLE);
            setSideBarMarginEnd(UiUtils.dpToPx(this, 9.0F));
        } else {
            sideBar.setVisibility(View.GONE);
            setSideBarMarginEnd(UiUtils.dpToPx(this, 0.0F));
        }
    }

    /**
     * Swaps the floating header and the no-result placeholder so only one of them is visible.
     */
    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            headerText.setVisibility(View.GONE);
            binding.placeholderView.setVisibility(View.VISIBLE);
        } else {
            headerText.setVisibility(View.VISIBLE);
            binding.placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * The list's parent must be a FrameLayout or the cast throws ClassCastException; the pixel
     * value given becomes the list's end margin.
     */
    private void setSideBarMarginEnd(int left) {
        FrameLayout.LayoutParams layoutParser = (FrameLayout.LayoutParams) binding.listView.getLayoutParams();
        layoutParser.setMarginEnd(left);
        binding.listView.setLayoutParams(layoutParser);
    }

    @Override
    public void showSectionHeaders(@NonNull List<String> headers) {
        // Order is kept, so the side index lists sections in the order the presenter gives them.
        String[] itemHeader = headers.toArray(new String[]{});
        sideBar.setIndexItems(itemHeader);
    }

    @Override
    public void setResultAndFinish(int resultCode, Intent data) {
        // The result is set before finishing so the calling screen receives it.
        setResult(resultCode, data);
        killMyself();
    }

    /**
     * Uses the first visible position, which may be only partly shown; e.g. if that row is a
     * header with text "B", the header shows B and the side index highlights B. A null item or a
     * non-header row fails the instanceof check and leaves both unchanged.
     */
    @Override
    public void onDataUpdated() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.listView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        RecyclerView.Adapter adapter = binding.listView.getAdapter();
        if (!(adapter instanceof BaseQuickAdapter)) {
            return;
        }
        Object object = ((BaseQuickAdapter<?, ?>) adapter).getItem(firstCompletelyVisibleItemPosition);
        if (!(object instanceof CustomTransferHeadEntity)) {
            return;
        }
        String headerTxt = ((CustomTransferHeadEntity) object).getHeadTxt();
        headerText.setText(headerTxt);
        // An empty head text hides the floating header and clears the side index highlight.
        if (TextUtils.isEmpty(headerTxt)) {
            headerText.setVisibility(View.GONE);
            sideBar.resetSelection();
            return;
        }
        headerText.setVisibility(View.VISIBLE);
        sideBar.setCurrentItem(headerTxt);
    }

    private void scrollToHeader(int position, String headerTxt) {
        // Replaces the side bar's position with the adapter index of the matching header row; an
        // offset of 0 puts that row at the top of the list.
        position = findHeaderPosition(headerTxt);
        RecyclerView.LayoutManager layoutManager = binding.listView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Linear scan returning the first adapter index whose header text equals headerTxt, or -1 when
     * there is no quick adapter, no data or no match; e.g. data [header A, coin, coin, header B]
     * with "B" gives 3.
     */
    private int findHeaderPosition(String headerTxt) {
        RecyclerView.Adapter adapter = binding.listView.getAdapter();
        if (!(adapter instanceof BaseQuickAdapter)) {
            return -1;
        }
        List data = ((BaseQuickAdapter<?, ?>) adapter).getData();
        if (data.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            Object object = data.get(i);
            if (object instanceof CustomTransferHeadEntity) {
                if (((CustomTransferHeadEntity) object).getHeadTxt().equals(headerTxt)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
