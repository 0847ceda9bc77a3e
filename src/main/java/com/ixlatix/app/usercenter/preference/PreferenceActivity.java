/*
 * A settings screen that lists preference rows, fills in their labels and current values, and
 * routes each row's click to a sub-screen, a dialog or a presenter call. Dependencies are injected
 * in setupActivityComponent, and the presenter reports back through the PreferenceContractView
 * methods, which write into the row views. Values are reloaded on every resume, so changes made on
 * a sub-screen show on return. The self-test row counts taps using a main-thread Handler and
 * shared tap fields. Clearing the cache goes through a confirm dialog whose answer arrives through
 * the fragment result API.
 */
package com.ixlatix.app.usercenter.preference;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.ixlatix.app.usercenter.AboutUsActivity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.ThemeSettings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.IndentationSettings;
import com.ixlatix.app.utils.TimeZoneSettings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivitySettingPreferenceBinding;

import cache.CacheCleaner;

import java.util.Locale;

import app.callback3.ClickDebounceListener;

import locale.LocaleHelper;

import mvp.PreferenceContractView;
import mvp.PreferenceModule;
import mvp.PreferencePresenter;

import app.di5.AppComponent;

import builder.MessageDialogBuilder;

import com.ixlatix.base.activity.ActivityHelper;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import module.ActivityModule;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import toast.ToastHelper;

/**
 * <p>个人中心-偏好设置</p>
 */
public class PreferenceActivity extends BasePasskeyActivity<PreferencePresenter, ActivitySettingPreferenceBinding> implements PreferenceContractView {

	/**
	 * Returned by getDialog as a Dialog, so it must be a Dialog subtype.
	 */
	ActivityHelper dialog;

	private LoadingProgressDialog loadingHelper;
	/**
	 * Kept as final fields so that removeCallbacks, which matches by instance, can cancel the
	 * exact Runnable that was posted.
	 */
	private final Runnable singleTapTask = this::onSingleTap;
	private final Runnable doubleTapResetTask = this::onResetTapTimeout;
	/**
	 * Survives recreation through onSaveInstanceState, so a rotation does not repeat the auto
	 * fetch asked for by the launch intent.
	 */
	private boolean hasParsedIntent = false;

	public PreferenceActivity() {

	}

	@Override
	public boolean isNavigationEnabled() {
		return true;
	}

