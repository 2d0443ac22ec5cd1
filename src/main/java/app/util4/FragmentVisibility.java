/*
 * A fluent helper: of wraps a fragment, visible sets a flag, and apply passes that flag for the
 * fragment's activity to ActivityHelper.INSTANCE.setStatusBarVisible. Each call to of makes a new
 * instance, so callers share no state.
 */
package app.util4;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.helper.ActivityHelper;

/** Shows or hides the status bar of the Activity that holds a fragment. */
public final class FragmentVisibility {
    private final Fragment fragment;
    /**
     * Defaults to true, so apply without visible passes true.
     */
    private boolean visible = true;

    private FragmentVisibility(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FragmentVisibility of(Fragment fragment) {
        return new FragmentVisibility(fragment);
    }

    public FragmentVisibility visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public void apply() {
        // The activity is looked up at apply time; a detached fragment yields null and nothing
        // happens.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            ActivityHelper.INSTANCE.setStatusBarVisible(activity, visible);
        }
    }
}
