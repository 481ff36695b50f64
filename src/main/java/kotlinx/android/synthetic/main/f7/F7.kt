package kotlinx.android.synthetic.main.f7

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.photoeditor.ai.picart.R

/** The view of layout f7 that the home imports by its id, found with findViewById. */
val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)
