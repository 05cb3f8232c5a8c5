// A stand-in for the Samsung Smart View (multiscreen) SDK's Player base; the SDK is not served by Maven Central.
package com.samsung.multiscreen;

public class Player extends Channel {
    public enum RepeatMode {
        repeatOff, repeatSingle, repeatAll
    }
}
