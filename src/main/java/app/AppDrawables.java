package app;

import com.photoeditor.ai.picart.R;

/** R.drawable names used by the launch screen and the ads. */
public final class AppDrawables {
    public static final int btn_native_ads = R.drawable.btn_native_ads;
}
