/*
 * Runs a feature tutorial screen: it reads a feature ordinal from the launching intent, fills a
 * looping pager and a blurred background with that feature's three images, and shows the matching
 * title and text. Page changes from the pager swap the blurred background, and scroll progress
 * drives the custom indicator. The callback button stores the checkbox state in shared preferences
 * under the feature's ordinal and then shows an ad request tied to the same feature. The button
 * only gets its click handler once both storage permissions are granted. Picked images come back
 * through onActivityResult into the image loader, whose ready callback asks for a sampled size.
 */
package com.obravia.libloopingviewpager.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obravia.libloopingviewpager.LoopingViewPager
import com.obravia.libloopingviewpager.R
import com.obravia.libloopingviewpager.indicator.CustomShapePagerIndicator

import app.image.BitmapUtils
import app.image.FeatureType
import app.image.ImageLoader
import app.image.ImageUtils
import app.photo.editor.main.launch.request.builder.AdRequestBuilder
import lib.photo.editor.core.overlay.list.AdFeatureType

import com.obravia.libloopingviewpager.helper.BlurUtils
import com.obravia.libloopingviewpager.helper.LoopingAdapter
import com.obravia.libloopingviewpager.helper.ViewUtils

import java.io.File

class TutorialActivity : AppCompatActivity(), LoopingAdapter.PageListener, LoopingViewPager.PageScroll,
        View.OnClickListener {
    /**
     * Ordinal of a FeatureType.Kind, taken from the intent in onCreate; it selects the tutorial
     * content, the ad feature and the preferences key.
     */
    private var featureType = 0
    val imageRequestCode = 101
    lateinit var ivBack: ImageView
    var ivBg: ImageView? = null
    /**
     * Set only by loadBackgrounds, so onPageChanged checks isInitialized before reading these
     * three.
     */
    private lateinit var bgBlur1: Bitmap
    private lateinit var bgBlur2: Bitmap
    private lateinit var bgBlur3: Bitmap
    private var adapter: LoopingAdapter? = null
    private lateinit var imageLoader: ImageLoader
    private lateinit var indicatorView: CustomShapePagerIndicator
    lateinit var checkBox: CheckBox
    lateinit var viewPager: LoopingViewPager
    lateinit var btnCallback: TextView
    lateinit var shareIntro: SharedPreferences
    var tvTitle: TextView? = null
    var tvContent: TextView? = null

    private fun checkImageSize() {
        Log.e("clickNut", "click")
        // The loader's path is read after it reports an image ready, so the file should exist by
        // then.
        val imgPath = imageLoader.path

        // The sampled size is bounded by the value from ImageUtils.getMaxBitmapSize with the
        // arguments 1 and 1500f; a null result is skipped.
        val size: Point? =
            BitmapUtils.getSampledSize(File(imgPath), ImageUtils.getMaxBitmapSize(this, 1, 1500f))

        if (size != null) {
            val width = size.x
        }

    }

    /**
     * Each branch loads the blurred backgrounds first and then gives the adapter the same three
     * drawables in the same order, so page N of the pager and background N stay paired; a
     * featureType that matches no ordinal leaves the screen at its layout defaults.
     */
    private fun updateTutorial() {
        when (featureType) {
            FeatureType.Kind.SKY.ordinal -> {
                loadBackgrounds(R.drawable.sky, R.drawable.sky1, R.drawable.sky2)
                adapter?.setImages(R.drawable.sky, R.drawable.sky1, R.drawable.sky2)
                tvTitle?.text = getString(R.string.txt_sky)
                tvContent?.text = getString(R.string.txt_sky_content)
            }
            FeatureType.Kind.FILTER.ordinal -> {
                loadBackgrounds(R.drawable.filter, R.drawable.filter1, R.drawable.filter2)
                adapter?.setImages(R.drawable.filter, R.drawable.filter1, R.drawable.filter2)
                tvTitle?.text = getString(R.string.txt_filter)
                tvContent?.text = getString(R.string.txt_filter_content)
            }
            FeatureType.Kind.SPIRAL.ordinal -> {
                // Qualified with the full package name, though it refers to the same R class
                // imported above.
                loadBackgrounds(
                    com.obravia.libloopingviewpager.R.drawable.spiral3,
                    com.obravia.libloopingviewpager.R.drawable.spiral1,
                    com.obravia.libloopingviewpager.R.drawable.spiral2
                )
                adapter?.setImages(R.drawable.spiral3, R.drawable.spiral1, R.drawable.spiral2)
                tvTitle?.text = getString(R.string.txt_spiral)
                tvContent?.text = getString(R.string.txt_spiral_content)
            }
            FeatureType.Kind.MIRROR.ordinal -> {
                loadBackgrounds(R.drawable.mirror, R.drawable.mirror1, R.drawable.mirror2)
                adapter?.setImages(R.drawable.mirror, R.drawable.mirror1, R.drawable.mirror2)
                tvTitle?.text = getString(R.string.txt_mirror)
                tvContent?.text = getString(R.string.txt_mirror_content)
            }
            FeatureType.Kind.PORTRAIT.ordinal -> {
                loadBackgrounds(R.drawable.portrait3, R.drawable.portrait1, R.drawable.portrait2)
                adapter?.setImages(R.drawable.portrait3, R.drawable.portrait1, R.drawable.portrait2)
                tvTitle?.text = getString(R.string.txt_portrait)
                tvContent?.text = getString(R.string.txt_portrait_content)
            }
            FeatureType.Kind.BLUR.ordinal -> {
                loadBackgrounds(R.drawable.blur, R.drawable.blur1, R.drawable.blur2)
                adapter?.setImages(R.drawable.blur, R.drawable.blur1, R.drawable.blur2)
                tvTitle?.text = getString(R.string.txt_blur)
                tvContent?.text = getString(R.string.txt_blur_content)
            }
            FeatureType.Kind.DOUBLE.ordinal -> {
                loadBackgrounds(R.drawable.double1, R.drawable.double2, R.drawable.double3)
                adapter?.setImages(R.drawable.double1, R.drawable.double2, R.drawable.double3)
                tvTitle?.text = getString(R.string.txt_double)
                tvContent?.text = getString(R.string.txt_double_content)
            }
            FeatureType.Kind.SPLASH.ordinal -> {
                loadBackgrounds(R.drawable.splash, R.drawable.splash1, R.drawable.splash2)
                adapter?.setImages(R.drawable.splash, R.drawable.splash1, R.drawable.splash2)
                tvTitle?.text = getString(R.string.txt_splash)
                tvContent?.text = getString(R.string.txt_splash_content)
            }
            FeatureType.Kind.MOTION.ordinal -> {
                loadBackgrounds(R.drawable.motion, R.drawable.motion1, R.drawable.motion2)
                adapter?.setImages(R.drawable.motion, R.drawable.motion1, R.drawable.motion2)
                tvTitle?.text = getString(R.string.txt_motion)
                tvContent?.text = getString(R.string.txt_motion_content)
            }
            FeatureType.Kind.DRIP.ordinal -> {
                loadBackgrounds(R.drawable.drip, R.drawable.drip1, R.drawable.drip2)
                adapter?.setImages(R.drawable.drip, R.drawable.drip1, R.drawable.drip2)
                tvTitle?.text = getString(R.string.txt_drip)
                tvContent?.text = getString(R.string.txt_drip_content)
            }
        }
    }

    /**
     * The checkbox state is read at click time, not when the box is toggled, so only the state at
     * the moment of the button press is stored.
     */
    private fun onCallbackClicked() {
        val isChecked = checkBox.isChecked

        // The key is the ordinal as text, e.g. featureType 3 is stored under "3"; onCreate reads
        // the same key to restore the checkbox.
        shareIntro.edit().putBoolean(featureType.toString(), isChecked).apply()
        Log.d("TAG", "TYPE_FEATURE: ${featureType}")
        // Each branch maps a FeatureType.Kind to the AdFeatureType of the same name; a featureType
        // with no match shows no ad but still saves the checkbox state.
        if (featureType == FeatureType.Kind.MOTION.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.MOTION.ordinal)
        } else if (featureType == FeatureType.Kind.FILTER.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.FILTER.ordinal)
        } else if (featureType == FeatureType.Kind.MIRROR.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.MIRROR.ordinal)
        } else if (featureType == FeatureType.Kind.DRIP.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.DRIP.ordinal)
        } else if (featureType == FeatureType.Kind.SKY.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.SKY.ordinal)
        } else if (featureType == FeatureType.Kind.PORTRAIT.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.PORTRAIT.ordinal)
        } else if (featureType == FeatureType.Kind.DOUBLE.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.DOUBLE.ordinal)
        } else if (featureType == FeatureType.Kind.SPIRAL.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.SPIRAL.ordinal)
        } else if (featureType == FeatureType.Kind.BLUR.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.BLUR.ordinal)
        } else if (featureType == FeatureType.Kind.SPLASH.ordinal) {
            AdRequestBuilder.create()
                .setCount(1)
                .setCancelable(false)
                .setFullScreen(false)
                .show(this, 233, AdFeatureType.SPLASH.ordinal)
        }

        Log.e("asdfasdfe", (featureType + 4).toString())
    }

    /**
     * Only called once both storage permissions are granted, so before that the button has no
     * click handler.
     */
    private fun setupCallback() {
        btnCallback.setOnClickListener {
            onCallbackClicked()
        }
    }

    /**
     * Auto scroll is paused before super.onPause so the pager stops moving while the screen is
     * hidden.
     */
    override fun onPause() {
        viewPager.pauseAutoScroll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The scroll callback is registered again on every resume, after auto scroll restarts.
        viewPager.resumeAutoScroll()
        viewPager.setCallBackScroll(this)
    }

    /**
     * Builds the list [3, 3, 3]: each add inserts at the index equal to the current size, so the
     * entries end up in order.
     */
    fun createPageSizes(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add(0, 3)
            add(1, 3)
            add(2, 3)
        }
    }

    fun loadBackgrounds(bgRes1: Int, bgRes2: Int, bgRes3: Int) {
        // All three resources are decoded at full size on the calling thread before being blurred.
        val bg1Bitmap = BitmapFactory.decodeResource(this.resources, bgRes1)
        val bg2Bitmap = BitmapFactory.decodeResource(this.resources, bgRes2)
        val bg3Bitmap = BitmapFactory.decodeResource(this.resources, bgRes3)
        // Each bitmap is blurred with the same arguments, so the three backgrounds match in look.
        bgBlur1 = BlurUtils.fastblur(bg1Bitmap, 1f, 25)
        bgBlur2 = BlurUtils.fastblur(bg2Bitmap, 1f, 25)
        bgBlur3 = BlurUtils.fastblur(bg3Bitmap, 1f, 25)
        // The first background is shown at once, matching the first image that updateTutorial
        // gives the adapter.
        ivBg?.setImageBitmap(bgBlur1)
    }

    // Shows the blurred background that belongs to the given page.
    override fun onPageChanged(page: Int) {
        // Without loaded backgrounds there is nothing to show.
        if (!::bgBlur1.isInitialized || !::bgBlur2.isInitialized || !::bgBlur3.isInitialized) return
        // Pages are numbered from 1 here: 1, 2 and 3 pick the first, second and third background,
        // and any other value leaves the current background in place.
        when (page) {
            1 -> ivBg?.setImageBitmap(bgBlur1)
            2 -> ivBg?.setImageBitmap(bgBlur2)
            3 -> ivBg?.setImageBitmap(bgBlur3)
        }
    }

    /**
     * Intent extra name under which the launcher passes the feature ordinal.
     */
    private val keyShowTutorial = "KEY_SHOW_TUTORIAL"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_tutorial_activity_main)

        // The same preferences file holds one boolean per feature ordinal, written by
        // onCallbackClicked.
        shareIntro = getSharedPreferences("SHARE_INTRO", MODE_PRIVATE)

        System.currentTimeMillis()

        // The title, text and background views must be found before updateTutorial runs, since it
        // writes to them.
        ivBg = findViewById(R.id.iv_bg_main) as ImageView?
        tvTitle = findViewById(R.id.tv_title_tutorial) as TextView?
        tvContent = findViewById(R.id.txt_tutorial) as TextView?
        viewPager = findViewById(R.id.viewpager) as LoopingViewPager
        checkBox = findViewById(R.id.checkbox) as CheckBox
        // The checkbox sends clicks to onClick, which handles only the back icon, so toggling it
        // changes nothing until the callback button is pressed.
        checkBox.setOnClickListener(this)
        btnCallback = findViewById(R.id.btn_callback) as TextView
        ivBack = findViewById(R.id.ic_back)
        ivBack.setOnClickListener(this)
        indicatorView = findViewById(R.id.indicator) as CustomShapePagerIndicator
        // The adapter must exist before updateTutorial, which calls setImages on it through a
        // null-safe call.
        adapter = LoopingAdapter(this, this@TutorialActivity, createPageSizes(), true)

        // If the extra is missing, 99 is used as the feature ordinal.
        featureType = intent.getIntExtra(keyShowTutorial, 99)

        val isChecked = shareIntro.getBoolean(featureType.toString(), false)
        checkBox.isChecked = isChecked

        // Content is filled in before the adapter is attached to the pager, so the pager starts
        // with the feature's images.
        updateTutorial()
        viewPager.adapter = adapter
        // The highlighter is a 16 by 4 dp white bar in a FrameLayout; the unselected marks below
        // are the same size in a LinearLayout at 40% alpha.
        indicatorView.setHighlighterViewDelegate {
            View(this).apply {
                layoutParams =
                    FrameLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(4))
                setBackgroundColor(ViewUtils.getColor(this@TutorialActivity, R.color.white))
            }
        }
        indicatorView.setUnselectedViewDelegate {
            View(this).apply {
                layoutParams =
                    LinearLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(4))
                setBackgroundColor(ViewUtils.getColor(this@TutorialActivity, R.color.white))
                alpha = 0.4f
            }
        }

        // Passes the pager's position and scroll fraction on to the indicator, so the highlighter
        // moves with the scroll.
        viewPager.setOnIndicatorProgress { selectingPosition, progress ->
            indicatorView.onPageScrolled(selectingPosition, progress)
        }

        val onNavigationClickListener = View.OnClickListener {
            // The button's label must parse as an integer or toInt throws.
            val item = (it as Button).text.toString().toInt()
            // For an infinite adapter the label is used as is; otherwise it is shifted down by
            // one, e.g. label "2" becomes item 2 or item 1.
            val dest = if (adapter?.isInfinite() == true) item else item - 1
            viewPager.currentItem = dest
        }

        // Indicator counts are set after both view delegates are set, so the indicator has its
        // views ready when it builds them.
        indicatorView.updateIndicatorCounts(viewPager.indicatorCount)

        imageLoader = ImageLoader(this)

        // When the loader reports an image ready, checkImageSize reads the loader's path.
        imageLoader.setOnImageReady {
            checkImageSize()
        }

        // Both permissions must be granted; if either is missing, both are requested together with
        // code 1001, which onRequestPermissionsResult matches.
        if (checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1001
            )
        } else {
            setupCallback()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1001 -> {
                // Results are walked in request order; the first denial shows a toast and returns,
                // and setupCallback runs for each granted entry reached before that.
                for (index in permissions.indices) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Please allow permission !", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    setupCallback()
                }
            }
        }
    }

    /**
     * The lint check for constant values is turned off for this method.
     */
    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and so are request codes other than
        // imageRequestCode.
        if (resultCode == Activity.RESULT_OK) {
            try {

                when (requestCode) {
                    imageRequestCode -> try {
                        // Any exception while handling the picked image shows the not-found
                        // message instead of closing the screen.
                        imageLoader.handleResult(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this,
                            "" + getString(R.string.error_img_not_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                }

            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Behaves exactly like the default back handling; the back icon reaches it through onClick.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Only the back icon is handled; other views routed here, such as the checkbox, match no
        // branch.
        when (v?.id) {
            R.id.ic_back -> {
                onBackPressed()
            }
        }
    }
}
