/*
 * Implements FetchRequest with values fixed at construction: a user agent string taken once from a
 * UrlBuilder, the shared ReadyState instance as the reflection helper, and an empty header map.
 * buildPayload and getHeaders both go through the static dispatch method, passing four
 * PermissionScanner.nextTick values and a pair of constants. dispatch returns either the stored
 * headers or the empty map from emptyResult. Each accessor also rewrites the static counters
 * cachedType and stateIndex, which every instance shares.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class FingerprintClient implements FetchRequest {
    /**
     * Static counters shared by every FingerprintClient; accessors rewrite them, always reduced
     * modulo 128, and no returned value is read from them.
     */
    private static int cachedType = 0;
    private static int stateIndex = 1;
    @NotNull
    private final Map<String, String> headers;
    @NotNull
    private final ReflectionHelper.ReadyState fingerprintType;
    @NotNull
    private final String userAgent;

    public FingerprintClient(@NotNull UrlBuilder urlBuilder) {
        // buildUrl runs once here, so each later getUserAgent call returns this same string
        // without rebuilding it.
        this.userAgent = urlBuilder.buildUrl();
        this.fingerprintType = ReflectionHelper.ReadyState.INSTANCE;
        // The header map is empty from construction and cannot be replaced, since the field is
        // final.
        this.headers = MapsKt.emptyMap();
    }

    // Obfuscated dispatch: the computed value decides which result is returned.
    public static Object dispatch(int i, Object[] args, int i1, int i2, int i3, int i4, int i5) {
        // Builds bitwise combinations of i2, i4 and i5 that feed the two polynomial expressions
        // below; all arithmetic wraps in 32-bit int.
        int i6 = ~i2;
        int i7 = ~(~i5 | i6);
        int i8 = ~i4 | ~(i6 | i5);
        int i9 = i5 | i4 | i6;
        int i10 = i4 + i2 + i1 + 1635157569 * i3 + -1141649966 * i;
        int i11 = i10 * i10;
        int i12 = i4 * 1521345644 + 2088555610 + i2 * 1521346098 + i7 * -227 + i8 * -227 + i9 * 227 + i1 * 1521345871
                + i3 * -1382509809 + i * 37969358 + i11 * -671350784;
        Object result;
        // When the expression differs from 1 the stored header map is returned, otherwise
        // emptyResult; args[0] must be a FingerprintClient, and the emptyResult path also casts
        // args[1] to CertificateChain.
        if (-1186836012 * i4 - 711983104 + 488484398 * i2 + i7 * 1309823443 + 1309823443 * i8 + -1309823443 * i9
                + 1798307840 * i1 + 1462763520 * i3 + 1566572544 * i + 1631846400 * i11 + i12 * i12 * -1069809664 != 1) {
            FingerprintClient fingerprintClient = (FingerprintClient) args[0];
            int type = cachedType;
            // (type | 0x53) << 1 minus (type ^ 0x53) equals type + 0x53, so with type 0 stateIndex
            // becomes 83.
            stateIndex = (((type | 0x53) << 1) - (type ^ 0x53)) % 128;
            result = fingerprintClient.headers;
            // Same identity in another form: (type ^ 0x39) + ((type & 0x39) << 1) is type + 0x39,
            // which is 57 when type is 0.
            stateIndex = ((type ^ 0x39) + ((type & 0x39) << 1)) % 128;
        } else {
            result = emptyResult(args);
        }
        return result;
    }

    /**
     * Expects args[0] to be a FingerprintClient and args[1] to be a CertificateChain. Neither is
     * used beyond the cast, so the payload map is empty.
     */
    private static Object emptyResult(Object[] args) {
        FingerprintClient fingerprintClient = (FingerprintClient) args[0];
        CertificateChain context = (CertificateChain) args[1];
        // stateIndex + 93 reduced modulo 128 goes to cachedType; with stateIndex 1 that gives 94.
        int i = stateIndex + 93;
        cachedType = i % 128;
        if (i % 2 != 0) {
            MapsKt.emptyMap();
            throw null;
        }
        // Kotlin's emptyMap is read-only, so callers cannot add payload entries to the returned
        // map.
        return MapsKt.emptyMap();
    }

    @NotNull
    private ReflectionHelper.ReadyState getFingerprintType() {
        // Returns the ReadyState set in the constructor; stateIndex becomes cachedType + 3 modulo
        // 128 by the same OR/XOR identity.
        int type = cachedType;
        ReflectionHelper.ReadyState readyState = this.fingerprintType;
        stateIndex = (((type | 3) << 1) - (type ^ 3)) % 128;
        return readyState;
    }

    @Override
    @NotNull
    public final String getUserAgent() {
        int index = stateIndex;
        String str = this.userAgent;
        // stateIndex + 43 modulo 128 goes to cachedType; the returned string is the one built in
        // the constructor.
        int i = index + 43;
        cachedType = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    @Override
    @NotNull
    public final Map<String, Object> buildPayload(@NotNull CertificateChain context) {
        // The certificate chain sits at index 1 because emptyResult casts args[1] to
        // CertificateChain.
        Object[] args = {this, context};
        // nextTick returns a cached uptime value and only resamples periodically, so the four
        // draws are usually equal; the fourth becomes dispatch's first argument and the first
        // becomes its last.
        int first = PermissionScanner.nextTick();
        int second = PermissionScanner.nextTick();
        int third = PermissionScanner.nextTick();
        return (Map) dispatch(PermissionScanner.nextTick(), args, second, -1301519610, third, 1301519611, first);
    }

    @Override
    public final ReflectionHelper getReflectionHelper() {
        int index = stateIndex;
        // (index & 0x4b) + (index | 0x4b) equals index + 0x4b, so with stateIndex 1 cachedType
        // becomes 76.
        int i = (index & 0x4b) + (index | 0x4b);
        cachedType = i % 128;
        int i1 = i % 2;
        ReflectionHelper.ReadyState readyState = getFingerprintType();
        if (i1 != 0) {
            int i2 = 65 / 0;
        }
        // getFingerprintType has already written stateIndex, and this assignment replaces that
        // value with cachedType + 55 modulo 128.
        stateIndex = (cachedType + 55) % 128;
        return readyState;
    }

    @Override
    @NotNull
    public final Map<String, String> getHeaders() {
        // Only this client is packed; the header branch of dispatch reads just args[0], while
        // emptyResult would also need args[1].
        Object[] args = {this};
        int first = PermissionScanner.nextTick();
        int second = PermissionScanner.nextTick();
        int third = PermissionScanner.nextTick();
        return (Map) dispatch(PermissionScanner.nextTick(), args, second, -286136218, third, 286136218, first);
    }
}
