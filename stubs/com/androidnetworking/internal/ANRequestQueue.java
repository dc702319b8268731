// Stands in for Fast Android Networking's request queue (ANRequestQueue): one queue per process.
package com.androidnetworking.internal;

public final class ANRequestQueue {
    private static ANRequestQueue sInstance;

    private ANRequestQueue() {
    }

    public static synchronized void initialize() {
        if (sInstance == null) {
            sInstance = new ANRequestQueue();
        }
    }
}
