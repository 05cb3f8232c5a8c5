// A stand-in for the Samsung Smart View (multiscreen) SDK's Error; the SDK is not served by Maven Central.
package com.samsung.multiscreen;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
