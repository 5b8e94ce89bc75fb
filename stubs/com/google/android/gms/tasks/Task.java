package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the Play services tasks library: a result or an exception, set once; its
 * listeners run on the main thread.
 */
public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new ArrayList<Runnable>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnSuccessListener(Activity activity, final OnSuccessListener<? super T> listener) {
        return whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    public Task<T> addOnFailureListener(Activity activity, final OnFailureListener listener) {
        return whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    listener.onFailure(exception);
                }
            }
        });
    }

    public void setResult(T result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private synchronized Task<T> whenComplete(Runnable listener) {
        if (complete) {
            main.post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        for (Runnable listener : listeners) {
            main.post(listener);
        }
        listeners.clear();
        notifyAll();
    }

    synchronized T await() throws ExecutionException, InterruptedException {
        while (!complete) {
            wait();
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }
}
