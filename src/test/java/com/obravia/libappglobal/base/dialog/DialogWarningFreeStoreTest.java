/*
 * Checks that the free-storage warning dialog shows the message it was given and that its OK
 * button dismisses it.
 */
package com.obravia.libappglobal.base.dialog;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.FragmentUtils;
import app.res.IdRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DialogWarningFreeStoreTest {
    @Test
    public void showsTheMessageAndOkCloses() {
        AppCompatActivity host = ToolHost.host();
        DialogWarningFreeStore dialog = new DialogWarningFreeStore(host, "Not enough free memory");
        FragmentUtils.showDialogIfAbsent(host.getSupportFragmentManager(), dialog, "WarningFreeStore");
        // Lets the queued show complete before the dialog's view is read.
        ToolHost.idle();
        assertEquals("Not enough free memory", ((TextView) dialog.getView().findViewById(IdRes.prompt_message)).getText().toString());
        dialog.getView().findViewById(IdRes.prompt_ok).performClick();
        ToolHost.idle();
        // The dialog was added under this tag, so a null lookup after the idle pass means OK
        // removed it.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("WarningFreeStore"));
    }
}
