/*
 * One shared holder of the cast state, starting at IDLE, plus the chosen TV's name. setState
 * notifies every observer, while the name is stored without notice and is null until set.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the overall Samsung cast state and the name of the TV chosen; every observer hears each new state.
 */
public class SamsungCastStateMachineSingleton {
    private static SamsungCastStateMachineSingleton instance;

    private final List<SamsungCastStateObserver> observers = new ArrayList<>();
    private SamsungCastStates state = SamsungCastStates.IDLE;
    private String connectedTvName;

    public static synchronized SamsungCastStateMachineSingleton getInstance() {
        if (instance == null) {
            instance = new SamsungCastStateMachineSingleton();
        }
        return instance;
    }

    public SamsungCastStates getState() {
        return state;
    }

    public void setState(SamsungCastStates state) {
        this.state = state;
        // The copy lets observers register or leave during notification. Observers hear every
        // call, even one that repeats the current state.
        for (SamsungCastStateObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }

    public void addObserver(SamsungCastStateObserver observer) {
        // Adding the same observer twice (by equals) is ignored, so it hears each state once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(SamsungCastStateObserver observer) {
        observers.remove(observer);
    }

    public String getConnectedTvName() {
        return connectedTvName;
    }

    public void setConnectedTvName(String connectedTvName) {
        this.connectedTvName = connectedTvName;
    }
}
