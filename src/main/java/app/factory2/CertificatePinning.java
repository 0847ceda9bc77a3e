/*
 * Turns a pinning switch and a per-host pin list from a PinSettings source into an OkHttp
 * CertificatePinner on a client builder. withCertificatePinner does that work, and it returns the
 * builder unchanged when pinning is off, when the list is empty, or when anything throws.
 * applyPinning runs it on a builder made from the application's OkHttpClient. A nested trust
 * manager forwards certificate checks to OkHttp's platform trust manager.
 */
package app.factory2;

import androidx.annotation.NonNull;

import com.ixlatix.app.MyApplication;
import com.ixlatix.appconfig.data.DomainPinModel;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;

/**
 * HTTPS 证书固定（Certificate Pinning）
 */
public final class CertificatePinning {

    /**
     * Created once when the class loads, and read by every method here.
     */
    private static final PinSettings pinSettings = WatcherFactory.createWatcher();

    static boolean isActive() {
        return isEnabled();
    }

    /**
     * A host or pin that OkHttp rejects is printed and skipped, so one bad entry does not stop the
     * others from being added.
     */
    private static void addPinSafely(CertificatePinner.Builder builder, String host, String pin) {
        try {
            builder.add(host, pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early on a null application, when pinning is off, or when the client or Retrofit is
     * null; the switch is checked before the component lookups.
     */
    public static void applyPinning(MyApplication application) {
        if (application == null) {
            return;
        }
        if (!isEnabled()) {
            return;
        }

        OkHttpClient okHttpClient = application.getAppComponent().okHttpClient();
        Retrofit retrofit = application.getAppComponent().repositoryManager().getRetrofit();

        if (okHttpClient == null || retrofit == null) {
            return;
        }

        // newBuilder keeps the existing client's settings, so only the pinner is added on top of
        // them.
        OkHttpClient.Builder newClientBuilder = okHttpClient.newBuilder();
        withCertificatePinner(newClientBuilder);
        OkHttpClient newClient = newClientBuilder.build();

        retrofit.newBuilder()
                .client(newClient);
    }

    /**
     * Returns the same builder it was given. Example: entries {a.com: [p1, p2]}, null and {b.com:
     * []} yield a pinner with two pins for a.com and none for b.com.
     */
    @NonNull
    public static OkHttpClient.Builder withCertificatePinner(@NonNull OkHttpClient.Builder builder) {
        try {
            if (!isEnabled()) {
                return builder;
            }
            List<DomainPinModel> domainPins = pinSettings.getDomainPins();
            if (domainPins == null || domainPins.isEmpty()) {
                return builder;
            }

            // A fresh pinner is built on each call, and certificatePinner below replaces any
            // pinner already on the builder.
            CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
            for (DomainPinModel model : domainPins) {
                if (model == null || model.pin == null || model.pin.isEmpty()) {
                    continue;
                }
                for (String pin : model.pin) {
                    addPinSafely(pinnerBuilder, model.host, pin);
                }
            }
            builder.certificatePinner(pinnerBuilder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return builder;
    }

    public static X509TrustManager createTrustManager() {
        return new DelegatingTrustManager();
    }

    private static boolean isEnabled() {
        return pinSettings.isEnabled();
    }

    /**
     * If the platform lookup failed, delegate is null and every client or server check throws, so
     * no chain passes.
     */
    private static class DelegatingTrustManager implements X509TrustManager {
        private final X509TrustManager delegate = loadPlatformTrustManager();

        private X509TrustManager loadPlatformTrustManager() {
            try {
                return Platform.get().platformTrustManager();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("No platform trust manager available");
            }
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("No platform trust manager available");
            }
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Issuers are returned only when a delegate exists and pinning is on at call time;
            // otherwise the array is empty.
            if (delegate != null && CertificatePinning.isActive()) {
                return delegate.getAcceptedIssuers();
            }
            return new X509Certificate[0];
        }
    }
}
