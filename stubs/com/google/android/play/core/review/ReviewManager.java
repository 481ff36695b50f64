// Stand-in for Play Core's in-app review (com.google.android.play.core.review): there is no Play
// Store here, so a review request fails and the caller falls back to the store page.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
