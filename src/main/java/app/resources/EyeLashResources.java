/*
 * Holds a single named int constant that is inlined into callers at compile time.
 */
package app.resources;

public final class EyeLashResources {

    public static final int eye_lash_colors2 = 2130903048;
}
