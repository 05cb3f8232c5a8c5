/*
 * Holds a value and a result callback; the constructor sets only the value and leaves callback
 * null.
 */
package com.mirevio.bongoplayerlib.cast;

import com.google.android.gms.common.api.ResultCallback;

public final class CallbackHolder {
    public Object value;
    public ResultCallback callback;

    public CallbackHolder(Object value) {
        this.value = value;
    }
}
