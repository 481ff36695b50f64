/*
 * Shows a full-screen dialog where the user previews filters on a photo and keeps one. newInstance
 * stores the photo, the save listener and the caller's list, then shows the dialog. onCreateView
 * fills that list with filtered thumbnails of a 150x150 crop and gives it to the preview adapter,
 * which reports taps to onFilterSelected. Each tap runs ApplyFilterTask on the full-size photo,
 * with setLoading wrapped around it. Save passes whatever the preview shows to the listener.
 */
package com.obravia.photoeditor.collage.editor.filterscolor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.editor.filter.BitmapEffects;
import app.editor.filter.FilterListener;
import app.editor.filter.FilterPreviewAdapter;

import java.util.List;
import java.util.Objects;

public class FilterDialogFragment extends DialogFragment implements FilterListener {

    public ImageView previewView;
    public RelativeLayout loadingView;
    public Bitmap sourceBitmap;
    public List<Bitmap> filters;
    public SaveListener saveListener;
    public RecyclerView filterList;

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onFilterSelected(String name) {
        // Every tap starts a separate task, and the filter name is the only argument
        // doInBackground reads.
        new ApplyFilterTask().execute(new String[]{name});
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps sourceBitmap, filters and saveListener, which only the setters assign,
        // through a configuration change.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requests a window with no title and full-screen flags, the same as the named constants
        // in the font dialog. Window features must be requested before content is set, so this
        // runs before inflation.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);
        View rootView = inflater.inflate(LayoutIds.filter_layout, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            dismiss();
            return rootView;
        }
        // The list is cleared first so that rebuilding the view of a retained instance does not
        // add a second set of thumbnails.
        this.filters.clear();
        // extractThumbnail center-crops the photo to 150x150, so the previews are cheap to make.
        // Only the preview task works at full size.
        this.filters.addAll(BitmapEffects.createThumbnails(ThumbnailUtils.extractThumbnail(this.sourceBitmap, 150, 150)));
        this.filterList = rootView.findViewById(IdRes.rvFilterView);
        // The adapter holds the same list object that onDestroy later clears, and this fragment is
        // its click listener.
        this.filterList.setAdapter(new FilterPreviewAdapter(this.filters, this, getContext(), BitmapEffects.getFilters(), FilterPreviewAdapter.filterConfig));
        this.previewView = rootView.findViewById(IdRes.preview);
        this.previewView.setImageBitmap(this.sourceBitmap);
        rootView.findViewById(IdRes.imgSave).setOnClickListener(view -> {
            // Saves the current preview: the source photo if no filter was chosen, otherwise the
            // result of the last task to finish. The cast relies on the preview having been set
            // through setImageBitmap.
            saveListener.onSave(((BitmapDrawable) previewView.getDrawable()).getBitmap());
            dismiss();
        });
        this.loadingView = rootView.findViewById(IdRes.loadingView);
        // Hidden (GONE) until a task starts. setLoading does nothing while this view has not yet
        // been found.
        this.loadingView.setVisibility(8);
        rootView.findViewById(IdRes.imgClose).setOnClickListener(view -> dismiss());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This also empties the caller's list, since it is the same object.
        // A dialog rebuilt without the list (closed in onCreateView) has none.
        if (filters != null)
            this.filters.clear();
        // A filter task may still be running, so make the activity window touchable again.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-screen (MATCH_PARENT) window with an opaque black background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface SaveListener {
        void onSave(Bitmap bitmap);
    }

    public void setFilters(List<Bitmap> filters) {
        this.filters = filters;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground, which runs on a
     * worker thread. The preview therefore changes only after the filter is done.
     */
    public class ApplyFilterTask extends AsyncTask<String, Bitmap, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            return BitmapEffects.applyFilter(FilterDialogFragment.this.sourceBitmap, strings[0]);
        }

        @Override
        public void onPreExecute() {
            FilterDialogFragment.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            FilterDialogFragment.this.previewView.setImageBitmap(bitmap);
            FilterDialogFragment.this.setLoading(false);
        }
    }

    /**
     * Sets or clears FLAG_NOT_TOUCHABLE (16) on the host activity's window and toggles the loading
     * view between VISIBLE (0) and GONE (8). Exceptions, such as getActivity() returning null
     * after detach, are only printed.
     */
    public void setLoading(boolean loading) {
        if (this.loadingView != null) {
            try {
                if (loading) {
                    getActivity().getWindow().setFlags(16, 16);
                    this.loadingView.setVisibility(0);
                } else {
                    getActivity().getWindow().clearFlags(16);
                    this.loadingView.setVisibility(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields are set before show() so they are in place when onCreateView runs. The list passed in
     * is filled with thumbnails here and emptied again in onDestroy.
     */
    public static FilterDialogFragment newInstance(AppCompatActivity context, SaveListener listener, Bitmap sourceBitmap, List<Bitmap> filters) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        fragment.setSourceBitmap(sourceBitmap);
        fragment.setSaveListener(listener);
        fragment.setFilters(filters);
        fragment.show(context.getSupportFragmentManager(), "FilterDialogFragment");
        return fragment;
    }
}
