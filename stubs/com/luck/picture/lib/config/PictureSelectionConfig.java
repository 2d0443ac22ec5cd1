// Stand-in for the picture-selector SDK (com.luck.picture.lib), not served here: the selection
// settings.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
  /** The image engine the selector draws thumbnails with. */
  public static Object imageEngine;

  /** Whether the selector offers the camera. */
  public boolean isCamera = true;

  /** What is picked: 1 images, 2 videos, 3 audio, 0 all. */
  public int chooseMode;

  public int maxSelectNum = 9;

  /** The MIME type that {@link #chooseMode} picks. */
  public String mimeType() {
    switch (chooseMode) {
      case 1: return "image/*";
      case 2: return "video/*";
      case 3: return "audio/*";
      default: return "*/*";
    }
  }
}
