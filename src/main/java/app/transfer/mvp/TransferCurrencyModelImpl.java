/*
 * Model for the currency picker. It keeps the repository manager through BaseModel and holds Gson
 * and Application references, releasing those two in onDestroy after the base cleanup.
 */
package app.transfer.mvp;

import android.app.Application;

import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class TransferCurrencyModelImpl extends BaseModel implements TransferCurrencyModel {
    private Gson gson;
    private Application application;

    public TransferCurrencyModelImpl(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
