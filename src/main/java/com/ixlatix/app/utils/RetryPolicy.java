/*
 * Retries a failed Rx stream after a fixed delay, gated by a remote retry config. When that config
 * is absent or disabled, the parent's RetryWithDelay behaviour is used unchanged. Otherwise a
 * random digit is matched against a comma-separated grayscale list to decide whether this
 * subscription retries. Each error then either waits delaySeconds or is re-emitted once retryCount
 * passes maxRetries.
 */
package com.ixlatix.app.utils;

import com.google.common.base.Splitter;
import com.google.common.collect.Collections2;
import com.ixlatix.appconfig.data.AppOriginalConfig;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.log.AppLog;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RetryPolicy extends RetryWithDelay {

    private final int maxRetries;
    private final int delaySeconds;
    /**
     * Counts retries across every error this instance handles; incremented only when retrying is
     * enabled.
     */
    private int retryCount;

    public RetryPolicy(int maxRetries, int delaySeconds) {
        super(maxRetries, delaySeconds);
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> attempts) throws Exception {
        AppOriginalConfig.RetryConfig retryConfig = AppConfigs.getOriginalConfig().getRetryConfig();
        if(retryConfig==null || !retryConfig.isEnable()){
            return super.apply(attempts);
        }
        // A digit from 0 to 9. A list such as "3,7" enables retry when the digit is 3 or 7; a "-1"
        // entry enables it for every digit.
        int random = (int) (Math.random() * 10);
        List<String> grayscales = Splitter.on(",").trimResults().splitToList(retryConfig.getGrayscaleNum());
        Collection<String> grayscalesFilter = Collections2.filter(grayscales, input -> Objects.equals("-1", input));
        Collection<String> targetGrayscales = Collections2.filter(grayscales, grayscale -> matchesGrayscaleNum(random, grayscale));
        // With retry disabled, each error passes straight through as a failure.
        boolean enableRetry = targetGrayscales.isEmpty() ? !grayscalesFilter.isEmpty() : true;
        return retryFlow(enableRetry,attempts);
    }

    private static boolean matchesGrayscaleNum(int random, String grayscale) {
        String str = ""+random;
        return str.equals(grayscale);
    }

    public ObservableSource<?> retryFlow(boolean enableRetry,Observable<Throwable> errors){
        return errors.flatMap(throwable -> retryAfterDelay(enableRetry, throwable));
    }

    private ObservableSource retryAfterDelay(boolean enableRetry, Throwable throwable) throws Exception {
        // Short-circuit evaluation means the count grows only when retry is enabled; with
        // maxRetries 3, the fourth error is re-emitted.
        if (!(enableRetry && ++retryCount <= maxRetries)) {
            return Observable.error(throwable);
        }else{
            AppLog.log(TAG,"get error, it will try after " + delaySeconds + " second, retry count " + retryCount);
            // The timer's emission tells the retry operator to resubscribe after the delay.
            return Observable.timer((long) delaySeconds, TimeUnit.SECONDS);
        }
    }

}
