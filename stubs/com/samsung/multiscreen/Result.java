// A stand-in for the Samsung Smart View (multiscreen) SDK's Result callback; the SDK is not served by Maven Central.
package com.samsung.multiscreen;

public interface Result<T> {
    void onSuccess(T result);

    void onError(Error error);
}
