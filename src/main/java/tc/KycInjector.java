/*
 * Each inject overload writes the activity's getPresenter() result into the page's presenter field
 * at call time. A page injected before the activity has a presenter keeps whatever was returned
 * then.
 */
package tc;

import com.ixlatix.app.usercenter.kyc.KYCActivity;

import e8.KycInfoFragment;
import e8.KycUploadFragment;

/**
 * Hands the KYC screen's presenter to its two pages.
 */
public final class KycInjector {
    private final KYCActivity activity;

    /**
     * The activity is held for the injector's lifetime.
     */
    public KycInjector(KYCActivity activity) {
        this.activity = activity;
    }

    public void inject(KycInfoFragment fragment) {
        fragment.presenter = activity.getPresenter();
    }

    public void inject(KycUploadFragment fragment) {
        fragment.presenter = activity.getPresenter();
    }
}
