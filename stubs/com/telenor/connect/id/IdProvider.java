// A stand-in for Telenor Connect's IdProvider; the SDK is not served by Maven Central.
package com.telenor.connect.id;

public enum IdProvider {
    TELENOR_ID
}
