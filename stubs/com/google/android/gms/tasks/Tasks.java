package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

/** Stand-in for the Play services tasks library. */
public final class Tasks {
    private Tasks() {}

    /** Blocks until the task is complete: its result, or its exception in an ExecutionException. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        return task.await();
    }
}
