// Stand-in for the picture-selector SDK (com.luck.picture.lib), not served here: one picked item.
package com.luck.picture.lib.entity;

public class LocalMedia {
  private final String path;

  public LocalMedia(String path) {
    this.path = path;
  }

  /** The item's path (a content: or file: address). */
  public String getPath() {
    return path;
  }
}
