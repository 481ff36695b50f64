/*
 * Tests the font download dialog for a user who is already rewarded. A local 20000-byte file
 * stands in as the remote font through its file URI. The test taps the first row's download
 * button, waits for the callback, and checks that the saved copy has the same bytes and that the
 * font has left the list passed in.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.addtext;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.config.PrefsHelper;
import app.photo.editor.core.feature.text.font.list.FontListAdapter;
import app.photo.editor.core.model.FontItem;
import app.res.IdRes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogDownloadFrontTextTest {
    @Test
    public void aRewardedUserDownloadsTheFontAndItLeavesTheList() throws Exception {
        AppCompatActivity host = ToolHost.host();
        File remote = new File(host.getCacheDir(), "remote.ttf");
        byte[] font = new byte[20000];
        Arrays.fill(font, (byte) 7);
        // A 20000-byte file filled with 7 is written to the cache directory; comparing bytes later
        // shows it was copied whole.
        Files.write(remote.toPath(), font);
        ArrayList<FontItem> fonts = new ArrayList<>(Arrays.asList(new FontItem("Test.ttf", remote.toURI().toString(), "")));
        FontItem[] downloaded = {null};
        // The rewarded flag is set before the dialog opens, so tapping download goes straight to
        // the download.
        PrefsHelper.setRewarded(true);

        DialogDownloadFrontText dialog = new DialogDownloadFrontText(host, fonts, f -> downloaded[0] = f);
        dialog.show(host.getSupportFragmentManager(), "fonts");
        ToolHost.idle();
        RecyclerView list = dialog.rootView.findViewById(IdRes.lv_font_text);
        ((FontListAdapter.Holder) list.findViewHolderForAdapterPosition(0)).download.performClick();
        // The download finishes asynchronously, and the callback's FontItem gives the local path
        // checked below.
        ToolHost.waitFor(() -> downloaded[0] != null);

        assertArrayEquals(font, Files.readAllBytes(new File(downloaded[0].path).toPath()));
        // The dialog takes the downloaded font out of the very list the test passed in.
        assertTrue(fonts.isEmpty());
    }
}
