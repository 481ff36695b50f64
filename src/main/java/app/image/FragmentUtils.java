/*
 * Adds a dialog fragment under a tag only when neither argument is null and no fragment already
 * holds that tag, so repeated calls show one copy. Commits are allowed after state is saved, and
 * any exception is printed and swallowed.
 */
package app.image;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void showDialogIfAbsent(FragmentManager fragmentManager, DialogFragment dia, String str) {
        try {
            if (fragmentManager != null && dia != null && fragmentManager.findFragmentByTag(str) == null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.add(dia, str);
                beginTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
