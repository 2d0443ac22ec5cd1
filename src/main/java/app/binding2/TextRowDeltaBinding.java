/*
 * Wraps a row layout whose root is a LinearLayout holding one TextView, keeping both in final
 * fields. Each inflate overload ends in bind, which looks up the TextView by ID, throws if it is
 * absent, then builds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowDeltaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public TextRowDeltaBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvTextXfbitk) {
        this.rootLayout = rootLayout;
        this.textView = tvTextXfbitk;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextRowDeltaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowDeltaBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup addToRoot, boolean attachToParent) {
        // The inflater never attaches; the view is added here on request.
        View view = inflater.inflate(2131493229, addToRoot, false);
        // Passing true for attachToParent needs a non-null addToRoot, since it is dereferenced
        // here; with false, a null parent is accepted.
        if (attachToParent)
            addToRoot.addView(view);
        return bind(view);
    }

    @NonNull
    public static TextRowDeltaBinding bind(@NonNull View view) {
        int id = R.id.tvTextXfbitk;
        // A null result means no view under the root carries this ID, so the row layout lacks its
        // TextView.
        TextView tvTextXfbitk = ViewBindings.findChildViewById(view, id);
        if (tvTextXfbitk == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("",
                    "").concat(resourceName));
        }

        // The cast needs the inflated or given root to be a LinearLayout; any other type throws
        // ClassCastException.
        return new TextRowDeltaBinding((LinearLayout) view, tvTextXfbitk);
    }
}
