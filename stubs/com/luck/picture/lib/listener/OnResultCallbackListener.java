// Stand-in for the picture-selector SDK's result listener.
package com.luck.picture.lib.listener;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
  void onResult(ArrayList<T> result);

  void onCancel();
}
