package language;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The request that LanguagePresenter makes: a language's text map, from a file URL.
 */
public interface ApiService extends IModel {
    Observable<HashMap<String, String>> getMapConfigShortTime(String url);
}