	@Override
	public void initData(Bundle bundle) {
		updateIndentationVisibility();
		bindLabels();
		bindClickListeners();
		// The notification row is only shown when a user token exists, and it is hidden otherwise.
		binding.itemFive
				.setVisibility(AppSession.hasUserToken() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onLanguageChanged(String languageDisplay) {
		binding.itemFour.setValue(languageDisplay);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@Override
	public void setValuationMethod(String method) {
		binding.itemTen.setValue(method);
	}

	@Override
	public void setupActivityComponent(AppComponent component) {
		// Created before inject runs, so getLoadingHelper has a value as soon as injection
		// finishes.
		loadingHelper = new LoadingProgressDialog(this);
		PreferenceInjector.builder()
				.appComponent(component)
				.activityModule(new ActivityModule(this))
				.preferenceModule(new PreferenceModule(this))
				.build()
				.inject(this);
	}

	@Override
	public Dialog getDialog() {
		return dialog;
	}

	@Override
	public void startPage(@NonNull Intent intent) {
		startActivity(intent);
	}

	@Override
	public LoadingProgressDialog getLoadingHelper() {
		return loadingHelper;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restoring the flag before parseIntent(false) makes that call return early after a
			// recreate.
			hasParsedIntent = savedInstanceState.getBoolean(BUNDLE_KEY_HAS_PARSED_INTENT, false);
		}
		parseIntent(false);
		setSupportActionBar(binding.toolbar);
		binding.toolbar.setTitle(ResourceStrings.get("ob_settings"));
		binding.toolbar
				.setNavigationOnClickListener(this::onNavigateUp);
		// The listener is bound to this activity's lifecycle, so a dialog result delivered after
		// recreation still reaches onDialogResult.
		getSupportFragmentManager()
				.setFragmentResultListener(
						SimpleCenterDialog.REQUEST_KEY,
						this,
						this::onDialogResult);
	}

	@Override
	protected boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// Drops any pending single-tap or reset task so none of them runs after the screen is
		// gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Passing true parses again even if an earlier intent was handled, so a new intent can
		// trigger another monitor fetch.
		parseIntent(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The presenter loads run again here, so language and valuation values changed on
		// sub-screens are shown again.
		refreshSettings();
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(BUNDLE_KEY_HAS_PARSED_INTENT, hasParsedIntent);
	}

	private void onNavigateUp(View view) {
		finish();
	}

	private void onDialogResult(String requestKey, Bundle bundle) {
		// Only the confirm button carries REQ_CODE_CLEAR_CACHE; any other result code leaves the
		// cache untouched.
		if (REQ_CODE_CLEAR_CACHE == bundle.getInt("result_action_code")) {
			onCacheCleared();
		}
	}

	private void onCacheCleared() {
		CacheCleaner.clear(this);
		ToastHelper.showInfo(ResourceStrings.get("ob_clear_cache_success"));
	}

	private void refreshSettings() {
		updateRiseDropIcon();
		presenter.loadLanguageValue();
		presenter.loadValuationMethod();
	}

	// 自检项点击：单击在 300ms 后获取监控信息，连击时不触发
	private void handleTapGesture() {
		// Each tap counts. The first tap of a sequence arms a 300 ms single-tap task, and later
		// taps are compared against the first tap's time.
		tapCount++;
		long now = SystemClock.elapsedRealtime();
		if (firstTapTime == -1) {
			firstTapTime = now;
			handler.postDelayed(singleTapTask, 300);
		} else {
			lastTapTime = now;
			// Taps arriving more than 800 ms after the first are counted but ignored here.
			if (now - firstTapTime > 800) {
				return;
			}
			// Example: taps at 0, 200 and 400 ms. The second cancels the single-tap task and posts
			// the reset for 500 ms, and the third arrives first, cancels the reset and resets
			// state itself.
			if (tapCount == 3) {
				handler.removeCallbacks(doubleTapResetTask);
				onTripleTap();
			} else if (tapCount == 2 && SystemClock.elapsedRealtime() - firstTapTime <= 300) {
				handler.removeCallbacks(singleTapTask);
				handler.postDelayed(doubleTapResetTask, 300);
			}
		}
	}

	private void parseIntent(boolean isNewIntent) {
		// A first call from onCreate runs only once per activity instance chain, while onNewIntent
		// always proceeds.
		if (hasParsedIntent && !isNewIntent) {
			return;
		}
		hasParsedIntent = true;
		boolean autoGetMonitor = getIntent().getBooleanExtra("bundle_key_auto_get_monitor_info", false);
		if (autoGetMonitor) {
			presenter.fetchMonitorInfo();
		}
	}

	private void resetTapState() {
		tapCount = 0;
		// -1 marks that no tap sequence is in progress, so the next tap becomes a first tap.
		firstTapTime = -1;
		lastTapTime = -1;
	}

	private void showClearCacheDialog() {
		Bundle args = new MessageDialogBuilder()
				.setTitle(ResourceStrings.get("ob_clear_cache"))
				.setMessage(ResourceStrings.get("ob_clear_cache_desc"))
				.setNegative(ResourceStrings.get("ob_common_cancel"))
				.setPositiveWithCode(ResourceStrings.get("ob_common_confirm"), REQ_CODE_CLEAR_CACHE)
				.setCancelable(false)
				.build();
		SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
	}

	private void onSingleTap() {
		// By the time this runs, a second tap has usually removed this task. The check guards
		// against counts that moved on anyway.
		if (tapCount == 1) {
			resetTapState();
			presenter.fetchMonitorInfo();
		}
	}

	private void onTripleTap() {
		resetTapState();
	}

	private void updateRiseDropIcon() {
		// A mode of "0" means the choice follows the device locale, resolved through
		// LocaleHelper. After that, "2" selects the second icon, and "1" or any other value
		// uses the first.
		String riseDropType = ThemeSettings.getTheme();
		if ("0".equals(riseDropType)) {
			riseDropType = LocaleHelper.getDefaultColorType(Locale.getDefault());
		}
		int iconRes;
		switch (riseDropType) {
			case "1":
				iconRes = R.drawable.oic_fill_pinned;
				break;
			case "2":
				iconRes = R.drawable.oic_fill_post_only;
				break;
			default:
				iconRes = R.drawable.oic_fill_pinned;
				break;
		}
		binding.itemNine.setValueDrawableId(iconRes);
	}

	private void updateIndentationVisibility() {
		// The number-format row only appears when the common config supports indentation.
		if (com.ixlatix.app.utils.AppConfigs.getCommonConfig().isSupportIndentation()) {
			binding.itemSix.setVisibility(View.VISIBLE);
		} else {
			binding.itemSix.setVisibility(View.GONE);
		}
	}

	private void bindLabels() {
		binding.itemFour
				.setLabel(ResourceStrings.get("ob_language_setting"));
		binding.itemFive
				.setLabel(ResourceStrings.get("ob_notification_setting"));
		binding.itemTen
				.setLabel(ResourceStrings.get("ob_valuation_method"));
		binding.itemNine
				.setLabel(ResourceStrings.get("ob_rise_drop_color"));
		binding.itemSeven
				.setLabel(ResourceStrings.get("ob_k_line_open_price_settings"));
		binding.itemSix
				.setLabel(ResourceStrings.get("ob_number_formatter_setting"));
		binding.itemEight
				.setLabel(ResourceStrings.get("ob_timezone_price_change_start_time"));
		binding.itemTwo
				.setLabel(ResourceStrings.get("ob_self_test"));
		binding.itemThree
				.setLabel(ResourceStrings.get("ob_clear_cache"));
		binding.itemOne
				.setLabel(ResourceStrings.get("ob_common_about_us"));
		binding.itemOne
				.setValue(TextFormatter.getAboutUsValue());
	}

	private void bindClickListeners() {
		binding.itemFour
				.setOnClickListener(clickListener);
		binding.itemFive
				.setOnClickListener(clickListener);
		binding.itemTen
				.setOnClickListener(clickListener);
		binding.itemNine
				.setOnClickListener(clickListener);
		binding.itemSeven
				.setOnClickListener(clickListener);
		binding.itemSix
				.setOnClickListener(clickListener);
		binding.itemEight
				.setOnClickListener(clickListener);
		// The self-test row bypasses clickListener, so each tap goes straight to handleTapGesture.
		binding.itemTwo
				.setOnClickListener(this::onSelfTestClick);
		binding.itemThree
				.setOnClickListener(clickListener);
		binding.itemOne
				.setOnClickListener(clickListener);
	}

	private void onSelfTestClick(View view) {
		handleTapGesture();
	}

	private final ClickDebounceListener clickListener = new ClickDebounceListener() {
		@SuppressLint("NonConstantResourceId")
		@Override
		public void onDebouncedClick(View v) {
			switch (v.getId()) {
				case R.id.item_ten:
					startActivity(new Intent(getActivity(), ValuationMethodActivity.class));
					break;
				case R.id.item_three:
					showClearCacheDialog();
					break;
				case R.id.item_one:
					startActivity(new Intent(getActivity(), AboutUsActivity.class));
					break;
				case R.id.item_four:
					startActivity(new Intent(getActivity(), LanguageActivity.class));
					break;
				case R.id.item_five: {
					// When notifications are disabled, the sub-screen is not opened and AppSession
					// handles the permission prompt instead.
					NotificationManagerCompat notiManager = NotificationManagerCompat.from(getActivity());
					boolean enabled = notiManager.areNotificationsEnabled();
					if (enabled) {
						startActivity(new Intent(getActivity(), NotificationSettingActivity.class));
					} else {
						AppSession.checkNotificationPermission(getActivity(), getSupportFragmentManager());
					}
					break;
				}
				case R.id.item_seven: {
					startActivity(new Intent(getActivity(), OpenPriceSettingActivity.class));
					break;
				}
				case R.id.item_eight: {
					// The new tag is cleared before the time-zone screen opens, so it is not shown
					// again after this visit.
					TimeZoneSettings.setNewTag(false);
					startActivity(new Intent(getActivity(), TimeZoneSettingActivity.class));
					break;
				}
				case R.id.item_six:
					IndentationSettings.getInstance().setNewTagEnabled(false);
					startActivity(new Intent(getActivity(), NumberFormatSettingActivity.class));
					break;
				case R.id.item_nine:
					startActivity(new Intent(getActivity(), ColorPreferenceSetActivity.class));
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Key under which hasParsedIntent is saved and restored.
	 */
	private static final String BUNDLE_KEY_HAS_PARSED_INTENT = "bundle_key_has_parsed_intent";

	/**
	 * Sent as the positive-button code in showClearCacheDialog and compared against the result in
	 * onDialogResult, so both sides use this one constant.
	 */
	private static final int REQ_CODE_CLEAR_CACHE = 108;

	private long lastTapTime = -1;
	private long firstTapTime = -1;
	private int tapCount = 0;

	/**
	 * Bound to the main looper, so the tap tasks run on the UI thread alongside the click handlers
	 * that change the same tap fields.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs 300 ms after a quick second tap unless a third tap cancels it, and ends that sequence.
	 */
	private void onResetTapTimeout() {
		resetTapState();
	}

}
