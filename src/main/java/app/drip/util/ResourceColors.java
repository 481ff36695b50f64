/*
 * Reads a colour array resource into a plain int array, using black for any entry that has no
 * value.
 */
package app.drip.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;

public class ResourceColors {
    public static int[] getColorArray(Resources res, int id) {
        TypedArray typedArray = res.obtainTypedArray(id);
        int[] colorArray = new int[typedArray.length()];
        for (int i = 0; i < colorArray.length; i++)
            colorArray[i] = typedArray.getColor(i, Color.BLACK);
        // Recycled only after all reads, because a TypedArray must not be used once it is
        // returned.
        typedArray.recycle();
        return colorArray ;
    }
}
