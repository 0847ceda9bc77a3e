package com.ixlatix.app.utils;

import android.text.TextUtils;

import com.ixlatix.mvp.model.entity.account.KycInfoParentEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

/**
 * The reason shown on a failed KYC page: the review note of that level (0 primary, 1 senior,
 * otherwise institution), or the level's general failure text when the review left none.
 */
public final class KycStatusTexts {

    private KycStatusTexts() {
    }

    public static String getFailReason(int kycType) {
        UserInfoEntity user = UserSession.getInstance().getUserInfo();
        String note = null;
        if (user != null && kycType == 2 && user.getInstitutionInfo() != null) {
            note = user.getInstitutionInfo().getNote();
        } else if (user != null && user.getKycInfo() != null) {
            KycInfoParentEntity kyc = user.getKycInfo();
            if (kycType == 0 && kyc.getJunior() != null) {
                note = kyc.getJunior().getNote();
            } else if (kycType == 1 && kyc.getSenior() != null) {
                note = kyc.getSenior().getNote();
            }
        }
        if (!TextUtils.isEmpty(note)) {
            return note;
        }
        return ResourceStrings.getString(kycType == 0 ? "ob_certify_kyc_junior_failed" : "ob_kyc_senior_failed");
    }
}
