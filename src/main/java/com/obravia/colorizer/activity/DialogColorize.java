/*
 * A DialogFragment whose constructors and setCallback have empty bodies, so they store nothing,
 * and whose Callback interface declares no methods.
 */
package com.obravia.colorizer.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class DialogColorize extends DialogFragment {

    public DialogColorize() {
    }

    public DialogColorize(AppCompatActivity activity, Bitmap bitmap, Context context) {
    }

    public void setCallback(Callback callback) {
    }

    public interface Callback {
    }
}
