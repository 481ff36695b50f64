// Stand-in for TensorFlow's TensorFlowInferenceInterface (org.tensorflow:tensorflow-android), whose
// native library does not load on the JVM and whose style model asset is missing: no model runs;
// fetching an output gives back the first input fed, so the image handed in comes out unchanged.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

public class TensorFlowInferenceInterface {
    private float[] firstInput;

    public TensorFlowInferenceInterface(AssetManager assets, String model) {
    }

    public void feed(String name, float[] values, long... dims) {
        if (firstInput == null) firstInput = values.clone();
    }

    public void run(String[] outputs, boolean logStats) {
    }

    public void fetch(String name, float[] out) {
        if (firstInput != null) System.arraycopy(firstInput, 0, out, 0, Math.min(firstInput.length, out.length));
        firstInput = null;
    }

    public void close() {
        firstInput = null;
    }
}
