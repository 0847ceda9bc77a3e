/*
 * Removes the app's internal routing headers, such as module, isCopyTrade and UniqueId, from every
 * request before it is sent. For hosts in the fixed trusted list or in the configured
 * filter-domain list, it also removes every header named in the configured filter list. Any
 * interceptor that reads these headers must run before this one, because they are gone from the
 * request it passes on.
 */
package app.net.interceptor;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.appconfig.data.HeaderConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderFilterInterceptor implements Interceptor {
    /**
     * Immutable two-host list whose requests are always filtered by the config, whether or not the
     * config names the host.
     */
    public static final List<String> trustedHosts = ListFactory.of("app-config.example", "app-files.example");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        // removeHeader returns the same builder, so removeHeader and newBuilder are one object,
        // and every removal, including logKey below, shows in the request passed on.
        Request.Builder removeHeader = newBuilder.removeHeader("isPrivateApi").removeHeader("isNeedSign").removeHeader("module").removeHeader("isCopyTrade").removeHeader("UniqueId").removeHeader("keyApiType");
        String str = "logKey";
        removeHeader.removeHeader(str);
        String host = chain.request().url().host();
        HeaderConfig headerConfig = AppConfigs.getCommonConfig().getHeaderConfig();
        // With no header config or an empty filter list, only the fixed internal headers are
        // dropped.
        if (headerConfig != null && !CollectionCheckUtils.isEmpty(headerConfig.getFilterHeaders())) {
            if (trustedHosts.contains(host) || (headerConfig.getHeaderFilterDomains() != null && headerConfig.getHeaderFilterDomains().contains(host))) {
                for (String headerName : headerConfig.getFilterHeaders()) {
                    newBuilder.removeHeader(headerName);
                }
            }
        }
        return chain.proceed(newBuilder.build());
    }
}
