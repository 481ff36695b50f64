/*
 * Shows pixelation effects on a shared source bitmap in a full-screen dialog and hands the chosen
 * image back through a callback. show() stores the bitmap in a static field, attaches the listener
 * and passes the fragment to AdManager to display. onCreateView binds the views, adds sixteen tabs
 * (an origin tab plus fifteen effect tabs) and starts an EffectTask for the current selection;
 * each later tab selection starts another EffectTask. A task shows the loading overlay, builds a
 * stack of PixelateLayer objects off the main thread, then stores and displays the result. Save
 * passes resultBitmap to the listener, or the source bitmap if no task has finished yet, and then
 * closes the dialog.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import app.ads.manager.AdManager;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;

import java.util.Objects;

import nl.dionsegijn.pixelate.Pixelate;
import nl.dionsegijn.pixelate.PixelateLayer;

public class PixelDialog extends DialogFragment {
	/**
	 * Static, so every instance shares it: show() sets it before the dialog appears, every
	 * EffectTask reads it, and a later show() call replaces it for any dialog that is still open.
	 */
	public static Bitmap sourceBitmap;
	/**
	 * Used as the maximum of both seek bars, so a value of 40 reads as "40 %".
	 */
	public int maxProgress = 100;
	/**
	 * Starting value for both seek bars and the percentage label; the seek bar listeners in this
	 * class never write it back.
	 */
	public int progress = 0;
	/**
	 * Null until the first EffectTask finishes; Save falls back to sourceBitmap while it is null.
	 */
	public Bitmap resultBitmap;
	public SeekBar seekBar, resolutionSeekBar;
	/**
	 * Tab position: 0 is the origin tab and 1 to 15 pick a case in doInBackground. It survives
	 * configuration changes because the instance is retained, so onCreateView re-selects the same
	 * tab.
	 */
	public int selectedEffect = 0;
	public ImageView targetView, closeButton, saveButton;
	public TextView progressText;
	/**
	 * Called without a null check when Save is tapped, so it must be set first, as show() does.
	 */
	public OnSaveListener listener;
	public RelativeLayout loadingView, boundLayout;

	/**
	 * Needs bindViews to have run first; otherwise both buttons are still null.
	 */
	public final void bindListeners() {
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Even the origin tab's task returns the source bitmap, so resultBitmap is null
				// only while the first task is still running.
				if (resultBitmap == null) listener.onSave(sourceBitmap);
				else listener.onSave(resultBitmap);
				// Dismisses only after the callback returns, so the listener gets the bitmap while
				// the dialog still exists.
				dismiss();
			}
		});
	}

	/**
	 * Receives the image once, when Save is tapped.
	 */
	public interface OnSaveListener {
		void onSave(Bitmap bitmap);

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance is kept across configuration changes, so selectedEffect and
		// resultBitmap carry over to the recreated view.
		setRetainInstance(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Window features must be requested before the dialog sets its content, which happens
		// after this method returns the view, so this call has to come first.
		Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// attachToRoot is false because the dialog fragment adds the returned view to its own
		// window.
		View view = inflater.inflate(LayoutIds.dialog_pixel_image, container, false);
		bindViews(view);
		bindListeners();
		// The preview shows the untouched source until the first task delivers its result.
		targetView.setImageBitmap(PixelDialog.sourceBitmap);
		// "%d %%" prints the number followed by a literal percent sign, so 0 becomes "0 %".
		progressText.setText(String.format("%d %%", progress));
		seekBar.setMax(maxProgress);
		seekBar.setProgress(progress);
		resolutionSeekBar.setMax(maxProgress);
		resolutionSeekBar.setProgress(progress);
		// Runs before any tab exists. On a fresh dialog selectedEffect is 0, so this task just
		// returns the source bitmap.
		new EffectTask(selectedEffect).execute();
		final TabLayout tabLayout = view.findViewById(IdRes.tabLayout);
		// generate tab.
		TabLayout.Tab origin = tabLayout.newTab();
		origin.setText(getString(StringRes.pixel_origin));
		tabLayout.addTab(origin);
		// Tab positions follow the order in which tabs are added, so tabN sits at position N and
		// maps to case N in doInBackground; inserting or reordering tabs shifts every effect.
		TabLayout.Tab tab1 = tabLayout.newTab();
		tab1.setText(getString(StringRes.pixel_1));
		tabLayout.addTab(tab1);
		TabLayout.Tab tab2 = tabLayout.newTab();
		tab2.setText(getString(StringRes.pixel_2));
		tabLayout.addTab(tab2);
		TabLayout.Tab tab3 = tabLayout.newTab();
		tab3.setText(getString(StringRes.pixel_3));
		tabLayout.addTab(tab3);
		TabLayout.Tab tab4 = tabLayout.newTab();
		tab4.setText(getString(StringRes.pixel_4));
		tabLayout.addTab(tab4);
		TabLayout.Tab tab5 = tabLayout.newTab();
		tab5.setText(getString(StringRes.pixel_5));
		tabLayout.addTab(tab5);
		TabLayout.Tab tab6 = tabLayout.newTab();
		tab6.setText(getString(StringRes.pixel_6));
		tabLayout.addTab(tab6);
		TabLayout.Tab tab7 = tabLayout.newTab();
		tab7.setText(getString(StringRes.pixel_7));
		tabLayout.addTab(tab7);
		TabLayout.Tab tab8 = tabLayout.newTab();
		tab8.setText(getString(StringRes.pixel_8));
		tabLayout.addTab(tab8);
		TabLayout.Tab tab9 = tabLayout.newTab();
		tab9.setText(getString(StringRes.pixel_9));
		tabLayout.addTab(tab9);
		TabLayout.Tab tab10 = tabLayout.newTab();
		tab10.setText(getString(StringRes.pixel_10));
		tabLayout.addTab(tab10);
		TabLayout.Tab tab11 = tabLayout.newTab();
		tab11.setText(getString(StringRes.pixel_11));
		tabLayout.addTab(tab11);
		TabLayout.Tab tab12 = tabLayout.newTab();
		tab12.setText(getString(StringRes.pixel_12));
		tabLayout.addTab(tab12);
		TabLayout.Tab tab13 = tabLayout.newTab();
		tab13.setText(getString(StringRes.pixel_13));
		tabLayout.addTab(tab13);
		TabLayout.Tab tab14 = tabLayout.newTab();
		tab14.setText(getString(StringRes.pixel_14));
		tabLayout.addTab(tab14);
		TabLayout.Tab tab15 = tabLayout.newTab();
		tab15.setText(getString(StringRes.pixel_15));
		tabLayout.addTab(tab15);
		// The tab is selected before the listener is added, so this selection does not start a
		// second task on top of the one started above. It throws if selectedEffect is greater than
		// 15.
		Objects.requireNonNull(tabLayout.getTabAt(selectedEffect)).select();
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Reads the position from the layout rather than from the tab argument; the two
				// match, because this callback fires for the newly selected tab.
				selectedEffect = tabLayout.getSelectedTabPosition();
				// execute() uses AsyncTask's default serial executor, so quick successive
				// selections queue up. Each finishing task overwrites resultBitmap and the preview
				// in turn.
				new EffectTask(selectedEffect).execute();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				
			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// Only the label follows the seek bar, for example 40 gives "40 %"; the effect
				// layers use fixed values.
				progressText.setText(String.format("%d %%", seekBar.getProgress()));
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		});
		resolutionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		});
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		// getDialog() returns null when the fragment is not shown as a dialog, and the window is
		// then left alone.
		if (dialog != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setLayout(width, height);
			ColorDrawable colorDrawable = new ColorDrawable();
			colorDrawable.setColor(Color.BLACK);
			dialog.getWindow().setBackgroundDrawable(colorDrawable);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * The context parameter is not read. The listener and the static bitmap are set before the
	 * fragment is handed over, because onCreateView needs both.
	 */
	public static PixelDialog show(AppCompatActivity activity, Bitmap bitmap, Context context, OnSaveListener listener) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		final PixelDialog dialog = new PixelDialog();
		PixelDialog.sourceBitmap = bitmap;
		dialog.setListener(listener);
		// Displaying the fragment is left to AdManager under the tag "PixelDialog"; this method
		// returns the instance whatever that call does.
		AdManager.showDialogFragmentRandom(activity, fragmentManager, dialog, "PixelDialog", 3);
		return dialog;
	}

	/**
	 * Must run before bindListeners and before any EffectTask, since both use the fields assigned
	 * here.
	 */
	public final void bindViews(@NonNull View view) {
		targetView = (ImageView) view.findViewById(IdRes.iv_target);
		closeButton = (ImageView) view.findViewById(IdRes.img_close_group);
		saveButton = (ImageView) view.findViewById(IdRes.img_save_group);
		progressText = (TextView) view.findViewById(IdRes.tv_pb);
		seekBar = (SeekBar) view.findViewById(IdRes.simpleSeekBar);
		resolutionSeekBar = (SeekBar) view.findViewById(IdRes.seekBarResolution);
		loadingView = (RelativeLayout) view.findViewById(IdRes.loadingView);
		// Starts hidden; EffectTask.onPreExecute shows it and onPostExecute hides it again.
		loadingView.setVisibility(View.GONE);
		boundLayout = (RelativeLayout) view.findViewById(IdRes.layout_bound);
	}

	public void setListener(OnSaveListener listener) {
		this.listener = listener;
	}

	/**
	 * An inner (non-static) class, so it can reach the dialog's views through the static accessors
	 * with PixelDialog.this.
	 */
	public class EffectTask extends AsyncTask<Void, Void, Bitmap> {
		public int effect;

		/**
		 * The effect is copied when the task is created, so a later change to selectedEffect does
		 * not affect a task that is already running.
		 */
		public EffectTask(int effect) {
			super();
			this.effect = effect;
		}

		@Override
		public void onPreExecute() {
			// Runs on the main thread before doInBackground, so the overlay is visible while the
			// layers are built.
			getLoadingView(PixelDialog.this).setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		// Each tab position selects a set of layers that is applied to the source bitmap.
		@Override
		public Bitmap doInBackground(Void... voids) {
			// The layers go to Pixelate.fromBitmap in array order. Case 0, and any value outside 1
			// to 15, skips the switch and returns the source unchanged.
			switch (effect) {
				// Two Diamond layers at resolution 48, the second shifted by 24 (half of 48), then
				// a fine Circle layer at resolution 8 with size 6.
				case 1: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[3];
					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(48f);
					builder.setSize(50f);
					brushes[0] = builder.build();
					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(48f);
					builder.setOffset(24f);
					brushes[1] = builder.build();
					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(8f);
					builder.setSize(6f);
					brushes[2] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A resolution-32 Square base with four Circle layers whose size and offset shrink
				// together: sizes 26, 18 and 12 go with offsets 13, 10 and 8.
				case 2: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[5];
					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(32f);
					brushes[0] = builder.build();
					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setOffset(15f);
					brushes[1] = builder.build();
					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(26f);
					builder.setOffset(13f);
					brushes[2] = builder.build();
					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(18f);
					builder.setOffset(10f);
					brushes[3] = builder.build();
					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(12f);
					builder.setOffset(8f);
					brushes[4] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// Two half-alpha Diamond layers on the 48 grid, shifted by 12 and 36 (a quarter
				// and three quarters of 48), over a Square base.
				case 3: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[4];
					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(48f);
					builder.setOffset(12f);
					builder.setAlpha(0.5f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(48f);
					builder.setOffset(36f);
					builder.setAlpha(0.5f);
					brushes[2] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(16f);
					builder.setSize(8f);
					builder.setOffset(4f);
					brushes[3] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// Four Circle layers on one 32 grid, with offsets 8, 16, 24 and 0 (quarter steps
				// of 32) and sizes 6, 9, 12 and 9.
				case 4: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[4];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(6f);
					builder.setOffset(8f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(9f);
					builder.setOffset(16f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(12f);
					builder.setOffset(24f);
					brushes[2] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(9f);
					builder.setOffset(0f);
					brushes[3] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// On a 24 grid, the second Diamond is shifted by 12 (half of 24), and a Square
				// layer at alpha 0.6 is added last.
				case 5: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[3];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(24f);
					builder.setSize(25f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(24f);
					builder.setOffset(12f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(24f);
					builder.setAlpha(0.6f);
					brushes[2] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A Square base at 32 with a Circle shifted by 16 (half of 32), then two
				// half-alpha Circle layers at resolutions 32 and 16.
				case 6: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[4];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(32f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setOffset(16f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setOffset(0f);
					builder.setAlpha(0.5f);
					brushes[2] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(16f);
					builder.setSize(9f);
					builder.setOffset(0f);
					builder.setAlpha(0.5f);
					brushes[3] = builder.build();

					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// Two Circle layers at resolution 24; the second is size 9 and shifted by 12, half
				// of 24.
				case 7: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[2];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(24f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(24f);
					builder.setSize(9f);
					builder.setOffset(12f);
					brushes[1] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A Square layer at 48 shifted by 24, a Circle at 48, then two Diamonds at 16 and
				// alpha 0.6 whose offsets differ by 8, half of 16.
				case 8: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[4];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					builder.setOffset(24f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(48f);
					builder.setOffset(0f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(16f);
					builder.setSize(15f);
					builder.setOffset(0f);
					builder.setAlpha(0.6f);
					brushes[2] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(16f);
					builder.setSize(15f);
					builder.setOffset(8f);
					builder.setAlpha(0.6f);
					brushes[3] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A Square base at 48, then two size-8 Diamond layers at 12, the second shifted by
				// 6, half of 12.
				case 9: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[3];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					builder.setOffset(6f);
					brushes[2] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// Square layers at 48 alternate with Circle layers at 32 of sizes 26 and 12.
				case 10: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[4];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(26f);
					builder.setOffset(13f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					brushes[2] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(12f);
					builder.setOffset(8f);
					brushes[3] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A size-26 Circle at 32, a Square at 48, then a size-8 Diamond at 12.
				case 11: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[3];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(26f);
					builder.setOffset(13f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[2] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A size-8 Diamond at 12 under a size-12 Circle at 32 shifted by 8.
				case 12: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[2];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(12f);
					builder.setOffset(8f);
					brushes[1] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// Two size-8 Diamond layers at 12 with the same settings, then a size-15 Diamond
				// at 16 with alpha 0.6.
				case 13: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[3];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(16f);
					builder.setSize(15f);
					builder.setOffset(0f);
					builder.setAlpha(0.6f);
					brushes[2] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// A Circle at 32 shifted by 15, a size-8 Diamond at 12, and a size-12 Circle at 32
				// shifted by 8.
				case 14: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[3];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setOffset(15f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Circle);
					builder.setResolution(32f);
					builder.setSize(12f);
					builder.setOffset(8f);
					brushes[2] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
				// Two size-8 Diamonds at 12, a Square at 48, then a size-15 Diamond at 16 with
				// alpha 0.6.
				case 15: {
					Bitmap bitmap = getSourceBitmap();
					PixelateLayer[] brushes = new PixelateLayer[4];

					PixelateLayer.Builder builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[0] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(12f);
					builder.setSize(8f);
					brushes[1] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Square);
					builder.setResolution(48f);
					brushes[2] = builder.build();

					builder = new PixelateLayer.Builder(PixelateLayer.Shape.Diamond);
					builder.setResolution(16f);
					builder.setSize(15f);
					builder.setOffset(0f);
					builder.setAlpha(0.6f);
					brushes[3] = builder.build();
					return Pixelate.fromBitmap(bitmap, brushes);
				}
			}
			// The fallback returns the shared bitmap itself, so resultBitmap and sourceBitmap then
			// refer to the same object.
			return getSourceBitmap();
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			resultBitmap = bitmap;
			getTargetView(PixelDialog.this).setImageBitmap(bitmap);
			getLoadingView(PixelDialog.this).setVisibility(View.GONE);
		}
	}

	/**
	 * Writes the field and returns the same value, so it can be used inside an expression.
	 */
	public static int setSelectedEffect(PixelDialog pixelDialog, int i) {
		pixelDialog.selectedEffect = i;
		return i;
	}

	public static int getSelectedEffect(PixelDialog pixelDialog) {
		return pixelDialog.selectedEffect;
	}

	/**
	 * Returns the bound label, which is null before bindViews runs.
	 */
	public static TextView getProgressText(PixelDialog pixelEditDialog) {
		return pixelEditDialog.progressText;
	}

	/**
	 * Reads the static field at call time, so a task sees whatever bitmap the most recent show()
	 * stored.
	 */
	public static Bitmap getSourceBitmap() {
		return sourceBitmap;
	}

	/**
	 * EffectTask uses this to show and hide the overlay around its background work.
	 */
	public static RelativeLayout getLoadingView(PixelDialog pixelDialog) {
		return pixelDialog.loadingView;
	}

	/**
	 * EffectTask uses this to display each finished bitmap.
	 */
	public static ImageView getTargetView(PixelDialog pixelDialog) {
		return pixelDialog.targetView;
	}

	/**
	 * Like setSelectedEffect, stores the value and returns it unchanged.
	 */
	public static Bitmap setResultBitmap(PixelDialog pixelEditDialog, Bitmap bitmap) {
		pixelEditDialog.resultBitmap = bitmap;
		return bitmap;
	}
}
