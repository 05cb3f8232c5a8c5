// A stand-in for the Samsung Smart View (multiscreen) SDK's Search; the SDK is not served by Maven Central. It "finds"
// the services in Service.known, reporting each on the main thread.
package com.samsung.multiscreen;

public class Search {
    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    private OnServiceFoundListener onServiceFoundListener;
    private volatile boolean searching;

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        onServiceFoundListener = listener;
    }

    public boolean isSearching() {
        return searching;
    }

    public boolean start() {
        searching = true;
        // Reports only the services listed when start is called, once each; the SDK keeps
        // discovering TVs on the network until stop.
        for (final Service service : Service.known) {
            Service.post(() -> {
                if (searching && onServiceFoundListener != null) {
                    onServiceFoundListener.onFound(service);
                }
            });
        }
        return true;
    }

    public boolean stop() {
        searching = false;
        return true;
    }
}
