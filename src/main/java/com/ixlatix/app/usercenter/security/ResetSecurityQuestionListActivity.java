/*
 * Collects a security-reset questionnaire (last login date, last login country, recent trading and
 * current asset symbols) and forwards the answers to ResetSecuritySubmitActivity. Listeners on the
 * date label, the pair inputs and the three trade checkboxes, plus the country subscriber, call
 * updateSubmitEnabled to gate the next button; the presenter supplies the date and asset checks.
 * The "no trade" box (checkBoxSecond) excludes the spot (checkBoxThird) and futures
 * (checkBoxFirst) boxes. The country arrives through an event bus subscriber and the symbols
 * through an activity result with code 6. On next, the incoming parameter map, a RequestMap built
 * from the form, the symbol strings and the presenter's asset map are packed into the submit
 * intent.
 */
package com.ixlatix.app.usercenter.security;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityResetSecurityQuestionListBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAdapter;
import com.ixlatix.mvp.ui.adapter.account.ResetSecuritySymbolAssetsAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.widget.CheckBoxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import app.di5.AppComponent;
import app.callback3.ClickDebounceListener;
import app.callback3.SimpleTextWatcher;
import app.di3.DialogModule;

public class ResetSecurityQuestionListActivity extends LegacyBindingActivity<ResetSecurityQuestionListPresenter, ActivityResetSecurityQuestionListBinding> implements ResetSecuritySymbolView {

   /**
    * Filled by the Dagger injection in setupActivityComponent and handed out through getDialog.
    */
   @Inject
   LoadingProgressDialog dialog;
   /**
    * Set only by updateCountryCode; while null or empty, the next button stays disabled.
    */
   private String countryCode;
   /**
    * Replaced as a whole in onActivityResult rather than merged, and passed to the symbol picker's
    * newIntent when the assets label is tapped.
    */
   private ArrayList<CharSequence> selectedSymbols = new ArrayList<>();
   /**
    * Filled in initCheckBoxes and read only by isAnyOtherChecked to keep at least one trade box
    * checked.
    */
   private final List<CheckBoxView> checkBoxes = new ArrayList<>();

   /**
    * Reads back the map that newIntent stored under the same key; the cast is unchecked, so
    * entries keep whatever types the caller put in.
    */
   private Map<String, Object> readIntentParams() {
      return (Map<String, Object>) getArgumentsBundle().getSerializable("param_hash_map_key");
   }

   /**
    * Built at click time from the current form state, so it reflects the latest checkbox and input
    * values.
    */
   private RequestMap buildRequestMap() {
      RequestMap requestMap = new RequestMap();
      requestMap.put("lastLoginCountryCode", countryCode);
      requestMap.put("lastLoginDate", this.presenter.getSelectedDate());
      // With "no trade" checked, only notTraded goes in; none of the has*Traded flags or pair
      // strings are sent.
      if (this.binding.checkBoxSecond.isChecked()) {
         requestMap.put("notTraded", true);
      } else {
         // Spot maps to checkBoxThird and swap to checkBoxFirst (the futures box); e.g. only
         // futures checked with "BTC/USDT " gives hasSpotTraded=false, hasSwapTraded=true,
         // swapTradingPairs="BTC/USDT".
         boolean hasSpotTraded = this.binding.checkBoxThird.isChecked();
         boolean hasSwapTraded = this.binding.checkBoxFirst.isChecked();
         requestMap.put("hasSpotTraded", hasSpotTraded);
         if (hasSpotTraded) {
            requestMap.put("spotTradingPairs", this.binding.inputSecond.getInputText().trim());
         }
         requestMap.put("hasSwapTraded", hasSwapTraded);
         if (hasSwapTraded) {
            requestMap.put("swapTradingPairs", this.binding.inputFirst.getInputText().trim());
         }
         // Sent as false in every traded case, since the form has no margin/ETF option.
         requestMap.put("hasMarginEtfsTraded", false);
      }
      return requestMap;
   }

