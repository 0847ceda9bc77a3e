/*
 * Network model for transfer history. getTransferHistory obtains the UserService Retrofit
 * interface from the repository manager and returns its call for the given parameter map. It
 * applies no threading or retries, so callers choose the schedulers. onDestroy releases the Gson
 * and Application references after the base cleanup.
 */
package app.transfer.mvp;

import android.app.Application;

import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.BasePagingEntity;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TransferHistoryModelImpl extends BaseModel implements TransferHistoryModel {
    private Gson gson;
    private Application application;

    public TransferHistoryModelImpl(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>>
    getTransferHistory(Map<String, Object> map) {
        // The Observable is returned as built, so nothing is sent until a caller subscribes.
        Observable<BaseJson<BasePagingEntity<List<TransferDetailEntity>>>> observable =
                mRepositoryManager.obtainRetrofitService(UserService.class)
                        .getTransferHistory(map);
        return observable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
