// Stand-in for the picture-selector SDK's entry point (called chooser.ChooserBuilder by its caller):
// holds the Activity the picker is started from.
package chooser;

import androidx.fragment.app.FragmentActivity;

public final class ChooserBuilder {
  final FragmentActivity activity;

  private ChooserBuilder(FragmentActivity activity) {
    this.activity = activity;
  }

  public static ChooserBuilder create(FragmentActivity activity) {
    return new ChooserBuilder(activity);
  }
}
