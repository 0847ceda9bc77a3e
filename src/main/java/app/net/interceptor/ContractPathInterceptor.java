/*
 * Rewrites the encoded path of outgoing requests when a non-release test config is present, then
 * passes the request down the chain. intercept asks rewritePath for a new path and keeps the
 * original when it gets an empty string back. rewritePath returns empty when the test config is
 * missing, is in release mode, or has no path version. The old and new contract path fragments are
 * read once from Api when the class loads.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.ixlatix.app.utils.TestConfigManager;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.TestConfigEntity;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ContractPathInterceptor implements Interceptor {

    private static final String oldContractPath = Api.getContractOldPath();
    private static final String newContractPath = Api.getContractTargetPath();

    private String rewritePath(String rawPath) {
        TestConfigEntity testConfigEntity = TestConfigManager.getInstance().getConfig();
        if (testConfigEntity == null) {
            return "";
        }

        if (testConfigEntity.isReleaseMode()) {
            return "";
        }

        String pathVersion = testConfigEntity.getPathVersion();
        if (TextUtils.isEmpty(pathVersion)) {
            return "";
        }

        // Paths ending in .json skip the version step but still reach the /otc step below.
        // String.replace swaps every occurrence, so with path version v3 the path /app/user/info
        // becomes /app/v3/user/info.
        String targetPath = rawPath;
        if (!TextUtils.isEmpty(targetPath) && !targetPath.endsWith(".json")) {
            if (targetPath.contains(oldContractPath)) {
                targetPath = targetPath.replace(oldContractPath, newContractPath);
            } else {
                targetPath = targetPath.replace("/app/", "/app/" + pathVersion + "/");
            }
        }

        // Example: /otc/order becomes /otc/v2/order.
        if (!TextUtils.isEmpty(targetPath) && targetPath.contains("/otc")) {
            targetPath = targetPath.replace("/otc", "/otc/v2");
        }

        return targetPath;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String encodedPath = httpUrl.encodedPath();

        String targetPath = encodedPath;

        // A URL whose full string contains the #url_ignore marker keeps its path. The URL is
        // rebuilt in either case.
        if (!httpUrl.toString().contains("#url_ignore")) {
            String path = rewritePath(encodedPath);
            if (!TextUtils.isEmpty(path)) {
                targetPath = path;
            }
        }
        HttpUrl newHttpUrl = httpUrl.newBuilder()
                .encodedPath(targetPath)
                .build();
        request = request.newBuilder().url(newHttpUrl).build();
        return chain.proceed(request);
    }
}
