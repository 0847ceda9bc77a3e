/* Stand-in for the MVP framework's repository manager interface (com.jess.arms): hands out Retrofit services. */
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
