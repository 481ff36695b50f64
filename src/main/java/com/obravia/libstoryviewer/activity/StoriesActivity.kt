/*
 * Drives a screen that shows a horizontal list of stories, a ViewPager for viewing them, feature
 * buttons and a side drawer with a menu. Feature buttons log an analytics event and then either
 * start an ad request tagged with an AdFeatureType or open an image picker. Paging between stories
 * goes through animatePage, which fake-drags the pager; FakeDragListener ends the drag and resets
 * scrollOffset through the companion. A reminder alarm is cancelled in onCreate and rescheduled in
 * finish and on back from the list, always with the same PendingIntent request code. Billing
 * connects on create and queries product details only after setup reports OK.
 */
package com.obravia.libstoryviewer.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.ExitAdDialog
import app.image.FeatureType
import app.editor.util.BillingUtils
import lib.photo.editor.core.overlay.list.AdFeatureType
import app.photo.editor.main.launch.request.builder.AdRequestBuilder
import app.photo.story.adapter.StoryAdapter
import app.ui.util.StoryRepository
import app.photo.story.listener.StoryActionListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obravia.libappglobal.base.activity.BaseActivity
import com.obravia.libloopingviewpager.view.TutorialActivity
import com.obravia.libstoryviewer.data.StoryUser
import com.obravia.libstoryviewer.receiver.PushReceiver
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity
import com.infideap.drawerbehavior.AdvanceDrawerLayout
import com.photoeditor.ai.picart.R
import kotlinx.android.synthetic.main.f7.*
import java.util.Random

