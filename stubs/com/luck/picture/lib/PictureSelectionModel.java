// Stand-in for the picture-selector SDK's selection model.
// No picker UI of its own: forResult asks the system's content picker (ACTION_GET_CONTENT) for one
// item of the configured MIME type and hands it back, or reports cancel when nothing was picked.
package com.luck.picture.lib;

import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelectionModel {
  private static final AtomicInteger NEXT_KEY = new AtomicInteger();

  private final PictureSelector selector;
  public final PictureSelectionConfig selectionConfig = new PictureSelectionConfig();

  public PictureSelectionModel(PictureSelector selector, int chooseMode) {
    this.selector = selector;
    selectionConfig.chooseMode = chooseMode;
  }

  public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
    selectionConfig.maxSelectNum = maxSelectNum;
    return this;
  }

  public void forResult(OnResultCallbackListener<LocalMedia> listener) {
    final ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
    holder[0] = selector.activity.getActivityResultRegistry().register(
        "chooser#" + NEXT_KEY.incrementAndGet(),
        new ActivityResultContracts.GetContent(),
        (Uri uri) -> {
          holder[0].unregister();
          if (uri == null) {
            listener.onCancel();
          } else {
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(new LocalMedia(uri.toString()));
            listener.onResult(result);
          }
        });
    holder[0].launch(selectionConfig.mimeType());
  }
}
