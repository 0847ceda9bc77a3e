/*
 * Wraps three UserService calls as Observables without subscribing to them; the caller picks the
 * schedulers and subscribes. The service is fetched from the repository manager on every call, and
 * the presenter receives the replies still wrapped in BaseJson.
 */
package settings;

import com.google.gson.Gson;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.NickEntity;
import com.jess.arms.mvp.BaseModel;

import java.util.Collections;

import app.cache.result.RepositoryManager;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The nickname requests of the user center: the effective name, the name under review, and a change.
 */
public class NicknameModel extends BaseModel {
    public NicknameModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseJson<String>> queryNickEffective() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryNickEffective();
    }

    public Observable<BaseJson<NickEntity>> queryNickCheck() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryNickCheck();
    }

    public Observable<BaseJson<String>> modifyNickname(String nickname) {
        // The body is a one-field JSON object, e.g. "Bob" gives {"nickname":"Bob"}. Gson escapes
        // any quotes in the name.
        String json = new Gson().toJson(Collections.singletonMap("nickname", nickname));
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .modifyNickname(RequestBody.create(json, Api.JSON));
    }
}