class StoriesActivity : BaseActivity(), StoryActionListener, StoryAdapter.Listener,
    View.OnClickListener, StoryDisplayFragment.Listener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Action key that onActionKey handles the same way as the back button.
     */
    private val swipeBottomKey = "KEY_SWIPE_BOTTOM"
    /**
     * Action key that opens the current page's feature; also the extra name under which
     * openEditorOrTutorial passes the kind to TutorialActivity.
     */
    private val showTutorialKey = "KEY_SHOW_TUTORIAL"

    /**
     * Prefs file SHARE_INTRO, keyed by a feature kind as a string; a stored true makes
     * openEditorOrTutorial skip the tutorial for that kind.
     */
    private lateinit var shareIntroPrefs: SharedPreferences
    private lateinit var btnPhotoEditor: LinearLayout
    private lateinit var btnBackground: LinearLayout
    private lateinit var btnSky: LinearLayout
    private lateinit var btnPicSew: LinearLayout
    private lateinit var btnCollage: LinearLayout
    private lateinit var btnBeauty: LinearLayout

    private lateinit var drawerLayout: AdvanceDrawerLayout
    private lateinit var ivMenu: ImageView
    private lateinit var btnPremium: TableRow
    private lateinit var btnCollection: TableRow
    private lateinit var linearLogo: LinearLayout

    /**
     * Built once in initViews from StoryRepository and handed to StoryAdapter, so the adapter
     * reads this same list.
     */
    private lateinit var storyUserList: ArrayList<StoryUser>
    private lateinit var adapter: StoryAdapter
    private lateinit var rcvStories: RecyclerView

    /**
     * Last animator value already applied as fake drag by animatePage, in pixels. 0 means no page
     * animation is running; FakeDragListener sets it back to 0 through setScrollOffset when the
     * animation ends or is cancelled.
     */
    private var scrollOffset = 0
    /**
     * Pager position saved by onActionKey just before it is used as a feature kind.
     */
    private var storyIndex = 0

    /**
     * Cancels a reminder left by an earlier finish or back press. The PendingIntent has the same
     * request code and target as in schedulePushAlarm; extras are not part of PendingIntent
     * matching, so this intent without the message still finds the scheduled one.
     */
    private fun cancelPushAlarm() {
        try {
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                12345,
                Intent(
                    this,
                    PushReceiver::class.java
                ),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getStoryIndex(): Int = storyIndex

    private fun initRecyclerView() {
        rcvStories = findViewById(R.id.a8k)
        adapter = StoryAdapter(storyUserList, this, this)
        // Horizontal, non-reversed layout: stories scroll sideways in list order.
        rcvStories.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvStories.adapter = adapter
    }

    private var billingClient: BillingClient? = null

    private fun initBilling() {
        val skuList = ArrayList<String>()
        skuList.add("com.photo.photocreate4.iab.subs_7day")
        skuList.add("com.photo.photocreate4.iab.subs_1month")
        skuList.add("com.photo.photocreate4.iab.subs_3dayfree")
        skuList.add("com.photo.photocreate4.iab.product.forever")
        // The purchase listener ignores updates; in this class the client is only used to query
        // product details.
        billingClient = BillingClient.newBuilder(this)
            .setListener { _, _ ->

            }
            .enablePendingPurchases()
            .build()
        // startConnection is asynchronous; the query below runs from the callback once setup
        // finishes, not before initBilling returns.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response other than OK leaves product details unqueried.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    BillingUtils.querySkuDetails(this@StoriesActivity, billingClient, skuList, false)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    // Schedules a reminder notification with a random message two days from now.
    private fun schedulePushAlarm() {
        try {
            // One of five string resources is picked at random; nextInt(size) returns 0 to 4,
            // always a valid index.
            val messages = arrayOf(
                getString(R.string.qh),
                getString(R.string.qi),
                getString(R.string.qj),
                getString(R.string.qk),
                getString(R.string.ql)
            )
            val message = messages[Random().nextInt(messages.size)]
            val intent = Intent(this, PushReceiver::class.java)
            intent.putExtra("alarm_message", message)
            // Same request code as cancelPushAlarm. FLAG_UPDATE_CURRENT replaces the extras of an
            // existing matching PendingIntent, so the newest message is the one delivered.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                12345,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // From KITKAT on, set may be deferred and batched, so setExact is used there; older
            // versions use set. Elapsed realtime with wakeup counts time spent asleep and wakes
            // the device. Scheduling again with the same PendingIntent replaces the earlier alarm,
            // so finish and onBackPressed both calling this still leave one alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 172800000L,
                    pendingIntent
                )
            } else {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 172800000L,
                    pendingIntent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val layoutId: Int
        get() = R.layout.f7


    /**
     * Goes back from the pager to the story list and logo; onBackPressed uses the pager's
     * visibility to choose between this and the exit path.
     */
    private fun showStoryList() {
        rcvStories.visibility = View.VISIBLE
        linearLogo.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
    }

    /**
     * Page 0 has nothing before it, so the call does nothing there. Exceptions from the animation
     * are swallowed, leaving the page where it was.
     */
    override fun showPreviousStory() {
        if (viewPager.currentItem > 0) {
            try {
                animatePage(false)
            } catch (e: Exception) {
            }

        }
    }

    private fun shareText(msg: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
        startActivity(Intent.createChooser(sendIntent, "Share"))
    }

    /**
     * Every finish, whatever calls it, reschedules the reminder before the activity closes.
     */
    override fun finish() {
        schedulePushAlarm()

        super.finish()
    }

    /**
     * kind is passed on unchanged and treated by launchEditor as a FeatureType.Kind ordinal.
     */
    override fun onStoryOptionSelected(kind: Int) {
        openEditorOrTutorial(kind)
    }

    private fun openEditorOrTutorial(kind: Int) {
        // Default false sends a kind with no stored value to the tutorial. Example: kind 3 reads
        // key "3"; with no entry, TutorialActivity opens with KEY_SHOW_TUTORIAL = 3.
        val isFirst = shareIntroPrefs.getBoolean(kind.toString(), false)
        if (isFirst) {
            launchEditor(kind)
        } else {
            val intent = Intent()
            intent.setClass(this, TutorialActivity::class.java)
            intent.putExtra(showTutorialKey, kind)
            startActivity(intent)
        }
    }

    /**
     * Matches a FeatureType.Kind ordinal to the AdFeatureType of the same name and starts an ad
     * request for it with count 1, no loading view and not cancelable, always with request code
     * 233. A kind matching none of the ten branches starts nothing and only reaches the log line.
     */
    private fun launchEditor(kind: Int) {
        if (kind == FeatureType.Kind.MOTION.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.MOTION.ordinal)

        } else if (kind == FeatureType.Kind.FILTER.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.FILTER.ordinal)

        } else if (kind == FeatureType.Kind.MIRROR.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.MIRROR.ordinal)


        } else if (kind == FeatureType.Kind.DRIP.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.DRIP.ordinal)


        } else if (kind == FeatureType.Kind.SKY.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.SKY.ordinal)


        } else if (kind == FeatureType.Kind.PORTRAIT.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.PORTRAIT.ordinal)


        } else if (kind == FeatureType.Kind.DOUBLE.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.DOUBLE.ordinal)


        } else if (kind == FeatureType.Kind.SPIRAL.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.SPIRAL.ordinal)


        } else if (kind == FeatureType.Kind.BLUR.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.BLUR.ordinal)


        } else if (kind == FeatureType.Kind.SPLASH.ordinal) {
            val adRequestBuilder = AdRequestBuilder.create()
            adRequestBuilder.setCount(1)
            adRequestBuilder.setShowLoading(false)
            adRequestBuilder.setCancelable(false)
            adRequestBuilder.show(this, 233, AdFeatureType.SPLASH.ordinal)


        }

        Log.e("asdfasdfe", "" + (kind + 4))
    }

    /**
     * Only moves when a next page exists; with no adapter the count is taken as 0, so nothing
     * animates. Example: 5 pages and currentItem 4 give newIndex 5, which is not below 5, so the
     * call is ignored.
     */
    override fun showNextStory() {
        val newIndex = viewPager.currentItem + 1
        if (newIndex < (viewPager.adapter?.count ?: 0)) {
            try {
                animatePage(true)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Any visibility other than GONE counts as viewing stories, so back returns to the list
     * instead of leaving. From the list it shows ExitAdDialog and schedules the reminder;
     * super.onBackPressed is not called, so the activity stays open unless something else finishes
     * it.
     */
    override fun onBackPressed() {
        if (viewPager.visibility != View.GONE) {
            showStoryList()
        } else {
            ExitAdDialog.show(this)
            schedulePushAlarm()
        }

    }


    @SuppressLint("RtlHardcoded")
    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id; a null view does nothing.
        if (view != null) {
            // The menu icon toggles the start drawer.
            if (view.id == R.id.gh) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START)
                } else {
                    drawerLayout.openDrawer(Gravity.START)
                }
            } else if (view.id == R.id.gm) {
                Log.i("TAG", "onClick: btnPhotoEdit")
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_EDITOR_EVENT", null)
                val adRequestBuilder = AdRequestBuilder.create()
                adRequestBuilder.setCount(1)
                adRequestBuilder.setShowLoading(false)
                adRequestBuilder.setCancelable(false)
                adRequestBuilder.show(this, 233, AdFeatureType.NONE.ordinal)

            } else if (view.id == R.id.g3) {
                Log.i("TAG", "onClick: btnBeauty")
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_BEAUTY_EVENT", null)
                val adRequestBuilder = AdRequestBuilder.create()
                adRequestBuilder.setCount(1)
                adRequestBuilder.setShowLoading(false)
                adRequestBuilder.setCancelable(false)
                adRequestBuilder.show(this, 233, AdFeatureType.BEAUTY.ordinal)


            } else if (view.id == R.id.g7) {
                Log.i("TAG", "onClick: btnChangeBg")
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_CHANGE_BG_EVENT", null)
                val adRequestBuilder = AdRequestBuilder.create()
                adRequestBuilder.setCount(1)
                adRequestBuilder.setShowLoading(false)
                adRequestBuilder.setCancelable(false)
                adRequestBuilder.show(this, 233, AdFeatureType.COLOR_SP.ordinal)

            } else if (view.id == R.id.hc) {
                Log.i("TAG", "onClick: btnSky")
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_SKY_EVENT", null)
                val adRequestBuilder = AdRequestBuilder.create()
                adRequestBuilder.setCount(1)
                adRequestBuilder.setShowLoading(false)
                adRequestBuilder.setCancelable(false)
                adRequestBuilder.show(this, 233, AdFeatureType.SKY.ordinal)

            } else if (view.id == R.id.gn) {
                Log.i("TAG", "onClick: btnPicSew")
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_PIC_SEW_EVENT", null)
                // Pic-sew allows 2 to 15 images and collage below allows 2 to 9. Both use request
                // code 1001, so the result code alone does not tell which button opened the
                // picker.
                val intent = Intent(this, PickImageActivity::class.java)
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 15)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivityForResult(intent, 1001)

            } else if (view.id == R.id.g8) {
                Log.i("TAG", "onClick: btnCollage")
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_COLLAGE_EVENT", null)
                val intent = Intent(this, PickImageActivity::class.java)
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivityForResult(intent, 1001)

            } else if (view.id == R.id.agp) {
                // Premium and collection only log an event and open their activity, with no ad
                // request.
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_PREMIUM_EVENT", null)
                val intent = Intent()
                intent.setClass(this, PremiumMemberActivity::class.java)
                startActivity(intent)
            } else if (view.id == R.id.gh) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.END)
                } else {
                    drawerLayout.openDrawer(Gravity.START)
                }
            } else if (view.id == R.id.agn) {
                FirebaseAnalytics.getInstance(this).logEvent("SPLASH_COLLECTION_EVENT", null)
                val intent = Intent()
                intent.setClass(this, MakeBeautysAlbumActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Cancels any pending reminder, then starts the billing connection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cancelPushAlarm()
        initBilling()
    }

    /**
     * Binds views, the drawer and the story list. shareIntroPrefs and storyUserList are lateinit
     * and first set here, so openEditorOrTutorial and initRecyclerView depend on this having run;
     * initRecyclerView is called only after storyUserList is built.
     */
    override fun initViews() {

        shareIntroPrefs = getSharedPreferences("SHARE_INTRO", Context.MODE_PRIVATE)

        linearLogo = findViewById(R.id.zf)

        btnPhotoEditor = findViewById(R.id.gm)
        btnBackground = findViewById(R.id.g7)
        btnSky = findViewById(R.id.hc)
        btnPicSew = findViewById(R.id.gn)
        btnCollage = findViewById(R.id.g8)
        btnBeauty = findViewById(R.id.g3)


        btnPhotoEditor.setOnClickListener(this)
        btnBackground.setOnClickListener(this)
        btnSky.setOnClickListener(this)
        btnPicSew.setOnClickListener(this)
        btnCollage.setOnClickListener(this)
        btnBeauty.setOnClickListener(this)

        ivMenu = findViewById(R.id.gh)
        btnPremium = findViewById(R.id.agp)
        btnCollection = findViewById(R.id.agn)

        btnPremium.setOnClickListener(this)
        btnCollection.setOnClickListener(this)

        // The drawer layout
        drawerLayout = findViewById(R.id.n3)
        // The start drawer scales the content view to 0.9 with elevation 20; the end side uses the
        // library's custom behavior.
        drawerLayout.setViewScale(Gravity.START, 0.9f)
        drawerLayout.setViewElevation(Gravity.START, 20f)
        drawerLayout.useCustomBehavior(Gravity.END)

        // Navigation View
        val navigationView: NavigationView = findViewById(R.id.a4l)
        navigationView.setNavigationItemSelectedListener(this)

        storyUserList = StoryRepository.INSTANCE.buildStories(this);
        initRecyclerView()
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val arrowDrawable = DrawerArrowDrawable(this)
        arrowDrawable.color = -1
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(arrowDrawable)

        }

        drawerLayout.setScrimColor(0)
        ivMenu.setOnClickListener(this)
        btnPremium.setOnClickListener(this)
        // swap the menu icon while the drawer opens and closes
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                getMenuIcon(this@StoriesActivity).setImageResource(R.drawable.re)
            }

            override fun onDrawerClosed(drawerView: View) {
                getMenuIcon(this@StoriesActivity).setImageResource(R.drawable.vg)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

    }

    // Scrolls the pager one page by fake dragging it over its full width.
    private fun animatePage(next: Boolean) {
        // A nonzero offset means an earlier animation is still dragging, so this call is skipped
        // rather than stacking a second drag.
        if (scrollOffset != 0)
            return

        // beginFakeDrag returns false while a real drag is in progress, and then nothing moves.
        if (!viewPager.beginFakeDrag())
            return

        // Animates from 0 to the pager's width in 400 ms; each frame drags by the change since the
        // last frame, so the drags add up to one page width.
        val animator = ValueAnimator.ofInt(0, viewPager.width)
        animator.duration = 400
        animator.interpolator = FastOutSlowInInterpolator()
        // FakeDragListener ends the drag and resets scrollOffset when the animator stops, which
        // allows the next call through.
        animator.addListener(FakeDragListener(animator, this@StoriesActivity))
        animator.addUpdateListener { animation ->
            if (!viewPager.isFakeDragging) {
                return@addUpdateListener
            }
            val offset = animation.animatedValue as Int
            // Going to the next page needs a leftward drag, so the delta is negated. Example with
            // width 1080 and next = true: frames 0, 400, 1080 starting from scrollOffset 0 give
            // drags 0, -400, -680, totalling -1080.
            val offsetPx = ((offset - scrollOffset) * if (next) -1 else 1).toFloat()
            scrollOffset = offset
            viewPager.fakeDragBy(offsetPx)
        }

        animator.start()
    }

    @SuppressLint("NonUtilsantResourceId", "InvalidAnalyticsName", "Range")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes before the item is handled; true is returned for every id, so each
        // selection counts as handled.
        drawerLayout.closeDrawer(Gravity.START)

        when (item.itemId) {
            R.id.a4e -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_ABOUT_ITEM_MENU_CLICK_EVENT", null)
                val intent = Intent(this, AboutActivity::class.java)
                startActivity(intent)
            }
            R.id.a4f -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_FEEDBACK_ITEM_MENU_CLICK_EVENT", null)
                FeatureType.openFeedbackEmail(
                    this,
                    getString(R.string.nu),
                    getString(R.string.app_name),
                    getString(R.string.a68)
                )
            }
            R.id.a4g -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_POLICY_ITEM_MENU_CLICK_EVENT", null)
                // Policy and terms both open a bundled asset page in WebViewActivity under the
                // LOAD_WEB_SERVICE key.
                openWebPage("LOAD_WEB_SERVICE", "file:///android_asset/pol.html")
            }
            R.id.a4h -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_RATE_APP_ITEM_MENU_CLICK_EVENT", null)
                showFeedbackDialog()
            }
            R.id.a4i -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_SETTING_ITEM_MENU_CLICK_EVENT", null)
                val intent = Intent()
                intent.setClass(this, SettingActivity::class.java)
                startActivity(intent)
            }
            R.id.a4j -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_SHARE_ITEM_MENU_CLICK_EVENT", null)
                // Shares a store listing address built from this app's package name.
                shareText("https://play.google.com/store/apps/details?id=" + this.packageName)
            }
            R.id.a4k -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_TERM_OF_SERVICE_ITEM_MENU_CLICK_EVENT", null)
                openWebPage("LOAD_WEB_SERVICE", "file:///android_asset/tos.html")
            }
        }
        return true
    }

    /**
     * Hands url to WebViewActivity as an extra named by key.
     */
    fun openWebPage(key: String, url: String) {
        val intent = Intent(this@StoriesActivity, WebViewActivity::class.java)
            .putExtra(key, url)
        startActivity(intent)
    }


    /**
     * For the tutorial key the current pager position becomes the feature kind, so position n
     * opens the kind whose ordinal is n. Other keys are ignored.
     */
    override fun onActionKey(key: String) {
        if (key == swipeBottomKey) {
            onBackPressed()
        } else if (key == showTutorialKey) {
            storyIndex = viewPager.currentItem
            openEditorOrTutorial(getStoryIndex())
        }
    }

    /**
     * Every options item is reported as handled and none triggers an action here, including the
     * home arrow set up in initViews.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    companion object {

        val pageOffsets = SparseIntArray()

        /**
         * Lets the drawer listener reach the private ivMenu.
         */
        fun getMenuIcon(activity: StoriesActivity): ImageView {
            return activity.ivMenu
        }

        /**
         * Lets FakeDragListener reset the private scrollOffset to 0 when a page animation stops.
         */
        fun setScrollOffset(activity: StoriesActivity, offset: Int) {
            activity.scrollOffset = offset
        }
    }
}
