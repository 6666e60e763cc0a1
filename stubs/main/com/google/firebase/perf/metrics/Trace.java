// Stand-in for Firebase Performance's Trace (not served here): timing is not reported anywhere.
package com.google.firebase.perf.metrics;

public class Trace {
    public void start() {
    }

    public void stop() {
    }
}
