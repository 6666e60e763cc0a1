/*
 * Attaches a success/failure callback to a listenable future: a registers a runnable as the
 * future's listener on the given executor. When that runnable runs, it reads the outcome through b
 * and passes either the value or the failure to the callback.
 */
package com.google.common.util.concurrent;

import base.Checks;
import base.ToStrings;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class b_2 extends c_2 {

    public static void a(ListenableFuture future, FutureCallback callback, Executor executor) {
        Checks.checkNotNull(callback);
        future.addListener(new a_2(future, callback), executor);
    }

    public static Object b(Future future) throws ExecutionException {
        Checks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return e_2.a(future);
    }

    private static final class a_2 implements Runnable {
        final Future c;
        final FutureCallback d;

        a_2(Future future, FutureCallback callback) {
            this.c = future;
            this.d = callback;
        }

        @Override
        public void run() {
            Future future = this.c;
            Object obj;
            try {
                obj = b_2.b(future);
            } catch (ExecutionException e) {
                // The callback receives the cause wrapped inside the ExecutionException, not the
                // ExecutionException itself.
                this.d.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e2) {
                this.d.onFailure(e2);
                return;
            }
            // Called outside the try, so an exception thrown by onSuccess is not turned into an
            // onFailure call.
            this.d.onSuccess(obj);
        }

        @Override
        public String toString() {
            return ToStrings.helper(this).addValue(this.d).toString();
        }
    }
}
