package com.ixlatix.app.usercenter.kyc;

/**
 * Hands the KYC info and upload page to its presenter as the view.
 */
public class KycObserver {
    private final KycView view;

    public KycObserver(KycView view) {
        this.view = view;
    }

    public KycView provideView() {
        return view;
    }
}
