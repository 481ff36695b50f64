/*
 * Edits one piece of text. show hands in a TextInfo, onCreateView fills the editor from it and
 * builds the colour and font rows, and every pick is applied to editText at once and kept in
 * textColor and fontName. save builds a new TextInfo from the edited text, colour and font plus
 * the incoming text size, dismisses, then tells the listener. The close button, the back key
 * (through CustomEditText) and a dialog cancel all report a cancel instead.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.addtext;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.ads.manager.AdManager;
import app.res.IdRes;
import app.res.LayoutIds;
import lib.photo.editor.core.feature.tools.text.TextInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Text entry with a colour row and a font row (the families and the fonts downloaded into the
 * files dir's fonts folder). Save hands a new TextInfo to the listener; Close, Back or an empty
 * text cancels.
 */
public class TextEditorDialogFragment extends DialogFragment {
    public interface TextEditorListener {
        void onTextSaved(TextInfo textInfo);

        void onTextCancelled();
    }

    /**
     * The colour swatches, shown in this order.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, 0xFF00BCD4, Color.BLUE, 0xFF9C27B0, 0xFFE91E63};

    public TextInfo textInfo;
    public TextEditorListener listener;
    public CustomEditText editText;
    public View toolbar;
    public int bottomToolbarHeight;
    public int textColor;
    /**
     * Either a family name or a font file's full path, as listed by fontNames.
     */
    public String fontName;

    public static TextEditorDialogFragment show(AppCompatActivity activity) {
        // A blank white text with size 0.
        return show(activity, new TextInfo("", Color.WHITE, 0));
    }

    public static TextEditorDialogFragment show(AppCompatActivity activity, TextInfo textInfo) {
        TextEditorDialogFragment dialog = new TextEditorDialogFragment();
        dialog.textInfo = textInfo;
        AdManager.showDialogFragment(activity, activity.getSupportFragmentManager(), dialog, "TextEditorDialogFragment");
        return dialog;
    }

    public void setOnTextEditorListener(TextEditorListener listener) {
        this.listener = listener;
    }

    /** Keeps the colour and font rows above the keyboard. */
    public void setBottomToolbarHeight(int height) {
        // Before the view exists the height is only stored; onCreateView applies it.
        bottomToolbarHeight = height;
        if (toolbar != null) toolbar.setPadding(0, 0, 0, height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.add_text_dialog, container, false);
        editText = view.findViewById(IdRes.add_text_edit_text);
        editText.setDialogFragment(this);
        toolbar = view.findViewById(IdRes.add_text_toolbar);
        setBottomToolbarHeight(bottomToolbarHeight);
        view.findViewById(IdRes.tool_close).setOnClickListener(v -> onBackKeyPressed());
        view.findViewById(IdRes.tool_save).setOnClickListener(v -> save());
        // A fragment created without show has no TextInfo, so it starts from blank white text.
        if (textInfo == null) textInfo = new TextInfo("", Color.WHITE, 0);
        editText.setText(textInfo.text);
        setColor(textInfo.textColor);
        setFont(textInfo.fontName);

        LinearLayout colors = view.findViewById(IdRes.add_text_colors);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> setColor(color));
            // Each swatch is a fixed 80 px wide, not scaled by density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(8, 8, 8, 8);
            colors.addView(swatch, params);
        }
        LinearLayout fonts = view.findViewById(IdRes.add_text_fonts);
        for (String font : fontNames()) {
            TextView item = new TextView(getContext());
            // Each item previews its font with the sample "Aa".
            item.setText("Aa");
            item.setTextColor(Color.WHITE);
            item.setTextSize(20);
            item.setPadding(24, 0, 24, 0);
            item.setTypeface(typeface(font));
            item.setOnClickListener(v -> setFont(font));
            fonts.addView(item);
        }
        return view;
    }

    public List<String> fontNames() {
        List<String> names = new ArrayList<>();
        names.add("sans-serif");
        names.add("serif");
        names.add("monospace");
        // listFiles returns null when the folder is missing, and then only the three families are
        // offered.
        File[] files = new File(requireContext().getFilesDir(), "fonts").listFiles();
        // The full file path becomes the font name and is later resolved by typeface.
        if (files != null) for (File file : files) names.add(file.getPath());
        return names;
    }

    public void setColor(int color) {
        textColor = color;
        editText.setTextColor(color);
    }

    public void setFont(String font) {
        fontName = font;
        editText.setTypeface(typeface(font));
    }

    /**
     * A throwaway TextInfo resolves the name, so the preview uses the same getTypeface lookup as
     * the saved text.
     */
    static Typeface typeface(String font) {
        TextInfo face = new TextInfo("", 0, 0);
        face.fontName = font;
        return face.getTypeface();
    }

    public void save() {
        // Trimmed, so text that is only whitespace counts as empty and cancels.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            onBackKeyPressed();
            return;
        }
        // Only textSize carries over from the incoming TextInfo; the text, colour and font come
        // from the editor.
        TextInfo saved = new TextInfo(text, textColor, textInfo.textSize);
        saved.fontName = fontName;
        dismiss();
        if (listener != null) listener.onTextSaved(saved);
    }

    /** CustomEditText calls this on the back key's down and up: the cancel is told once. */
    public void onBackKeyPressed() {
        // The first call's dismiss hides the dialog, so a repeated call finds it no longer showing
        // and stays silent.
        if (getDialog() != null && getDialog().isShowing() && listener != null) listener.onTextCancelled();
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel that reaches the dialog itself, rather than through onBackKeyPressed, is
        // reported to the listener too.
        if (listener != null) listener.onTextCancelled();
    }
}
