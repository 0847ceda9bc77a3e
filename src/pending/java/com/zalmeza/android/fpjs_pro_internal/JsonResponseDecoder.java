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
    public final Result2<DecodedResponse, Throwable> decode(@NotNull byte[] rawBody, @NotNull ClientConfig defaultSettings) {
        Result2 decorated;
        try {
            // If decodePayload fails, parsing is skipped and that Failure is returned unchanged.
            byte[] decodedBuffer = this.settings.decodePayload(rawBody);
            decorated = new Success(decodedBuffer);
        } catch (Throwable throwable) {
            decorated = new Failure(throwable);
        }

        if (!(decorated instanceof Success)) {
            if (!(decorated instanceof Failure)) {
                // Reachable only if Result2 gains a variant other than Success or Failure.
                throw new NoWhenBranchMatchedException();
            }
            return decorated;
        } else {
            byte[] buffer = (byte[]) ((Success) decorated).component5;
            return this.parseResponse(buffer, defaultSettings);
        }
    }

    private final Result2<DecodedResponse, Throwable> parseResponse(byte[] buffer, ClientConfig fallback) {
        Result2 output;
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
                    noExcessLogging != null ? noExcessLogging : fallback.flagA(),
                    maxSmartboxSocketDuration != null ? maxSmartboxSocketDuration.longValue() : fallback.valueH(),
                    maxFrontendSessionHashes != null ? maxFrontendSessionHashes.intValue() : fallback.valueF(),
                    minFrontendSessionHashes != null ? minFrontendSessionHashes.intValue() : fallback.valueL(),
                    isProductionD != null ? isProductionD.booleanValue() : fallback.flagN(),
                    errorResponseTimeout != null ? errorResponseTimeout.longValue() : fallback.valueM(),
                    maxErrorTaskQueueLength != null ? maxErrorTaskQueueLength.intValue() : fallback.valueK(),
                    maxErrorTaskRunningTimeMillis != null ? maxErrorTaskRunningTimeMillis.intValue() : fallback.valueG(),
                    isProductionE != null ? isProductionE.booleanValue() : fallback.flagE(),
                    isProductionC != null ? isProductionC.booleanValue() : fallback.flagB(),
                    productionDistributionJobTimeout != null ? productionDistributionJobTimeout.longValue() : fallback.valueC(),
                    productionDistributionJobMaxRetries != null ? productionDistributionJobMaxRetries.intValue() : fallback.valueI(),
                    isProductionF != null ? isProductionF.booleanValue() : fallback.flagJ(),
                    isProductionB != null ? isProductionB.booleanValue() : fallback.flagD()
            );

            DecodedResponse decoded = new DecodedResponse(merged, parsed);
            output = new Success(decoded);
        } catch (Throwable throwable) {
            output = new Failure(throwable);
        }
        return output;
    }
}
