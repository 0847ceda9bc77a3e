package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Decodes a body through the codec, parses the JSON, and overlays any present settings onto a
 * fallback ClientConfig.
 */
public final class JsonResponseDecoder implements ResponseDecoder {

    @NotNull
    private final Codec settings;

    public JsonResponseDecoder(@NotNull Codec settings) {
        this.settings = settings;
    }

    @Override
    @NotNull
    public final TypedOutcome<DecodedResponse, Throwable> decode(@NotNull byte[] rawBody, @NotNull ClientConfig defaultSettings) {
        TypedOutcome decorated;
        try {
            // If decode fails, parsing is skipped and that Failure is returned unchanged.
            byte[] decodedBuffer = this.settings.decode(rawBody);
            decorated = new SuccessOutcome<>(decodedBuffer);
        } catch (Throwable throwable) {
            decorated = new FailureOutcome<>(throwable);
        }

        if (!(decorated instanceof SuccessOutcome)) {
            if (!(decorated instanceof FailureOutcome)) {
                // Reachable only if TypedOutcome gains a variant other than Success or Failure.
                throw new NoWhenBranchMatchedException();
            }
            return decorated;
        } else {
            byte[] buffer = (byte[]) ((SuccessOutcome) decorated).getValue();
            return this.parseResponse(buffer, defaultSettings);
        }
    }

    private final TypedOutcome<DecodedResponse, Throwable> parseResponse(byte[] buffer, ClientConfig fallback) {
        TypedOutcome output;
        try {
            // The body is read as UTF-8. Malformed JSON throws here and ends as a Failure.
            JSONObject root = new JSONObject(new String(buffer, Charsets.UTF_8));
            String rawValue = JsonValueReader.getStringOrNull(root, SingletonRegistry.ParsedValueKey.INSTANCE.value());
            ParsedValue parsed = ParsedValue.Parser.parse(rawValue);
            // A missing nested object leaves every setting below null, so the result equals the
            // fallback in every field.
            JSONObject nested = root.optJSONObject(SingletonRegistry.NestedObjectKey.INSTANCE.value());

            // Each field is independent. A null reader result keeps the fallback value for that
            // field only.
            Boolean noExcessLogging = nested != null ? JsonValueReader.getBooleanOrNull(nested, SingletonRegistry.SingletonMarble.INSTANCE.value()) : null;
            Number maxSmartboxSocketDuration = nested != null ? JsonValueReader.getLongOrNull(nested, SingletonRegistry.SingletonNimbus.INSTANCE.value()) : null;
            Number maxFrontendSessionHashes = nested != null ? JsonValueReader.getIntOrNull(nested, SingletonRegistry.SingletonOpal.INSTANCE.value()) : null;
            Number minFrontendSessionHashes = nested != null ? JsonValueReader.getIntOrNull(nested, SingletonRegistry.SingletonLichen.INSTANCE.value()) : null;

            Boolean isProductionD = nested != null ? JsonValueReader.getBooleanOrNull(nested, SingletonRegistry.IsProductionDKey.INSTANCE.value()) : null;
            Number errorResponseTimeout = nested != null ? JsonValueReader.getLongOrNull(nested, SingletonRegistry.ErrorResponseTimeoutKey.INSTANCE.value()) : null;
            Number maxErrorTaskQueueLength = nested != null ? JsonValueReader.getIntOrNull(nested, SingletonRegistry.MaxErrorTaskQueueLengthKey.INSTANCE.value()) : null;
            Number maxErrorTaskRunningTimeMillis = nested != null ? JsonValueReader.getIntOrNull(nested, SingletonRegistry.MaxErrorTaskRunningTimeKey.INSTANCE.value()) : null;

            Boolean isProductionE = nested != null ? JsonValueReader.getBooleanOrNull(nested, SingletonRegistry.IsProductionEKey.INSTANCE.value()) : null;
            Boolean isProductionC = nested != null ? JsonValueReader.getBooleanOrNull(nested, SingletonRegistry.IsProductionCKey.INSTANCE.value()) : null;
            Number productionDistributionJobTimeout = nested != null ? JsonValueReader.getLongOrNull(nested, SingletonRegistry.DistributionJobTimeoutKey.INSTANCE.value()) : null;
            Number productionDistributionJobMaxRetries = nested != null ? JsonValueReader.getIntOrNull(nested, SingletonRegistry.DistributionJobMaxRetriesKey.INSTANCE.value()) : null;

            Boolean isProductionF = nested != null ? JsonValueReader.getBooleanOrNull(nested, SingletonRegistry.IsProductionFKey.INSTANCE.value()) : null;
            Boolean isProductionB = nested != null ? JsonValueReader.getBooleanOrNull(nested, SingletonRegistry.IsProductionBKey.INSTANCE.value()) : null;

            // Argument order must follow the ClientConfig constructor. Example: if only the
            // maxSmartboxSocketDuration entry is present, as 5000, the result matches the fallback
            // except the valueH slot, which becomes 5000.
            ClientConfig merged = new ClientConfig(
                    noExcessLogging != null ? noExcessLogging : fallback.getEnabled(),
                    maxSmartboxSocketDuration != null ? maxSmartboxSocketDuration.longValue() : fallback.getInterval(),
                    maxFrontendSessionHashes != null ? maxFrontendSessionHashes.intValue() : fallback.getRetries(),
                    minFrontendSessionHashes != null ? minFrontendSessionHashes.intValue() : fallback.getLimit(),
                    isProductionD != null ? isProductionD.booleanValue() : fallback.getVerbose(),
                    errorResponseTimeout != null ? errorResponseTimeout.longValue() : fallback.getDelay(),
                    maxErrorTaskQueueLength != null ? maxErrorTaskQueueLength.intValue() : fallback.getMaxSize(),
                    maxErrorTaskRunningTimeMillis != null ? maxErrorTaskRunningTimeMillis.intValue() : fallback.getDepth(),
                    isProductionE != null ? isProductionE.booleanValue() : fallback.getActive(),
                    isProductionC != null ? isProductionC.booleanValue() : fallback.getCached(),
                    productionDistributionJobTimeout != null ? productionDistributionJobTimeout.longValue() : fallback.getWindow(),
                    productionDistributionJobMaxRetries != null ? productionDistributionJobMaxRetries.intValue() : fallback.getCount(),
                    isProductionF != null ? isProductionF.booleanValue() : fallback.getStrict(),
                    isProductionB != null ? isProductionB.booleanValue() : fallback.getDebug()
            );

            DecodedResponse decoded = new DecodedResponse(merged, parsed);
            output = new SuccessOutcome<>(decoded);
        } catch (Throwable throwable) {
            output = new FailureOutcome<>(throwable);
        }
        return output;
    }
}