   /**
    * Turns the picker's CharSequence items into Strings for the submit intent; gives an empty list
    * when ListUtils reports the selection empty.
    */
   private ArrayList<String> getSelectedSymbolStrings() {
      ArrayList<String> symbolStrings = new ArrayList<>();
      if (!ListUtils.isEmpty(this.selectedSymbols)) {
         Iterator<CharSequence> charSequenceIterator = this.selectedSymbols.iterator();
         while (charSequenceIterator.hasNext()) {
            symbolStrings.add(charSequenceIterator.next().toString());
         }
      }
      return symbolStrings;
   }

   /**
    * Recomputed after every input that affects validity. Example: date chosen, assets filled,
    * country set, spot checked but its pair input blank, so the button stays disabled until pairs
    * are typed.
    */
   private void updateSubmitEnabled() {
      // A null presenter also disables the button, so calls made before injection can't reach the
      // presenter's checks; labelThree holds the shown date text.
      if (this.presenter == null || this.presenter.isDateUnset() || !this.presenter.isAllAssetsFilled() || TextUtils.isEmpty(this.countryCode) || TextUtils.isEmpty(this.binding.labelThree.getText().toString().trim())) {
         this.binding.button.setEnabled(false);
         return;
      }
      // a checked trade type needs its trading pairs entered
      boolean missingPairs = (this.binding.checkBoxThird.isChecked() && TextUtils.isEmpty(this.binding.inputSecond.getInputText().trim())) || (this.binding.checkBoxFirst.isChecked() && TextUtils.isEmpty(this.binding.inputFirst.getInputText().trim()));
      if (missingPairs) {
         this.binding.button.setEnabled(false);
      } else {
         this.binding.button.setEnabled(true);
      }
   }

   /**
    * Joins with commas, e.g. ["BTC","ETH"] shows "BTC,ETH", falling back to the no-assets text,
    * then gives the same list to the presenter.
    */
   private void showSelectedSymbols() {
      String noAssets = ResourceStrings.getString("ob_common_no_assets");
      String assetsVal = !ListUtils.isEmpty(this.selectedSymbols).booleanValue() ? String.join(",", this.selectedSymbols) : noAssets;
      this.binding.labelTwo.setText(assetsVal);
      this.presenter.setAssetItems(this.selectedSymbols);
   }

   /**
    * Returns null when the activity has no intent; readIntentParams calls it directly.
    */
   private Bundle getArgumentsBundle() {
      Intent intent = getIntent();
      if (intent == null) {
         return null;
      }
      return intent.getExtras();
   }

