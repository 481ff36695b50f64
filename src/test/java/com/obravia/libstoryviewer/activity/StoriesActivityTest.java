/*
 * Drives the home screen. It checks that tapping a story opens its tutorial until the SHARE_INTRO
 * preference for that feature is set and then goes straight to the picker, that the show-tutorial
 * action uses the pager's current page, that tiles open the picker with a feature or image limits,
 * that the drawer menu opens its screens and swaps the menu icon, and that back shows an exit
 * dialog and schedules a reminder alarm whose receiver posts a notification.
 */
package com.obravia.libstoryviewer.activity;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.obravia.libloopingviewpager.view.TutorialActivity;
import com.obravia.libstoryviewer.receiver.PushReceiver;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.photoeditor.ai.picart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.image.FeatureType;
import lib.photo.editor.core.overlay.list.AdFeatureType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoriesActivityTest {
    private StoriesActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next intent the home screen started; each call consumes one, so tests read them in
     * the order they were started.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void tapStory(int position) {
        RecyclerView stories = home.findViewById(R.id.a8k);
        // Measures and lays out the list by hand at 1080 wide and up to 400 tall so the requested
        // item has a view holder; without a layout pass findViewHolderForAdapterPosition returns
        // null.
        stories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        stories.layout(0, 0, 1080, stories.getMeasuredHeight());
        stories.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void storyOpensTutorialFirstThenPickerOnceChosen() {
        // Ten stories are listed, and a story's adapter position equals its FeatureType.Kind
        // ordinal, which is why tapStory takes the ordinal.
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.a8k)).getAdapter().getItemCount());
        int portrait = FeatureType.Kind.PORTRAIT.ordinal();
        tapStory(portrait);
        Intent tutorial = next();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(portrait, tutorial.getIntExtra("KEY_SHOW_TUTORIAL", -1));

        // Marks the tutorial as seen with the same ordinal-string key the tutorial screen writes;
        // commit writes synchronously so the next tap already sees it.
        home.getSharedPreferences("SHARE_INTRO", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(portrait), true).commit();
        tapStory(portrait);
        Intent picker = next();
        assertEquals(PickImageActivity.class.getName(), picker.getComponent().getClassName());
        // The picker gets the PORTRAIT ordinal of AdFeatureType, not the FeatureType.Kind one used
        // for the tutorial.
        assertEquals(AdFeatureType.PORTRAIT.ordinal(), picker.getIntExtra("TYPE_FEATURE", -1));
    }

    /** Story pages as plain views: the pager only needs to know which one is on screen. */
    private static PagerAdapter pages(int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so the object returned by instantiateItem is
                // matched by identity.
                return view == object;
            }
        };
    }

    @Test
    public void showTutorialActionOpensTheTutorialOfTheStoryOnScreen() {
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setAdapter(pages(4));
        // With four pages, page 2 is current, and the action below must pass 2 on as the tutorial
        // extra.
        pager.setCurrentItem(2);

        home.onActionKey("KEY_SHOW_TUTORIAL");
        Intent tutorial = next();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(2, tutorial.getIntExtra("KEY_SHOW_TUTORIAL", -1));
    }

    @Test
    public void tilesOpenThePickerWithTheirFeatureOrLimits() {
        home.findViewById(R.id.hc).performClick();
        Intent sky = next();
        assertEquals(PickImageActivity.class.getName(), sky.getComponent().getClassName());
        assertEquals(AdFeatureType.SKY.ordinal(), sky.getIntExtra("TYPE_FEATURE", -1));

        home.findViewById(R.id.gn).performClick();
        Intent picSew = next();
        assertEquals(PickImageActivity.class.getName(), picSew.getComponent().getClassName());
        // The gn tile passes image limits of 2 to 15 instead of a feature type; the zero defaults
        // prove both extras are present.
        assertEquals(15, picSew.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        assertEquals(2, picSew.getIntExtra("KEY_LIMIT_MIN_IMAGE", 0));
    }

    /** The drawer slides as its window is drawn, frame by frame. */
    private void runFrames() {
        View root = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps give about a second of frames; each step measures, lays out and draws
        // the whole window, then advances the looper so the drawer's animation moves on.
        for (int i = 0; i < 60; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void menuIconTogglesTheDrawerAndItsRowsOpenTheirScreens() {
        DrawerLayout drawer = home.findViewById(R.id.n3);
        ImageView menu = home.findViewById(R.id.gh);
        menu.performClick();
        runFrames();
        // While the drawer is open the menu icon shows drawable re; once it closes it is back to
        // vg.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(R.drawable.re, shadowOf(menu.getDrawable()).getCreatedFromResId());

        NavigationView nav = home.findViewById(R.id.a4l);
        // Choosing a menu row opens its screen and also closes the drawer, which the next frames
        // finish.
        nav.getMenu().performIdentifierAction(R.id.a4g, 0);
        Intent policy = next();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/pol.html", policy.getStringExtra("LOAD_WEB_SERVICE"));
        runFrames();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(R.drawable.vg, shadowOf(menu.getDrawable()).getCreatedFromResId());

        nav.getMenu().performIdentifierAction(R.id.a4e, 0);
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.a4i, 0);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.agp).performClick();
        assertEquals(PremiumMemberActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogAndItsReminderPostsANotification() {
        home.onBackPressed();
        // Back shows the exit dialog and also schedules the reminder alarm checked below.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The alarm fires 48 hours ahead on the elapsed-time clock: 48 * 3,600,000 ms =
        // 172,800,000 ms.
        assertEquals(48 * 3600_000L, alarm.getTriggerAtMs() - SystemClock.elapsedRealtime());
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PushReceiver.class.getName(), reminder.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // Delivers the saved intent to the receiver directly, as the alarm would.
        new PushReceiver().onReceive(app, reminder);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        // The text is taken from a pool of five strings, so the check only requires it to be one
        // of them; the text also serves as the failure message.
        assertTrue(text, Arrays.asList(app.getString(R.string.qh), app.getString(R.string.qi), app.getString(R.string.qj),
                app.getString(R.string.qk), app.getString(R.string.ql)).contains(text));
    }
}
