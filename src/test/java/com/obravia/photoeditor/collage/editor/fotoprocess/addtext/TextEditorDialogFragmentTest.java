/*
 * Tests for the text editor dialog, opened through TextEditorDialogFragment.show with a TextInfo.
 * open sets a listener that stores the saved TextInfo and counts cancellations. One test types
 * text, picks the third colour and the second font, saves, and reads the result. The other sends
 * back key down and up to the edit text and checks for a single cancel, no save, an unchanged
 * input, and a closed dialog.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.addtext;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.photoeditor.collage.ToolHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.IdRes;
import lib.photo.editor.core.feature.tools.text.TextInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TextEditorDialogFragmentTest {
    AppCompatActivity host = ToolHost.host();
    TextInfo saved;
    /**
     * cancelled is a count rather than a flag, so a cancel reported twice would show up.
     */
    int cancelled;

    TextEditorDialogFragment open(TextInfo info) {
        // The listener is set after show but before the idle, so the dialog's first laid-out state
        // already has it.
        TextEditorDialogFragment dialog = TextEditorDialogFragment.show(host, info);
        dialog.setOnTextEditorListener(new TextEditorDialogFragment.TextEditorListener() {
            public void onTextSaved(TextInfo textInfo) {
                saved = textInfo;
            }

            public void onTextCancelled() {
                cancelled++;
            }
        });
        ToolHost.idle();
        return dialog;
    }

    @Test
    public void typedTextAndPickedColourAndFontAreSaved() {
        // The start is empty text in white with font 0, so the colour and font saved later come
        // from the clicks.
        TextEditorDialogFragment dialog = open(new TextInfo("", Color.WHITE, 0));
        dialog.editText.setText("Hello");
        ((ViewGroup) dialog.getView().findViewById(IdRes.add_text_colors)).getChildAt(2).performClick();
        ((ViewGroup) dialog.getView().findViewById(IdRes.add_text_fonts)).getChildAt(1).performClick();
        dialog.getView().findViewById(IdRes.tool_save).performClick();
        assertEquals("Hello", saved.text);
        // The third swatch under add_text_colors must give red, and the second font under
        // add_text_fonts must give "serif".
        assertEquals(Color.RED, saved.textColor);
        assertEquals("serif", saved.fontName);
    }

    @Test
    public void theBackKeyCancelsOnceAndLeavesTheEditedTextAlone() {
        TextInfo info = new TextInfo("Old", Color.BLUE, 0);
        TextEditorDialogFragment dialog = open(info);
        assertEquals("Old", dialog.editText.getText().toString());
        dialog.editText.setText("New");
        // Both the down and the up of the back key go through onKeyPreIme, yet only one cancel may
        // be reported.
        dialog.editText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.editText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ToolHost.idle();
        assertEquals(1, cancelled);
        assertNull(saved);
        // The TextInfo passed in keeps "Old" after the edit, so typing does not write into it
        // before a save.
        assertEquals("Old", info.text);
        assertFalse(dialog.isAdded());
    }
}