   /**
    * Compares by reference, so the given box itself is skipped whatever its state.
    */
   private boolean isAnyOtherChecked(CheckBoxView checkboxView) {
      if (!ListUtils.isEmpty(this.checkBoxes)) {
         Iterator<CheckBoxView> checkBoxViewIterator = this.checkBoxes.iterator();
         while (checkBoxViewIterator.hasNext()) {
            CheckBoxView otherView = checkBoxViewIterator.next();
            if (otherView != checkboxView && otherView.isChecked()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Routes every input back to updateSubmitEnabled either directly or through the checkbox
    * handlers.
    */
   private void bindListeners() {
      this.binding.labelThree.setOnClickListener(new ClickDebounceListener() {
         @Override
         public void onDebouncedClick(View v) {
            // The presenter receives the date label itself; the text watcher on labelThree below
            // reacts when its text changes.
            ResetSecurityQuestionListActivity.this.presenter.showDatePicker(ResetSecurityQuestionListActivity.this.binding.labelThree);
         }
      });
      this.binding.labelOne.setOnClickListener(new ClickDebounceListener() {
         @Override
         public void onDebouncedClick(View v) {
            Intent intent = new Intent(ResetSecurityQuestionListActivity.this.getActivity(), ChoiceCountryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("SELECT_COUNTRY_MODULE_TYPE", AppConfig.SelectCountryModuleType.RESET_SECURITY.getValue());
            intent.putExtras(bundle);
            // Launched through startActivity, so no result comes back here; countryCode is set
            // only in updateCountryCode.
            ResetSecurityQuestionListActivity.this.launchActivity(intent);
         }
      });
      this.binding.labelTwo.setOnClickListener(new ClickDebounceListener() {
         @Override
         public void onDebouncedClick(View v) {
            Intent intent = ResetSecuritySymbolActivity.newIntent(ResetSecurityQuestionListActivity.this, ResetSecurityQuestionListActivity.this.selectedSymbols);
            // Request code 6 is the one matched in onActivityResult.
            ResetSecurityQuestionListActivity.this.startActivityForResult(intent, 6);
         }
      });
      this.binding.checkBoxThird.setOnCheckedChangeListener((checkboxView, isChecked) ->
              ResetSecurityQuestionListActivity.this.onSpotTradeChanged(checkboxView, isChecked));
      this.binding.checkBoxFirst.setOnCheckedChangeListener((checkboxView, isChecked) ->
              ResetSecurityQuestionListActivity.this.onFuturesTradeChanged(checkboxView, isChecked));
      this.binding.checkBoxSecond.setOnCheckedChangeListener((checkboxView, isChecked) ->
              ResetSecurityQuestionListActivity.this.onNoTradeChanged(checkboxView, isChecked));
      this.binding.inputSecond.addTextWatcher(new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            ResetSecurityQuestionListActivity.this.updateSubmitEnabled();
         }
      });
      this.binding.inputFirst.addTextWatcher(new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            ResetSecurityQuestionListActivity.this.updateSubmitEnabled();
         }
      });
      // The date label is watched with onTextChanged, unlike the pair inputs which use
      // afterTextChanged; either way validity is recomputed on every edit.
      this.binding.labelThree.addTextChangedListener(new SimpleTextWatcher() {
         @Override
         public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
            super.onTextChanged(charSequence, start, i1, i2);
            ResetSecurityQuestionListActivity.this.updateSubmitEnabled();
         }
      });
      // Starts with "no trade" selected, so both pair sections begin hidden. On this checked path
      // onNoTradeChanged does not consult checkBoxes, which is still empty until initCheckBoxes
      // runs.
      this.binding.checkBoxSecond.setChecked(true);
      this.binding.button.setOnClickListener(new ClickDebounceListener() {
         @Override
         public void onDebouncedClick(View v) {
            ResetSecurityQuestionListActivity resetSecurityQuestionListActivity = ResetSecurityQuestionListActivity.this;
            Intent intent = ResetSecuritySubmitActivity.newIntent(resetSecurityQuestionListActivity, ResetSecurityQuestionListActivity.this.readIntentParams(), ResetSecurityQuestionListActivity.this.buildRequestMap(), ResetSecurityQuestionListActivity.this.getSelectedSymbolStrings(), ResetSecurityQuestionListActivity.this.presenter.getAssetMap());
            resetSecurityQuestionListActivity.launchActivity(intent);
         }
      });
   }

   private void applyLocalizedTexts() {
      this.binding.labelEight.setText(ResourceStrings.getString("ob_user_reset_security_desc"));
      this.binding.labelSix.setText(ResourceStrings.getString("ob_common_recent_login_date"));
      this.binding.labelThree.setHint(ResourceStrings.getString("ob_common_select_date"));
      this.binding.labelFour.setText(ResourceStrings.getString("ob_common_login_area"));
      this.binding.labelOne.setHint(ResourceStrings.getString("ob_common_select_login_area"));
      this.binding.labelNine.setText(ResourceStrings.getString("ob_user_reset_security_recent_trade"));
      this.binding.checkBoxThird.setText(ResourceStrings.getString("ob_common_spot_trade"));
      this.binding.checkBoxFirst.setText(ResourceStrings.getString("ob_common_futures_trade"));
      this.binding.checkBoxSecond.setText(ResourceStrings.getString("ob_common_no_trade"));
      this.binding.labelNine.setText(ResourceStrings.getString("ob_user_reset_security_recent_trade"));
      this.binding.labelNine.setText(ResourceStrings.getString("ob_user_reset_security_recent_trade"));
      this.binding.labelNine.setText(ResourceStrings.getString("ob_user_reset_security_recent_trade"));
      this.binding.fontLabelSecond.setText(ResourceStrings.getString("ob_common_spot_trade"));
      this.binding.fontLabelFirst.setText(ResourceStrings.getString("ob_common_futures_trade"));
      this.binding.labelSeven.setText(ResourceStrings.getString("ob_user_current_assets"));
      this.binding.labelFive.setText(ResourceStrings.getString("ob_currency_name"));
      this.binding.labelTwo.setText(ResourceStrings.getString("ob_common_no_assets"));
      this.binding.button.setText(ResourceStrings.getString("ob_common_next"));
      this.binding.inputSecond.setHint(ResourceStrings.getString("ob_common_enter_pairs"));
      this.binding.inputFirst.setHint(ResourceStrings.getString("ob_common_enter_pairs"));
   }

