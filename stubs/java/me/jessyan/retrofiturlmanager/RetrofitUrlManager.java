/* Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager, refused by the registry): only the members the app calls. */
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Swaps the base URL of OkHttp requests at run time: a request whose "Domain-Name" header names a
 * domain registered with putDomain goes there; any other request goes to the global domain, if set.
 * A URL that ends in the mark "#url_ignore" keeps its own host, without the mark.
 */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl domain;
        Request.Builder builder = request.newBuilder();
        if ("url_ignore".equals(request.url().fragment())) {
            return builder.url(request.url().newBuilder().fragment(null).build()).build();
        }
        if (name != null) {
            domain = domains.get(name);
            builder.removeHeader(DOMAIN_NAME);
        } else {
            domain = globalDomain;
        }
        if (domain == null) {
            return builder.build();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        String prefix = domain.encodedPath();
        if (!"/".equals(prefix)) {
            String path = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
            urlBuilder.encodedPath(path + url.encodedPath());
        }
        return builder.url(urlBuilder.build()).build();
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }

    public void putDomain(String domainName, String url) {
        domains.put(domainName, HttpUrl.get(url));
    }
}
