/* Stand-in for Google Play services' OnCompleteListener (the real library is not in this build):
 * told when a Task has finished. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
