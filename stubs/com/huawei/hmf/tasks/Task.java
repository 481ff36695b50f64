/*
 * Stand-in for the Huawei HMF Task that ML Kit returns: the result (or failure) of an analysis,
 * handed to each listener on the main looper.
 */
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception failure;
    private final Handler main = new Handler(Looper.getMainLooper());

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (failure == null) {
            main.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            main.post(() -> listener.onFailure(failure));
        }
        return this;
    }
}
