package lib.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The editor's loading cover (the loadingView of its layout), shown while a task runs. */
public class LoadingView extends RelativeLayout {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
