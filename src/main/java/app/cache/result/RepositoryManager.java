package app.cache.result;

import com.jess.arms.integration.IRepositoryManager;

/**
 * The app's repository manager: hands out the Retrofit services that the models call.
 */
public interface RepositoryManager extends IRepositoryManager {
    default <T> T createService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
