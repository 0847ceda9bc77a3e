/*
 * Drives the security settings page by loading the user profile, anti-phishing code, login records
 * and bind info, then pushing each result to the SecurityView. loadUserInfo starts the chain, and
 * its callback bindUserInfoToView fetches the anti-phishing code before it fills in the account
 * and button state. Login records are kept in full in loginRecords while the adapter shows a
 * growing prefix of them. fetchUserBindInfo either hands bind data to the page or opens a bind
 * dialog. Bind info for observers comes from a separate use case that is exposed as LiveData and
 * cleared in onDestroy.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;
import com.ixlatix.mvp.model.entity.transaction.WithDrawReponseEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.account.RecentLoginRecordAdapter;
import com.ixlatix.mvp.ui.widget.dialog.WithdrawBindDialogFragment;
import com.ixlatix.mvvm.usecase.UserBindInfoUseCase;

import java.util.ArrayList;
import java.util.List;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.lifecycle.LifecycleActivity;
import app.net.observer.CallbackObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the security settings page.
 * Loads the user info, bind info, anti-phishing code and recent login records.
 */
public class WithdrawBindPresenter extends BasePresenter<SecurityModel, SecurityView> {

    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ValueHolder dataSource;
    private ActivityRouter cacheService;
    /**
     * Page size for the login-record list: the first load shows up to 10 records, and each
     * load-more call adds up to 10 more.
     */
    private int pageSize = 10;
    /**
     * Created on the first successful record load and reused afterwards, so later loads only swap
     * its data.
     */
    private RecentLoginRecordAdapter recentAdapter;
    private int recordOffset = 0;
    /**
     * Full list from the last record fetch; the adapter always shows a prefix of it.
     */
    private List<UserLoginRecordEntity> loginRecords = new ArrayList<>();
    /**
     * The prefix shown after a fetch: either loginRecords itself or a subList view over its first
     * pageSize items.
     */
    private List<UserLoginRecordEntity> recentRecords = new ArrayList<>();
    private UserBindInfoUseCase userBindInfoUseCase;

