/*
 * Supplies the CountryModel country list by handing the request params unchanged to
 * CommonService's getCountry, which it obtains from the repository manager. The result is not
 * cached or reshaped here, so the caller sets the business type.
 */
package com.ixlatix.app.usercenter.kyc;

import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;
import app.contract.CountryModel;
import io.reactivex.Observable;

/**
 * The countries of the KYC status page, from CommonService.
 */
public class KycRepository extends BaseModel implements CountryModel {

    public KycRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<List<CountryEntity>>> getCountry(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCountry(params);
    }
}