   /**
    * Registers all three trade boxes for isAnyOtherChecked and caps each pair input at 50
    * characters; setFilters replaces any filters already on the EditText.
    */
   private void initCheckBoxes() {
      this.checkBoxes.add(this.binding.checkBoxSecond);
      this.checkBoxes.add(this.binding.checkBoxFirst);
      this.checkBoxes.add(this.binding.checkBoxThird);
      this.binding.inputSecond.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
      this.binding.inputFirst.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
   }

   /**
    * The view argument is ignored; the bound spot box is passed on so the reference check in
    * isAnyOtherChecked matches it.
    */
   private void onSpotTradeChanged(View view, boolean isChecked) {
      onTradeCheckChanged(this.binding.checkBoxThird, isChecked);
   }

   private void onFuturesTradeChanged(View view, boolean isChecked) {
      onTradeCheckChanged(this.binding.checkBoxFirst, isChecked);
   }

   /**
    * Unchecking "no trade" while neither trade box is checked re-checks it, so one box is always
    * selected.
    */
   private void onNoTradeChanged(View view, boolean isChecked) {
      if (!isChecked && !isAnyOtherChecked(this.binding.checkBoxSecond)) {
         this.binding.checkBoxSecond.setChecked(true);
         return;
      }
      // Checking "no trade" clears spot and futures; their own handlers then see "no trade"
      // checked via isAnyOtherChecked and accept being unchecked.
      if (isChecked) {
         this.binding.checkBoxThird.setChecked(false);
         this.binding.checkBoxFirst.setChecked(false);
         this.binding.checkBoxSecond.setChecked(true);
      }
      updateTradeSections();
   }

   private void onNavigationClick(View view) {
      killMyself();
   }