    public WithdrawBindPresenter(SecurityModel model, SecurityView rootView,
                                 RxErrorHandler handler, Application application,
                                 ValueHolder repositoryManager, ActivityRouter imageLoader) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.dataSource = repositoryManager;
        this.cacheService = imageLoader;
        userBindInfoUseCase = new UserBindInfoUseCase();
    }

    /**
     * 处理绑定信息返回：满足条件时交给页面处理，否则弹出绑定提示
     */
    private void onBindInfoLoaded(int pageType, UserBindEntity userBindInfoEntity) {

        // The page handles the data itself when Google auth is needed, when both mobile and email
        // are set, when pageType is 2 with no mobile, or when pageType is 3 with no email. Because
        // && binds tighter than ||, each pair is its own case. Example: with no Google auth, an
        // empty mobile and a set email, pageType 2 goes to showBindInfo, while pageType 3 falls
        // through to the dialog.
        boolean isNeedGoogleAuth = userBindInfoEntity.isNeedGoogleAuth();
        String mobile = userBindInfoEntity.getMobile();
        String email = userBindInfoEntity.getEmail();

        // 需要谷歌验证或两个都设置
        if (isNeedGoogleAuth || !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email) ||
                // 手机为空且页面类型等于2
                TextUtils.isEmpty(mobile) && pageType == 2 ||
                // 邮箱为空且页面类型等于3
                TextUtils.isEmpty(email) && pageType == 3) {
            view.showBindInfo(pageType, userBindInfoEntity);
            return;
        }

        // Otherwise the same three values are copied into a response entity for the bind dialog.
        WithDrawReponseEntity reponseEntity = new WithDrawReponseEntity();
        reponseEntity.setNeedGoogleAuth(isNeedGoogleAuth);
        reponseEntity.setMobile(mobile);
        reponseEntity.setEmail(email);

        WithdrawBindDialogFragment bindDialogFragment = WithdrawBindDialogFragment.newInstance(reponseEntity);

        // The view's activity is cast to LifecycleActivity to reach its fragment manager.
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of losing it if that state is restored.
        FragmentTransaction ft = ((LifecycleActivity) view.getActivity()).getSupportFragmentManager().beginTransaction();
        ft.add(bindDialogFragment, "WithdrawBindDialogFragment");
        ft.commitAllowingStateLoss();
    }


    /**
     * Runs as the doAfterTerminate action of the record request, which is why it may throw. Only a
     * refresh-triggered load calls showSecurityLoading.
     */
    private void hideRefreshIfNeeded(boolean refresh) throws Exception {
        if (refresh) {
            view.showSecurityLoading();
        }
    }


    /**
     * Starts the anti-phishing code fetch first, so that fetch runs even when UserSession has no
     * cached profile. The profile itself is read from UserSession.
     */
    private void bindUserInfoToView(UserInfoEntity userInfo) {
        fetchAntiPhishingCode();
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return;
        }
        boolean isBindMobile = !TextUtils.isEmpty(userInfoEntity.getMobile());
        // The value 2 is the same one onSecurityItemClicked checks before it shows an error
        // instead of opening Google certification.
        boolean isSecondAuth = 2 == userInfoEntity.getSecondAuthType();
        boolean isBindEmail = !TextUtils.isEmpty(userInfoEntity.getEmail());
        boolean isBindPasskey = userInfoEntity.isRegisterPasskey();
        if (null != view) {
            view.updateSecurityButtons(isBindMobile, isSecondAuth, isBindEmail, isBindPasskey);
        }

        // The view is copied to a local and checked again, so the KYC lookups that need the
        // activity run only while a view is attached.
        SecurityView currentView = view;
        if (currentView == null) {
            return;
        }
        // When needsKycVerification is true, the institution status text is shown; otherwise the
        // description is built from the activity.
        String verifyInfo = AppSession.needsKycVerification() ?
                AppSession.getInstitutionKycStatusText() :
                AppSession.getKycStatusDescription(currentView.getActivity());
        int verifyType = AppSession.getKycLevel(currentView.getActivity());
        String lastLoginTime = null;
        // A register time of zero or less leaves the time null. The formatted register time fills
        // the last-login argument of showAccountInfo.
        if (userInfoEntity.getRegisterTime() > 0) {
            lastLoginTime = DateUtils.formatDateTimeDashSeconds(userInfoEntity.getRegisterTime());
        }
        view.showAccountInfo(userInfoEntity.getAccount(), verifyInfo, false, verifyType, userInfoEntity.isBigCustomer(), lastLoginTime);
        view.setEmailBound(userInfoEntity.isSubAccount());
    }

    /**
     * Given to UserSession as the second callback in loadUserInfo; it hides the dialog-type
     * loading that loadUserInfo shows.
     */
    private void showLoadingDialog() {
        view.hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
    }

    /**
     * A second-auth type of 2 shows an error instead of opening Google certification. With no
     * cached profile, nothing happens.
     */
    public void onSecurityItemClicked() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return;
        }
        if (userInfoEntity.getSecondAuthType() == 2) {
            view.showSecurityError();
        } else {
            view.openGoogleCertification();
        }
    }

    /**
     * Asks the use case to fetch bind info again; the result reaches observers through
     * getUserBindInfoLiveData, not through the view.
     */
    public void clearBindInfo() {
        userBindInfoUseCase.fetchUserBindInfo();
    }

    public void fetchAntiPhishingCode() {
        if (model == null) {
            return;
        }

        // The request itself uses no visible indicator (LOADING_NULL). Both callbacks still hide
        // the dialog-type loading, which clears the dialog shown by loadUserInfo when this fetch
        // comes from bindUserInfoToView.
        model.getAntiPhishingCode().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String data) {
                        SecurityView currentView = view;
                        if (currentView == null) {
                            return;
                        }
                        view.hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        view.showAntiPhishingCode(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                        view.hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
                        showError(code, message);
                    }
                }));
    }

    /**
     * 获取绑定信息
     */
    public void fetchUserBindInfo(int pageType) {
        // Shows the dialog loading during the request and passes pageType through to
        // onBindInfoLoaded, which chooses between the page and the bind dialog.
        model.getUserBindInfo().compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<UserBindEntity>() {
            @Override
            public void onNext(UserBindEntity data) {
                onBindInfoLoaded(pageType, data);
            }

            @Override
            public void onError(int code, String message) {
                onRequestError(code, message);
            }
        }));
    }

    public LiveData<UserBindEntity> getUserBindInfoLiveData() {
        return userBindInfoUseCase.getBindInfoLiveData();
    }

    public void fetchLoginRecords(boolean refresh) {
        // The loading style depends on refresh: a refresh uses no built-in indicator and calls
        // showSecurityLoading after the request ends, while a first load uses the layout loading.
        recordOffset = 0;
        model.getUserLoginRecords()
                .compose(RxTransformers.loadingTransformer(view, refresh ? LoadingType.LOADING_NULL.getTypeName() : LoadingType.LOADING_LAYOUT.getTypeName()))
                .doAfterTerminate(() -> hideRefreshIfNeeded(refresh))
                .subscribe(new CallbackObserver<>(view, new DataListener<List<UserLoginRecordEntity>>() {
            @Override
            public void onNext(List<UserLoginRecordEntity> data) {
                // The cache is replaced, not appended to, so every fetch starts the list again
                // from the first record.
                loginRecords.clear();
                loginRecords.addAll(data);
                if (!ListUtils.isEmpty(loginRecords)) {
                    // Example: 25 records put the first 10 on screen as a subList view of
                    // loginRecords, while 7 records are shown as the same list object.
                    if (loginRecords.size() > pageSize) {
                        recentRecords = loginRecords.subList(0, pageSize);
                    } else {
                        recentRecords = loginRecords;
                    }
                } else {
                    recentRecords = new ArrayList<>();
                }
                SecurityView currentView = view;
                if (currentView != null) {
                    // The adapter is created and attached once; later fetches reuse it and redraw
                    // the whole list.
                    if (recentAdapter == null) {
                        recentAdapter = new RecentLoginRecordAdapter(recentRecords);
                        view.setRecordAdapter(recentAdapter);
                    } else {
                        recentAdapter.setNewData(recentRecords);
                        recentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                onRequestError(code, message);
            }
        }));
    }


    public boolean hasPasskey() {
        // Returns UserSession's isPasswordSet flag.
        return UserSession.getInstance().isPasswordSet();
    }

    /**
     * 加载更多
     */
    public void loadMoreLoginRecords() {
        // Each call widens the shown prefix by up to pageSize and tells the adapter only about the
        // new rows. Example: with 25 records and 10 shown, end is 20 and 10 rows are inserted at
        // position 10. The next call caps end at 25 and inserts 5, and after that nothing changes.
        if (!ListUtils.isEmpty(loginRecords)) {
            if (recentAdapter != null) {
                if (recentAdapter.getData().size() < loginRecords.size()) {
                    int startPosition = recentAdapter.getData().size();
                    int end = startPosition + pageSize;
                    if (end > loginRecords.size()) {
                        end = loginRecords.size();
                    }
                    List<UserLoginRecordEntity> subEntityList = loginRecords.subList(0, end);
                    recentAdapter.setNewData(subEntityList);
                    recentAdapter.notifyItemRangeInserted(startPosition, end - startPosition);
                }

            }
        }
        // The security dialog is dismissed on every call, even when there was nothing more to
        // show.
        view.dismissSecurityDialog();
    }

    public void loadUserInfo() {
        view.showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        // Shows a dialog-type loading before the refresh. UserSession decides when each
        // callback runs.
        UserSession.getInstance().reloadUserInfoWithCancel(view, this::bindUserInfoToView, this::showLoadingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.cacheService = null;
        this.dataSource = null;
        this.application = null;
        // The use case is cleared before its reference is dropped, since it cannot be reached
        // afterwards.
        userBindInfoUseCase.clear();
        userBindInfoUseCase = null;
    }
}
