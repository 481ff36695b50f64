/*
 * Shows a full-screen dialog with a three-column grid of frame categories and forwards the frame
 * the user finally picks. initRecyclerView builds one FrameItem per entry by pairing a fixed icon
 * list with three resource arrays (colours, names, tags) by index. Tapping a category either opens
 * SelectFrameImageDialog for that tag or shows a toast. That dialog reports back through
 * onFrameImageSelected, which passes the path and position to FrameSelectListener and closes this
 * dialog. The static context and activity fields are shared by all instances and must be set by
 * newInstance or onAttach before a category is tapped.
 */
package com.obravia.photoeditor.collage.addframes;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.main.activity.SelectFrameImageDialog;

import app.lib.language.util.LanguageHelper;
import app.res.ArrayRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.frame.FrameAdapter;
import app.res.frame.FrameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Op1DialogFragment extends DialogFragment implements FrameAdapter.ItemClickListener, SelectFrameImageDialog.Listener {
    /**
     * Cleared and refilled on each initRecyclerView call, so a recreated view does not list every
     * category twice.
     */
    public List<FrameItem> frameItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public FrameAdapter adapter;
    /**
     * Static, so every instance shares the context and activity last passed to newInstance or
     * onAttach; showImageDialog reads both of them.
     */
    public static Context context;
    public static AppCompatActivity activity;
    /**
     * Receives the chosen frame; while it is null a pick is dropped and this dialog stays open.
     */
    public FrameSelectListener listener;
    public interface FrameSelectListener {
        void onFrameSelected(String frameName, int position);
    }

    public void setListener(FrameSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A dialog rebuilt after a configuration change points the shared fields at its new activity.
        Op1DialogFragment.context = context;
        if (context instanceof AppCompatActivity)
            Op1DialogFragment.activity = (AppCompatActivity) context;
    }

    /**
     * Opens the picker for one category tag on top of this dialog, using the host activity's
     * fragment manager. This fragment registers as its listener so the pick comes back through
     * onFrameImageSelected.
     */
    public final void showImageDialog(String nameFile) {
        SelectFrameImageDialog selectFrameImageDialog = new SelectFrameImageDialog(context, activity, nameFile);
        selectFrameImageDialog.setListener(this);
        selectFrameImageDialog.show(activity.getSupportFragmentManager(), "TAG1");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Remove default DialogFragment feature and title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Repeats the no-title request and makes the window full-screen before the layout is
        // inflated into it.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return inflater.inflate(LayoutIds.op1_layout_2, container);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set width and height of the dialog to fill the screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // A transparent window background lets the inflated layout supply its own background
            // instead of the dialog frame's.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid is built only after the view exists, because initRecyclerView looks up the
        // RecyclerView inside it.
        initRecyclerView(view);
    }

    /**
     * The arguments go into the static fields, not fragment arguments, so an instance recreated by
     * the system gets them back only through onAttach.
     */
    public static Op1DialogFragment newInstance(Context context, AppCompatActivity activity) {
        Op1DialogFragment dialogFragment = new Op1DialogFragment();
        Op1DialogFragment.context = context;
        Op1DialogFragment.activity = activity;
        return dialogFragment;
    }

    @Override
    public void onFrameImageSelected(String path, int position) {
        if (listener != null) {
            listener.onFrameSelected(path, position);
            dismiss(); // Đóng dialog sau khi chọn frame
        }
    }

    public final void initRecyclerView(View view) {
        recyclerView = view.findViewById(IdRes.op1_rcv_frame);
        // Fixed order: entry i pairs with entry i of the name, colour and tag resource arrays, so
        // reordering this list alone mismatches icons with names and tags.
        int[] icons = {DrawableRes.op1_layout2_ic_autumn, DrawableRes.op1_layout2_ic_baby, DrawableRes.op1_layout2_ic_beach, DrawableRes.op1_layout2_ic_ad,
                DrawableRes.op1_layout2_ic_frame, DrawableRes.op1_layout2_ic_change_frame,
                DrawableRes.op1_layout2_ic_flower, DrawableRes.op1_layout2_ic_funny, DrawableRes.op1_layout2_ic_halloween,
                DrawableRes.op1_layout2_ic_love, DrawableRes.op1_layout2_ic_nature, DrawableRes.op1_layout2_ic_xmas,
                DrawableRes.op1_layout2_ic_man, DrawableRes.op1_layout2_ic_rose, DrawableRes.op1_layout2_ic_school,
                DrawableRes.op1_layout2_ic_marry, DrawableRes.op1_layout2_ic_animal, DrawableRes.op1_layout2_ic_art,
                DrawableRes.op1_layout2_ic_books, DrawableRes.op1_layout2_ic_fashion, DrawableRes.op1_layout2_ic_film,
                DrawableRes.op1_layout2_ic_food, DrawableRes.op1_layout2_ic_heart, DrawableRes.op1_layout2_ic_travel,
                DrawableRes.op1_layout2_ic_journal, DrawableRes.op1_layout2_ic_style, DrawableRes.op1_layout2_ic_newspaper,
                DrawableRes.op1_layout2_ic_space, DrawableRes.op1_layout2_ic_wing, DrawableRes.op1_layout2_ic_others};
        int size = icons.length;
        Log.i("TAG", "initRcv: " + size);
        // A colour entry that is missing or not a colour falls back to 0, which is fully
        // transparent black.
        TypedArray typedArray = getResources().obtainTypedArray(ArrayRes.colors_arr);
        final int[] colorArray = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colorArray[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();

        TypedArray stringArray = getResources().obtainTypedArray(ArrayRes.string_arr);
        final String[] nameArray = new String[stringArray.length()];
        for (int i = 0; i < stringArray.length(); i++) {
            nameArray[i] = stringArray.getString(i);
        }
        stringArray.recycle();


        TypedArray stringTag = getResources().obtainTypedArray(ArrayRes.string_tag);
        final String[] tag = new String[stringTag.length()];
        for (int i = 0; i < stringTag.length(); i++) {
            tag[i] = stringTag.getString(i);
        }
        stringTag.recycle(); // Giải phóng tài nguyên

        frameItems.clear();
        // The name array sets the item count, and icons, colours and tags are read at the same
        // index. Each of those must therefore have at least as many entries, or the loop throws
        // ArrayIndexOutOfBoundsException. For example, i = 2 gets the third name, the beach icon,
        // the third colour and the third tag.
        for (int i = 0; i < nameArray.length; i++) {
            FrameItem item = new FrameItem(nameArray[i], icons[i], colorArray[i], tag[i]);
            frameItems.add(item);
        }
        Log.i("TAG", "initRcv: " + frameItems.size() + "\n" + frameItems);
        // Three items per row; the adapter reports clicks back through onItemClick.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FrameAdapter(frameItems, getContext(),  this);
        recyclerView.setAdapter(adapter);
        adapter.refresh();
    }

    @Override
    public void onItemClick(FrameItem item) {
        Log.e("itemImageDetail", item.getIcon() + "                          s                  " + item.getTag());
        // A category opens only if its tag contains the tag string resource, ignoring case, or if
        // the app language is not "en". In English, categories whose tag lacks it only show the
        // toast.
        if (item.getTag().toLowerCase().contains(getString(StringRes.tag).toLowerCase()) || !LanguageHelper.getLanguage(getContext()).equals("en")) {
            showImageDialog(item.getTag());
        } else {
            Toast.makeText(getContext(), "please select other item", Toast.LENGTH_SHORT).show();
        }
    }


}
