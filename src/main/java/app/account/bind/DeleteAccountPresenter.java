/*
 * Drives the account-deletion screen. checkAccountDeletable asks the model whether the account can
 * be deleted. If it can, the screen offers a fixed list of leave reasons as a footer; if not, the
 * blocking reasons are shown as a header. A tapped reason is stored in selectedReason, which
 * goVerify later hands to the verify screen together with the submit-deletion logic type.
 * queryDeletionRecord and cancelDeletion read or cancel an existing deletion record. Each request
 * reports failures through onRequestError.
 */
package app.account.bind;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.LoadingType;
import com.ixlatix.app.account.VerifyActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.DeleteAccountReasonEntity;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;
import com.ixlatix.mvp.model.entity.assets.DeleteAccountAssetVerifyEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.account.DeleteAccountErrorAdapter;
import com.ixlatix.mvp.ui.adapter.account.DeleteAccountSuccessAdapter;

import java.util.ArrayList;
import java.util.List;

import app.cache.ValueHolder;

import app.account.contract.DeleteAccountContractModel;
import app.account.contract.DeleteAccountView;

import app.cache.result.ActivityRouter;

import app.net.observer.CallbackObserver;

import app.callback3.DataListener;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DeleteAccountPresenter extends BasePresenter<DeleteAccountContractModel, DeleteAccountView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appCache;
    private ActivityRouter appManager;

    public DeleteAccountPresenter(DeleteAccountContractModel model, DeleteAccountView rootView, RxErrorHandler handler, Application application
            , ValueHolder cache, ActivityRouter manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appCache = cache;
        this.appManager = manager;
    }

    /**
     * Both adapters are created on first use and then reused, so repeated checks refill the same
     * backing lists instead of attaching new adapters.
     */
    private DeleteAccountSuccessAdapter successAdapter;
    private DeleteAccountErrorAdapter errorAdapter;
    private List<String> unableReasonTexts = new ArrayList<>();

    /**
     * Turns the server's numeric blocking codes into display texts. The texts are added in the
     * fixed order 0, 1, 3, 2, whatever order the list arrives in. For example, codes [2, 0] give
     * the asset text followed by the red-packet text.
     */
    private void showUnableReasons(DeleteAccountAssetVerifyEntity assetVerifyEntity) {
        if (unableReasonTexts == null) {
            unableReasonTexts = new ArrayList<>();
        }
        // The old texts are cleared before the empty check. An empty or missing code list
        // therefore leaves the list empty and returns without touching the header adapter.
        unableReasonTexts.clear();
        List<Integer> reasons = assetVerifyEntity.getUnableDeleteAccountReasons();
        if (ListUtils.isEmpty(reasons)) {
            return;
        }
        // codes of the reasons that block the deletion
        if(reasons.contains(0)){
            unableReasonTexts.add(ResourceStrings.getString("ob_user_delete_account_asset"));
        }
        if(reasons.contains(1)){
            unableReasonTexts.add(ResourceStrings.getString("ob_user_delete_account_api"));
        }
        if(reasons.contains(3)){
            unableReasonTexts.add(ResourceStrings.getString("ob_user_delete_account_verify"));
        }
        if(reasons.contains(2)){
            unableReasonTexts.add(ResourceStrings.getString("ob_user_delete_account_red_packet"));
        }

        if (errorAdapter == null) {
            errorAdapter = new DeleteAccountErrorAdapter(unableReasonTexts);
        }
        view.setHeaderAdapter(errorAdapter);
    }

    /**
     * Backing list for the success adapter; it is refilled in place by loadReasons and indexed
     * directly by onReasonClicked.
     */
    private List<DeleteAccountReasonEntity> reasons = new ArrayList<>();

    /**
     * Rebuilds the five fixed leave reasons with type codes 1001 to 1005, each starting unchecked.
     */
    private void loadReasons() {
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        reasons.clear();
        reasons.add(createReason("ob_user_delete_account_not_need", 1001));
        reasons.add(createReason("ob_user_delete_account_register_new_account", 1002));
        reasons.add(createReason("ob_user_delete_account_use_other_platform", 1003));
        reasons.add(createReason("ob_user_delete_account_bind_other_phone", 1004));
        reasons.add(createReason("ob_user_delete_account_other", 1005));
        // The click listener and footer are installed only when the adapter is first built. A
        // later call only refills the same reasons list.
        if (successAdapter == null) {
            successAdapter = new DeleteAccountSuccessAdapter(reasons);
            successAdapter.setOnItemClickListener((adapter, view, i) -> {
                onReasonClicked(adapter, view, i);
            });
            view.setFooterAdapter(successAdapter);
        }
    }

    /**
     * Stores the tapped reason and makes it the only checked entry. It clears every flag, then
     * sets the tapped one, and then redraws the whole list. For example, tapping position 2
     * selects the type-1003 reason.
     */
    private void onReasonClicked(BaseQuickAdapter adapter, View view, int i) {
        this.view.showLoading();
        selectedReason = reasons.get(i);
        clearCheckStatus();
        reasons.get(i).setCheckStatus(true);
        successAdapter.notifyDataSetChanged();
    }

    private void clearCheckStatus() {
        if(ListUtils.isEmpty(reasons)){
            return;
        }
        for(DeleteAccountReasonEntity entity : reasons){
            entity.setCheckStatus(false);
        }
    }

    /**
     * Builds an unchecked reason whose text is resolved through ResourceStrings from the given
     * key; the caller chooses the numeric type.
     */
    public DeleteAccountReasonEntity createReason(String textId, int type) {
        DeleteAccountReasonEntity reason = new DeleteAccountReasonEntity();
        reason.setReason(ResourceStrings.getString(textId));
        reason.setCheckStatus(false);
        reason.setType(type);
        return reason;
    }

    /**
     * Stays null until a reason is tapped, and is overwritten by each later tap.
     */
    private DeleteAccountReasonEntity selectedReason;

    /**
     * 取消审核
     */
    public void cancelDeletion() {
        // Shows a loading dialog while the request runs. On success the screen closes itself;
        // errors go to onRequestError.
        model.cancelAccountDeletionRecord()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        onRequestError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(Object s) {
                        view.killMyself();
                    }
                }));
    }

    /**
     * 流转至验证页
     */
    public void goVerify() {
        // selectedReason must already be set by a tap, because its type is read here without a
        // null check. The verify screen is launched before this one is closed.
        Intent intent = VerifyActivity.buildIntentWithReason(view.getActivity()
                , selectedReason.getType(), AppConfig.VerifyLogicType.SUBMIT_ACCOUNT_DELETION.getValue());
        view.launchActivity(intent);
        view.killMyself();
    }

    /**
     * 获取选中的原因
     */
    public DeleteAccountReasonEntity getSelectedReason() {
        return selectedReason;
    }

    public void checkAccountDeletable() {
        //查询资产数据
        model.queryDeleteAccountAssetsData()
                .compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<DeleteAccountAssetVerifyEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        onRequestError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(DeleteAccountAssetVerifyEntity entity) {
                        // A null entity is ignored, leaving both header and footer as they were.
                        if (entity != null) {
                            if(entity.queryAccountCanDelete()) {
                                //账户可以删除
                                loadReasons();
                            }else {
                                //账户无法删除
                                showUnableReasons(entity);
                            }
                        }
                    }
                }));
    }

    public void queryDeletionRecord() {
        // Shows a loading dialog and passes whatever record entity arrives straight to
        // view.showStatus.
        model.queryDeleteAccountRecord()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<DeleteAccountRecordStatusEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        onRequestError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(DeleteAccountRecordStatusEntity entity) {
                        view.showStatus(entity);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base teardown. The adapters, reasons and
        // selectedReason are kept.
        this.errorHandler = null;
        this.appManager = null;
        this.appCache = null;
        this.application = null;
    }
}
