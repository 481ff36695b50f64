/* Stand-in for Google Play services' Task (the real library is not in this build):
 * the result of an asynchronous call, as used by FirebaseRemoteConfig.fetchAndActivate(). */
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract boolean isSuccessful();

    public abstract T getResult();
}
