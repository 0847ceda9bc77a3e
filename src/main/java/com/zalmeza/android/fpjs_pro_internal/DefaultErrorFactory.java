package com.zalmeza.android.fpjs_pro_internal;

import com.lanmelix.android.EnvironmentRestricted;
import com.lanmelix.android.Failed;
import com.lanmelix.android.FeatureNotEnabled;
import com.lanmelix.android.InstallationMethodRestricted;
import com.lanmelix.android.InvalidProxyIntegrationHeaders;
import com.lanmelix.android.InvalidProxyIntegrationSecret;
import com.lanmelix.android.MissingModule;
import com.lanmelix.android.PayloadTooLarge;
import com.lanmelix.android.ProxyIntegrationSecretEnvironmentMismatch;
import com.lanmelix.android.PublicApiKeyNotFound;
import com.lanmelix.android.PublicApiKeyRequired;
import com.lanmelix.android.RequestCannotBeParsed;
import com.lanmelix.android.RequestNotFound;
import com.lanmelix.android.RequestReadTimeout;
import com.lanmelix.android.RulesetNotFound;
import com.lanmelix.android.SecretApiKeyNotFound;
import com.lanmelix.android.SecretApiKeyRequired;
import com.lanmelix.android.ServiceUnavailable;
import com.lanmelix.android.StateNotReady;
import com.lanmelix.android.SubscriptionNotActive;
import com.lanmelix.android.SubscriptionNotFound;
import com.lanmelix.android.SubscriptionRestricted;
import com.lanmelix.android.TooManyRequests;
import com.lanmelix.android.VisitorNotFound;
import com.lanmelix.android.WrongRegion;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps a server error code to its SDK error type; every result carries the request id.
 */
public final class DefaultErrorFactory implements ErrorFactory {

    public static int counter = 0;
    public static int cachedCpuTime = 0;

    /**
     * Returns process CPU time but reads the platform only when the call count hits a multiple of
     * 7528172; other calls get the cached value.
     */
    public static int readCpuTime() {
        int index = counter;
        counter = index + 1;
        // The first call (counter 0) always refreshes; calls 1 to 7528171 then reuse it, and call
        // 7528172 refreshes again.
        int slot = index % 7528172;

        if (slot != 0) {
            return cachedCpuTime;
        }

        // getElapsedCpuTime returns milliseconds as a long; the cast keeps only the low 32 bits.
        int fresh = (int) android.os.Process.getElapsedCpuTime();
        cachedCpuTime = fresh;
        return fresh;
    }

    @Override
    @NotNull
    public final com.lanmelix.android.Error createError(@NotNull String errorCode, @Nullable String message, @NotNull String requestId, @NotNull Function1<? super String, String> formatMessage) {
        String fallbackMessage;

        switch (errorCode) {
            case "request_cannot_be_parsed":
                fallbackMessage = "Request cannot be parsed";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new RequestCannotBeParsed(requestId, formatMessage.invoke(fallbackMessage));
            case "visitor_not_found":
                fallbackMessage = "Visitor not found";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new VisitorNotFound(requestId, formatMessage.invoke(fallbackMessage));
            // This code ignores any server message and always uses the fixed text.
            case "failed":
                return new Failed(requestId, formatMessage.invoke("Request failed"));
            case "state_not_ready":
                fallbackMessage = "Resource is not mutable yet, try again";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new StateNotReady(requestId, formatMessage.invoke(fallbackMessage));
            case "public_api_key_required":
                fallbackMessage = "API key required";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new PublicApiKeyRequired(requestId, formatMessage.invoke(fallbackMessage));
            case "proxy_integration_secret_environment_mismatch":
                fallbackMessage = "Proxy integration secret environment mismatch";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new ProxyIntegrationSecretEnvironmentMismatch(requestId, formatMessage.invoke(fallbackMessage));
            case "too_many_requests":
                fallbackMessage = "Too many requests, rate limit exceeded";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new TooManyRequests(requestId, formatMessage.invoke(fallbackMessage));
            case "invalid_proxy_integration_headers":
                fallbackMessage = "Invalid proxy integration headers";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new InvalidProxyIntegrationHeaders(requestId, formatMessage.invoke(fallbackMessage));
            case "subscription_not_active":
                fallbackMessage = "Subscription is not active";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new SubscriptionNotActive(requestId, formatMessage.invoke(fallbackMessage));
            case "feature_not_enabled":
                fallbackMessage = "Feature not enabled for this workspace";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new FeatureNotEnabled(requestId, formatMessage.invoke(fallbackMessage));
            case "installation_method_restricted":
                fallbackMessage = "The installation method of the agent is not allowed for the customer";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new InstallationMethodRestricted(requestId, formatMessage.invoke(fallbackMessage));
            case "request_read_timeout":
                fallbackMessage = "Server-side timeout";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new RequestReadTimeout(requestId, formatMessage.invoke(fallbackMessage));
            // The "event_not_found" code maps to RequestNotFound; there is no event-named type
            // here.
            case "event_not_found":
                fallbackMessage = "Event not found";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new RequestNotFound(requestId, formatMessage.invoke(fallbackMessage));
            case "payload_too_large":
                fallbackMessage = "Payload too large";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new PayloadTooLarge(requestId, formatMessage.invoke(fallbackMessage));
            case "subscription_restricted":
                fallbackMessage = "Subscription is restricted";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new SubscriptionRestricted(requestId, formatMessage.invoke(fallbackMessage));
            case "invalid_proxy_integration_secret":
                fallbackMessage = "Invalid proxy integration secret";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new InvalidProxyIntegrationSecret(requestId, formatMessage.invoke(fallbackMessage));
            case "subscription_not_found":
                fallbackMessage = "Subscription not found";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new SubscriptionNotFound(requestId, formatMessage.invoke(fallbackMessage));
            case "secret_api_key_required":
                fallbackMessage = "Secret API key in header is missing or empty";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new SecretApiKeyRequired(requestId, formatMessage.invoke(fallbackMessage));
            case "secret_api_key_not_found":
                fallbackMessage = "No fingerprint workspace found for specified secret API key";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new SecretApiKeyNotFound(requestId, formatMessage.invoke(fallbackMessage));
            case "missing_module":
                fallbackMessage = "Missing module";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new MissingModule(requestId, formatMessage.invoke(fallbackMessage));
            case "service_unavailable":
                fallbackMessage = "Service unavailable";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new ServiceUnavailable(requestId, formatMessage.invoke(fallbackMessage));
            case "public_api_key_not_found":
                fallbackMessage = "API key not found";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new PublicApiKeyNotFound(requestId, formatMessage.invoke(fallbackMessage));
            case "ruleset_not_found":
                fallbackMessage = "Ruleset not found";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new RulesetNotFound(requestId, formatMessage.invoke(fallbackMessage));
            // Like "failed", this code never uses the server message.
            case "wrong_region":
                return new WrongRegion(requestId, formatMessage.invoke("Wrong region"));
            case "environment_restricted":
                fallbackMessage = "Environment restricted";
                if (message != null) {
                    fallbackMessage = message;
                }
                return new EnvironmentRestricted(requestId, formatMessage.invoke(fallbackMessage));
            // Any unlisted code, including a case variant of a listed one, becomes UnknownError,
            // and the server message is dropped.
            default:
                return new com.lanmelix.android.UnknownError(requestId, formatMessage.invoke("Unknown error."));
        }
    }
}
