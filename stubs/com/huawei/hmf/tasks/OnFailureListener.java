/* Stand-in for the Huawei HMF task failure callback. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
