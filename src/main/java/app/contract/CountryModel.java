/*
 * Model contract that fetches the country list as a BaseJson-wrapped list, with the request
 * parameters passed as a map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CountryEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface CountryModel extends IModel {

    Observable<BaseJson<List<CountryEntity>>> getCountry(Map<String, Object> params);
}
