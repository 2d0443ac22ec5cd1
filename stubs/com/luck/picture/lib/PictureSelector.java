// Stand-in for the picture-selector SDK's entry point:
// holds the Activity the picker is started from.
package com.luck.picture.lib;

import androidx.fragment.app.FragmentActivity;

public final class PictureSelector {
  final FragmentActivity activity;

  private PictureSelector(FragmentActivity activity) {
    this.activity = activity;
  }

  public static PictureSelector create(FragmentActivity activity) {
    return new PictureSelector(activity);
  }
}
