// A stand-in for the Samsung Smart View (multiscreen) SDK's Client (a party on a channel); the SDK is not served by
// Maven Central.
package com.samsung.multiscreen;

public class Client {
    private final String id;

    public Client(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Client(" + id + ")";
    }
}
