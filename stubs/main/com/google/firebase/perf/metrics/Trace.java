// Stand-in for Firebase Performance's Trace (not served here): a trace that only remembers whether it was stopped.
package com.google.firebase.perf.metrics;

public class Trace {
    private boolean stopped;

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
