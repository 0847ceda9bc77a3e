/*
 * Stand-in for the app's native security library (libsec), which the first commit does not hold:
 * com.ixlatix.security.Security.toMoon signs a request from its three parts. The real signing
 * scheme is not known here; this one joins the parts with '|' and returns the 64-bit FNV-1a hash of
 * them as 16 hex digits, so equal inputs give equal signatures. The backend stand-in checks none.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

static uint64_t fnv1a(uint64_t h, const char *s) {
    for (; s && *s; s++) {
        h ^= (unsigned char) *s;
        h *= 1099511628211ULL;
    }
    return h;
}

static uint64_t mix(JNIEnv *env, uint64_t h, jstring part) {
    if (part == NULL) {
        return h;
    }
    const char *chars = (*env)->GetStringUTFChars(env, part, NULL);
    h = fnv1a(h, chars);
    (*env)->ReleaseStringUTFChars(env, part, chars);
    return h;
}

JNIEXPORT jstring JNICALL Java_com_ixlatix_security_Security_toMoon(
        JNIEnv *env, jclass cls, jstring deviceId, jstring appName, jstring action) {
    uint64_t h = 14695981039346656037ULL;
    h = mix(env, h, deviceId);
    h = fnv1a(h, "|");
    h = mix(env, h, appName);
    h = fnv1a(h, "|");
    h = mix(env, h, action);
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) h);
    return (*env)->NewStringUTF(env, out);
}
