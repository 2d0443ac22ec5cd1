/*
 * Wraps a layout whose root is a FrameLayout and which has no child views to look up. inflate
 * builds the layout from the ResourceIds layout id and passes the root to bind. bind only checks
 * the root for null and casts it.
 */
package app.ui.frame;

import app.screenstate.ResourceIds;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public FrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the parent supply layout params only; the add to the parent happens below
        // when attachToParent is set.
        View root = inflater.inflate(ResourceIds.FrameLayoutIds.frameLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // Throws with a decoded message instead of building a binding around a null root.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("",""));
        }

        // Throws ClassCastException if the inflated root is not a FrameLayout.
        return new FrameBinding((FrameLayout) rootView);
    }
}
