// Stand-in for androidx.databinding:viewbinding, which the registry here doesn't serve:
// the one interface that generated and hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
