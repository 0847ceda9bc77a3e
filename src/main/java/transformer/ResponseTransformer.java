package transformer;

import com.ixlatix.mvvm.net.ApiResponse;
import com.ixlatix.mvvm.net.exception.ApiException;
import com.ixlatix.mvvm.net.exception.ErrorType;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps API responses: a successful one gives its data (none when the data is null), a failed
 * one an ApiException with its code and message; network failures become NETWORK ApiExceptions.
 * The request's params travel in the exception's extra. With isCache the result is replayed to
 * later subscribers instead of asking again.
 */
public final class ResponseTransformer {
    private ResponseTransformer() {
    }

    public static <R> ObservableTransformer<ApiResponse<R>, R> create(Map<String, Object> params, boolean isCache) {
        return upstream -> {
            Observable<R> result = upstream
                    .flatMap(response -> {
                        if (!response.isSuccess()) {
                            ApiException exception = ApiException.builder(response).errorType(ErrorType.BUSINESS);
                            exception.addExtra(params);
                            return Observable.<R>error(exception);
                        }
                        R data = response.getData();
                        return data == null ? Observable.<R>empty() : Observable.just(data);
                    })
                    .onErrorResumeNext((Throwable error) -> {
                        if (error instanceof ApiException) {
                            return Observable.error(error);
                        }
                        ApiException exception = ApiException.builder(error).errorType(ErrorType.NETWORK);
                        exception.addExtra(params);
                        return Observable.error(exception);
                    });
            return isCache ? result.cache() : result;
        };
    }
}