   /**
    * The map must itself be Serializable (for example a HashMap), or the cast throws
    * ClassCastException.
    */
   public static Intent newIntent(Context context, Map<String, Object> intentParams) {
      Intent intent = new Intent(context, ResetSecurityQuestionListActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("param_hash_map_key", (Serializable) intentParams);
      intent.putExtras(bundle);
      return intent;
   }

   /**
    * Shared by the spot and futures boxes. Example: only spot is checked and the user unchecks it;
    * no other box is checked, so spot is re-checked and the method returns early.
    */
   private void onTradeCheckChanged(CheckBoxView checkboxView, boolean isChecked) {
      if (!isChecked && !isAnyOtherChecked(checkboxView)) {
         checkboxView.setChecked(true);
         return;
      }
      // Checking a trade type clears "no trade", keeping the two choices exclusive.
      if (isChecked) {
         this.binding.checkBoxSecond.setChecked(false);
      }
      updateTradeSections();
      updateSubmitEnabled();
   }

   /**
    * With "no trade" checked both sections hide; otherwise each section follows its own box.
    */
   private void updateTradeSections() {
      if (this.binding.checkBoxSecond.isChecked()) {
         setSpotSectionVisible(false);
         setFuturesSectionVisible(false);
         return;
      }
      setSpotSectionVisible(this.binding.checkBoxThird.isChecked());
      setFuturesSectionVisible(this.binding.checkBoxFirst.isChecked());
   }

   /**
    * Hiding also clears the input, so stale pairs can't reach buildRequestMap or keep the button
    * disabled once shown again.
    */
   private void setFuturesSectionVisible(boolean visible) {
      if (visible) {
         this.binding.fontLabelFirst.setVisibility(View.VISIBLE);
         this.binding.inputFirst.setVisibility(View.VISIBLE);
         return;
      }
      this.binding.fontLabelFirst.setVisibility(View.GONE);
      this.binding.inputFirst.setVisibility(View.GONE);
      this.binding.inputFirst.setText("");
   }

   private void setSpotSectionVisible(boolean visible) {
      if (visible) {
         this.binding.fontLabelSecond.setVisibility(View.VISIBLE);
         this.binding.inputSecond.setVisibility(View.VISIBLE);
         return;
      }
      this.binding.fontLabelSecond.setVisibility(View.GONE);
      this.binding.inputSecond.setVisibility(View.GONE);
      this.binding.inputSecond.setText("");
   }

   /**
    * Only re-evaluates the next button.
    */
   @Override
   public void showAssetsEmpty() {
      updateSubmitEnabled();
   }

   /**
    * Texts and listeners are set before the presenter is asked to show the asset list.
    */
   @Override
   @SuppressLint("SetTextI18n")
   public void initData(@Nullable Bundle savedInstanceState) {
      applyLocalizedTexts();
      bindListeners();
      initCheckBoxes();
      this.presenter.showAssetList();
   }

   @Override
   public void killMyself() {
      finish();
   }

   @Override
   public void setupActivityComponent(@NonNull AppComponent appComponent) {
      // Builds the screen's component from the app component, a DialogModule and a PresenterHolder
      // bound to this activity, then injects this activity, filling the @Inject dialog field.
      DaggerResetSecurityQuestionListComponent.builder().setView(appComponent).setActivityModule(new DialogModule(this)).setModule(new PresenterHolder(this)).build().visitQuestionList(this);
   }

   /**
    * Closes this screen when the event with this tag is posted; the message content is ignored.
    */
   @Subscriber(tag = "reset_security_success_close_preview")
   public void closeCurrent(String msg) {
      killMyself();
   }

   @Override
   public void launchActivity(@NonNull Intent intent) {
      startActivity(intent);
   }

   @Override
   public Dialog getDialog() {
      return this.dialog;
   }

   @Override
   public void setSymbolAdapter(ResetSecuritySymbolAdapter resetSecuritySymbolAdapter) {
   }

   @Override
   public void setAssetsAdapter(ResetSecuritySymbolAssetsAdapter resetSecuritySymbolAssetsAdapter) {
      // The list uses a wrapping linear layout manager and a fixed-size flag before the
      // presenter's adapter is attached.
      this.binding.recyclerView.setHasFixedSize(true);
      this.binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
      this.binding.recyclerView.setAdapter(resetSecuritySymbolAssetsAdapter);
   }

   /**
    * Code 6 matches the symbol picker started from the assets field. The
    * returned list replaces the whole selection.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 6 && resultCode == RESULT_OK) {
         // The picker returns the list as a Serializable extra under key_reset_assets_symbol; the
         // raw cast keeps its items as CharSequence.
         this.selectedSymbols = (ArrayList) data.getSerializableExtra("key_reset_assets_symbol");
         showSelectedSymbols();
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The toolbar becomes the action bar before its title is set, and its navigation icon
      // finishes the screen through killMyself.
      setSupportActionBar(this.binding.toolbar);
      this.binding.toolbar.setTitle(ResourceStrings.getString("ob_reset_security_verification"));
      this.binding.toolbar.setNavigationOnClickListener((view) -> {
         onNavigationClick(view);
      });
   }

   @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
   public void updateCountryCode(CountryEntity countryEntity) {
      // Ignores the event when there is no entity or no binding yet, since the label and button
      // can't be updated without it.
      if (countryEntity == null || this.binding == null) {
         return;
      }
      // The code drives validation and the submit map; the English name is only displayed.
      this.countryCode = countryEntity.getCode();
      this.binding.labelOne.setText(countryEntity.getEnglishName());
      updateSubmitEnabled();
   }
}
