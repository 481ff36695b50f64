package lib.common.callback;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Method;

/** Runs, on the UI thread, the activity's no-argument method of the given name (declared by the given class); a name it lacks is only logged. */
public class ActivityRequest {
    public final Activity activity;
    public final Class<?> type;
    public final String methodName;

    public ActivityRequest(Activity activity, Class<?> type, String methodName) {
        this.activity = activity;
        this.type = type;
        this.methodName = methodName;
    }

    public void start() {
        activity.runOnUiThread(() -> {
            try {
                Method method = type.getDeclaredMethod(methodName);
                method.setAccessible(true);
                method.invoke(activity);
            } catch (NoSuchMethodException e) {
                Log.w("ActivityRequest", type.getSimpleName() + " has no method " + methodName);
            } catch (Exception e) {
                Log.e("ActivityRequest", methodName, e);
            }
        });
    }
}
