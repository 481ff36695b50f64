/*
 * The single test places image files in the shared DCIM/Camera and Pictures folders, plus one text
 * file, and then starts the picker. It checks that the picker lists the two image paths and that
 * its grid shows them. It then taps the second item and checks that the picker starts the editor
 * with that path and the feature number it was given, and that it finishes.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickImageActivityTest {

    /**
     * Creates the folder if needed and writes an 8x8 PNG under the given name, whatever the
     * extension, and returns the file.
     */
    private static File write(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void listsSharedImagesAndAPickOpensTheEditorWithPathAndFeature() throws Exception {
        File camera = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), "a.png");
        File picture = write(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "b.jpg");
        // This file holds PNG bytes too, so the expected count of two means the picker must leave
        // it out for its name, not its content.
        write(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "notes.txt");

        // The feature number 5 is an arbitrary marker that the picker must pass on to the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class).putExtra("TYPE_FEATURE", 5);
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, intent).setup().get();
        assertEquals(2, picker.paths.size());
        assertTrue(picker.paths.containsAll(Arrays.asList(camera.getPath(), picture.getPath())));

        // The grid is expected to be the first child of the activity's content frame.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicks position 1 with id 1 and no item view, which stands for a tap on the second grid
        // item.
        grid.performItemClick(null, 1, 1);
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals("com.obravia.photoeditor.collage.main.activity.EditImageActivity", editor.getComponent().getClassName());
        // The picked path must be the one at the same index in picker.paths, passed as a single
        // string.
        assertEquals(picker.paths.get(1), editor.getStringExtra("SELECTED_PHOTOS"));
        assertEquals(5, editor.getIntExtra("TYPE_FEATURE", -1));
        assertTrue(picker.isFinishing());
    }
}
