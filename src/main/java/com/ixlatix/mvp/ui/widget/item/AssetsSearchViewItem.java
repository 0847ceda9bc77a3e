/*
 * Combines a search input, a list area and two check boxes into one header, one for hiding small
 * assets and one for a simplified list, and reports each change to a single AssetsSearchListener.
 * The constructor inflates the layout, sets the localized texts and wires every listener. Tapping
 * the icon opens the search panel. The text watcher switches between the panel and the list
 * depending on whether the trimmed text is empty, and cancel clears the text and returns to the
 * list. The hide-small-assets state lives in PreferenceStore and the simplified-list state in the
 * key-value cache. Both are read back into the check boxes each time the view is made visible.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.R;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

import app.util.PreferenceStore;
import app.util.UiUtils;

import app.callback3.SimpleTextWatcher;

public class AssetsSearchViewItem extends RelativeLayout {
    /** Passed back to the listener together with the search callbacks */
    private boolean stick = true;
    private CheckBoxView hideSmallAssetsCheckBox;
    private TextView cancelView;
    private AppCompatImageView clearButton;
    private LinearLayoutCompat searchLayout;
    /**
     * 资产搜索输入框
     */
    private InputTextView searchInput;
    private FlexboxLayout assetsList;
    private TextView listTitle;
    private CheckBoxView simpleListCheckBox;
    private AssetsSearchListener listener;

    /**
     * Chains down to the four-argument constructor with zero for both style values, so all setup
     * lives in one place.
     */
    public AssetsSearchViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetsSearchViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads the tips switch from the key-value cache. It defaults to true when nothing was stored,
     * so the tips stay enabled until something writes false.
     */
    private boolean isSimpleListTipsEnabled(){
        return CacheManager.getKeyValueCache().getBoolean("ASSET_SIMPLE_LIST_TIPS_SWITCH",true);
    }

    /**
     * The four-argument RelativeLayout constructor it calls needs API level 21 or newer.
     */
    public AssetsSearchViewItem(Context context,AttributeSet attrs,int defStyleAttr,int defStyleRes){
        super(context, attrs, defStyleAttr,defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot true, so the children found below are attached
        // to this view.
        View root = inflater.inflate(R.layout.search_view_item_layout,this,true);
        hideSmallAssetsCheckBox = root.findViewById(R.id.hide_small_assets_checkbox);
        cancelView = root.findViewById(R.id.cancel);
        clearButton = root.findViewById(R.id.clear_icon);
        searchLayout = root.findViewById(R.id.search_constraint_layout);
        searchInput = root.findViewById(R.id.search_input);
        assetsList = root.findViewById(R.id.assets_list);
        listTitle = root.findViewById(R.id.list_title);
        listTitle.setText(ResourceStrings.getString("ob_assets_List"));
        simpleListCheckBox = root.findViewById(R.id.simple_list_checkbox);
        simpleListCheckBox.setText(ResourceStrings.getString("ob_assets_simplified_list"));

        hideSmallAssetsCheckBox.setOnTipClickListener(view -> {
            if (listener != null) {
                listener.showHiddenTips(ResourceStrings.getString("ob_small_assets_hidden"),
                        ResourceStrings.getString("ob_small_assets_hidden_tips"));
            }
        });

        simpleListCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            // The isPressed guard lets through only changes made by a user touch. Calls such as
            // setSimpleListCheckBox or the reload in setVisibility happen while the box is not
            // pressed, so they neither persist the value nor notify.
            if (!view.isPressed()) {
                return;
            }
            if (listener != null) {
                // The value is persisted only when a listener is set, and it is written before the
                // listener is told.
                CacheManager.getKeyValueCache().putBoolean("ASSET_SIMPLE_LIST_SWITCH", isChecked);
                listener.onSimpleListChanged(isChecked);
            }
        });

        simpleListCheckBox.setOnTipClickListener(view -> {
            if (listener != null) {
                listener.setSimpleListTipsVisible(false);
            }
        });

        // The interceptor is installed only if the tips switch is on at construction time. The
        // switch is read again on every check inside it, so turning the switch off later stops
        // interception even without calling removeCheckInterceptor.
        if (isSimpleListTipsEnabled()) {
            simpleListCheckBox.setCheckInterceptorListener(view -> {
                boolean intercept = false;
                // Interception happens only while the box is unchecked, meaning on an attempt to
                // turn the simplified list on. In that case the tips are shown and true is
                // returned; in every other case false is returned.
                if (listener != null && !simpleListCheckBox.isChecked() && isSimpleListTipsEnabled()) {
                    intercept = true;
                    listener.setSimpleListTipsVisible(true);
                }
                return intercept;
            });
        }

        // Starts from the stored preference. setVisibility reloads the same key whenever the view
        // becomes visible.
        hideSmallAssetsCheckBox.setChecked(PreferenceStore.getBoolean(context, PrefKeys.hideSmallCurrencySwitchKey));


        // Opens the search panel in place of the list, tells the listener the panel is visible,
        // then raises the keyboard on the inner edit text.
        clearButton.setOnClickListener(view -> {
            //显示搜索框
            searchLayout.setVisibility(VISIBLE);
            assetsList.setVisibility(GONE);
            if (listener != null) {
                listener.onSearchVisibilityChanged(true, stick);
            }
            UiUtils.showKeyboard(searchInput.getEditText());
        });

        // Uses the same pressed guard as the simplified-list box. The preference is written before
        // onHideSmallAssetsChanged, so the listener already sees the new stored value.
        hideSmallAssetsCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (listener != null && view.isPressed()) {
                PreferenceStore.putBoolean(context, PrefKeys.hideSmallCurrencySwitchKey, isChecked);
                listener.onHideSmallAssetsChanged(isChecked);
            }
        });

        searchInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so input made only of spaces, such as "   ", becomes
                // "" and counts as empty below.
                String sequence = editable.toString().trim();
                // The text is reported only while the edit text has focus, so text set from code
                // while the input is unfocused is not sent. The panel and list switch below still
                // runs for every change.
                if (listener != null && searchInput.getEditText().hasFocus()) {
                    listener.onSearchTextChanged(sequence, stick);
                }
                // Empty text brings the list back and hides the keyboard. Any non-empty text keeps
                // the search panel shown.
                if(TextUtils.isEmpty(sequence)){
                    searchLayout.setVisibility(GONE);
                    assetsList.setVisibility(VISIBLE);
                    UiUtils.hideKeyboard(getContext(),searchInput);
                }else {
                    searchLayout.setVisibility(VISIBLE);
                    assetsList.setVisibility(GONE);
                }
            }
        });

        // Clearing the text here also fires the watcher, which repeats the switch to the list and,
        // if the input is focused, reports "". Only after that does
        // onSearchVisibilityChanged(false) fire.
        cancelView.setOnClickListener(view -> {
            searchLayout.setVisibility(GONE);
            assetsList.setVisibility(VISIBLE);
            searchInput.setText("");
            if (listener != null) {
                listener.onSearchVisibilityChanged(false, stick);
            }
        });

        hideSmallAssetsCheckBox.setText(ResourceStrings.getString("ob_small_assets_hidden"));
        cancelView.setText(ResourceStrings.getString("ob_common_cancel"));
        searchInput.setHint(ResourceStrings.getString("ob_search_currency"));
        // Each focus change reports the new focus state together with the current input text.
        searchInput.setOnFocusListener((view, focus) -> {if(listener != null){ listener.onSearchFocus(focus,searchInput.getInputText());
      }});



    }

    /**
     * Returns "" if the input view was not found.
     */
    public String getAssetsSearchText(){
        if(searchInput != null){
            return searchInput.getInputText();
        }
        return "";
    }

    public void setListener(AssetsSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Setting the text goes through the watcher, so non-empty text opens the search panel and
     * empty text shows the list.
     */
    public void setAssetsSearchEditTxt(String text) {
        if (searchInput != null) {
            searchInput.setText(text);
        }
    }

    public void setHideSmallAssetsCheckbox(boolean isChecked){
        hideSmallAssetsCheckBox.setChecked(isChecked);
    }

    /**
     * Hiding the panel also clears the text, which through the watcher hides the keyboard as well.
     */
    public void setSearchConstraintLayoutVisible(boolean visible) {

        if(visible){
            assetsList.setVisibility(GONE);
            searchLayout.setVisibility(VISIBLE);
        }else{
            searchLayout.setVisibility(GONE);
            assetsList.setVisibility(VISIBLE);
            searchInput.setText("");
        }
    }


    public void setSimpleListCheckBox(boolean isChecked) {
        simpleListCheckBox.setChecked(isChecked);
    }

    /**
     * Sets the flag that is passed to the listener with the search callbacks.
     */
    public void setStick(boolean stick) {
        this.stick = stick;
    }

    /**
     * Each time the view becomes VISIBLE, both check boxes are reloaded from storage. The
     * simplified-list key defaults to false here, while its tips key defaults to true. The pressed
     * guards keep these reloads from writing back or notifying.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            //每次显示时设置checkbox的状态
            boolean isSmallAssetsSelected = PreferenceStore.getBoolean(getContext(), PrefKeys.hideSmallCurrencySwitchKey);
            hideSmallAssetsCheckBox.setChecked(isSmallAssetsSelected);
            boolean isSimpleList = CacheManager.getKeyValueCache().getBoolean("ASSET_SIMPLE_LIST_SWITCH", false);
            simpleListCheckBox.setChecked(isSimpleList);
        }

    }

    public void setVisibleSimpleList(boolean isVisible) {
        simpleListCheckBox.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /** Removes the check interceptor from the simple list checkbox */
    public void removeCheckInterceptor() {
        simpleListCheckBox.setCheckInterceptorListener(null);
    }

    /**
     * Callbacks fire only while a listener is set. The search callbacks also receive the current
     * stick flag.
     */
    public interface AssetsSearchListener {
        void setSimpleListTipsVisible(boolean visible);

        void showHiddenTips(String title,String tips);
        void onSearchFocus(boolean focus, String text);

        //隐藏小额资产切换回调
        void onHideSmallAssetsChanged(boolean isChecked);
        //搜索框可见变更
        void onSearchVisibilityChanged(boolean isVisible, boolean stick);

        //搜索文本变更
        void onSearchTextChanged(String text, boolean stick);

        //简单列表切换回调
        void onSimpleListChanged(boolean isChecked);

    }
}
