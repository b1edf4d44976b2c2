/*
 * Stand-in for the native AAC encoder library "aacaudioenc" that AACReciteAudioEncoder loads.
 * No AAC codec can be had here: like PcmPassthroughEncoder, it passes the PCM through unchanged,
 * in 2048-byte chunks.
 */
#include <jni.h>
#include <string.h>

#define CHUNK 2048
#define NAME(m) Java_com_zensazo_android_common_poetry_recite_AACReciteAudioEncoder_##m

JNIEXPORT jint JNICALL NAME(getInputBufferSize)(JNIEnv *env, jobject self) { return CHUNK; }

JNIEXPORT jint JNICALL NAME(getMaxOutputBufferSize)(JNIEnv *env, jobject self) { return CHUNK; }

JNIEXPORT jboolean JNICALL NAME(init)(JNIEnv *env, jobject self, jint bitrate, jint sampleRate, jint channels,
                                      jint encoder) {
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL NAME(encodeBuffer)(JNIEnv *env, jobject self, jobject buffer, jint bufferSize,
                                          jobject output, jint outputCapacity) {
    void *in = (*env)->GetDirectBufferAddress(env, buffer);
    void *out = (*env)->GetDirectBufferAddress(env, output);
    jint length = bufferSize < outputCapacity ? bufferSize : outputCapacity;
    if (in == NULL || out == NULL) return -1;
    memcpy(out, in, length);
    return length;
}

JNIEXPORT void JNICALL NAME(release)(JNIEnv *env, jobject self) {}
