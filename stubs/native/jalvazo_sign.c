/*
 * Stand-in for the native library jalvazo_sign that util.StarTSecretUtil loads.
 * getSign: a 64-bit FNV-1a digest (16 hex digits) of its inputs; the stand-in server accepts any
 * signature. decryptData: undoes the stand-in server's own encoding of the IM token it hands out
 * (the token's UTF-8 bytes as hex digits).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static uint64_t fnv(uint64_t h, JNIEnv *env, jstring s) {
    const char *c;
    if (s == NULL) {
        return (h ^ 0xffu) * 0x100000001b3ULL;
    }
    c = (*env)->GetStringUTFChars(env, s, NULL);
    for (const char *p = c; *p; p++) {
        h = (h ^ (unsigned char) *p) * 0x100000001b3ULL;
    }
    (*env)->ReleaseStringUTFChars(env, s, c);
    return (h ^ 0x1fu) * 0x100000001b3ULL;
}

JNIEXPORT jstring JNICALL Java_com_jalvazo_start_util_StarTSecretUtil_getSign(
        JNIEnv *env, jclass cls, jstring interfaceName, jstring methodDesc, jstring params, jboolean debug) {
    char out[17];
    uint64_t h = 0xcbf29ce484222325ULL;
    h = fnv(h, env, interfaceName);
    h = fnv(h, env, methodDesc);
    h = fnv(h, env, params);
    h = (h ^ (debug ? 1u : 0u)) * 0x100000001b3ULL;
    snprintf(out, sizeof out, "%016llx", (unsigned long long) h);
    return (*env)->NewStringUTF(env, out);
}

static int hexval(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    return -1;
}

JNIEXPORT jstring JNICALL Java_com_jalvazo_start_util_StarTSecretUtil_decryptData(
        JNIEnv *env, jclass cls, jstring args) {
    const char *in;
    size_t n;
    char *out;
    jstring result;
    if (args == NULL) {
        return NULL;
    }
    in = (*env)->GetStringUTFChars(env, args, NULL);
    n = strlen(in) / 2;
    out = malloc(n + 1);
    for (size_t i = 0; i < n; i++) {
        int hi = hexval(in[2 * i]), lo = hexval(in[2 * i + 1]);
        out[i] = (char) (hi < 0 || lo < 0 ? '?' : hi * 16 + lo);
    }
    out[n] = 0;
    (*env)->ReleaseStringUTFChars(env, args, in);
    result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}
