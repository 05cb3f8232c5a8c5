/*
 * One shared holder of the connection state, starting at DISCONNECTED. setState stores the new
 * state and tells every registered observer, in the order they were added.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of the channel to the TV's player; every observer hears each new state.
 */
public class SamsungCastConnectStateMachineSingleton {
    private static SamsungCastConnectStateMachineSingleton instance;

    private final List<SamsungCastConnectStateObserver> observers = new ArrayList<>();
    private SamsungCastConnectStates state = SamsungCastConnectStates.DISCONNECTED;

    /**
     * Synchronized, so two threads asking at once still get one instance.
     */
    public static synchronized SamsungCastConnectStateMachineSingleton getInstance() {
        if (instance == null) {
            instance = new SamsungCastConnectStateMachineSingleton();
        }
        return instance;
    }

    public void setState(SamsungCastConnectStates state) {
        this.state = state;
        // Loops over a copy, so an observer may add or remove observers while being told without
        // breaking the loop. Setting the same state again still notifies everyone.
        for (SamsungCastConnectStateObserver observer : new ArrayList<>(observers)) {
            observer.onConnectStateChanged(state);
        }
    }

    public void addObserver(SamsungCastConnectStateObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(SamsungCastConnectStateObserver observer) {
        observers.remove(observer);
    }
}
