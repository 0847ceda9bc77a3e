package app.cache.result;

import com.jess.arms.integration.IRepositoryManager;

import retrofit2.Retrofit;

/**
 * The app's repository manager: hands out the Retrofit services that the models call.
 */
public interface RepositoryManager extends IRepositoryManager {
    /** The Retrofit that the services are created from. */
    Retrofit getRetrofit();

    default <T> T createService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T getService(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
