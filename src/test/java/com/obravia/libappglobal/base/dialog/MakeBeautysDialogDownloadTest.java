/*
 * Checks the download prompt: its message is shown, OK hands the callback name given at
 * construction back to the listener and closes the dialog, and Cancel reports a refusal instead.
 * Each test builds a fresh dialog through open, and the listener records each call in calls in the
 * order it arrives, so the assertions compare the whole call list.
 */
package com.obravia.libappglobal.base.dialog;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.image.FragmentUtils;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MakeBeautysDialogDownloadTest {
    AppCompatActivity host = ToolHost.host();
    /**
     * Shared by the listener and the assertions; comparing against a one-item list also proves
     * that exactly one callback fired.
     */
    List<String> calls = new ArrayList<>();

    /** Shown as the editor's showDownloadDialog shows it. */
    MakeBeautysDialogDownload open() {
        MakeBeautysDialogDownload dialog = new MakeBeautysDialogDownload(host, "Download the colorize data?", "continueWithDownloadingNeural2a");
        dialog.setListener(new MakeBeautysDialogDownload.DownloadListener() {
            public void requestCallback(String callbackName) {
                calls.add(callbackName);
            }

            public void onDownloadRefused() {
                calls.add("refused");
            }
        });
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "DialogDownload");
        ToolHost.idle();
        return dialog;
    }

    @Test
    public void downloadRunsTheNamedCallback() {
        MakeBeautysDialogDownload dialog = open();
        assertEquals("Download the colorize data?", ((TextView) dialog.getView().findViewById(IdRes.prompt_message)).getText().toString());
        dialog.getView().findViewById(IdRes.prompt_ok).performClick();
        ToolHost.idle();
        // The listener receives the very string passed as the third constructor argument, not a
        // fixed action name.
        assertEquals(List.of("continueWithDownloadingNeural2a"), calls);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("DialogDownload"));
    }

    @Test
    public void cancelReportsTheRefusal() {
        open().getView().findViewById(IdRes.prompt_cancel).performClick();
        assertEquals(List.of("refused"), calls);
    }
}
