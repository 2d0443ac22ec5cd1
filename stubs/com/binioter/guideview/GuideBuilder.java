// Stand-in for the guide-overlay library's (com.binioter:guideview) GuideBuilder: the settings of
// an overlay that highlights one target view.
package com.binioter.guideview;

import android.view.View;

public class GuideBuilder {
  public interface OnVisibilityChangedListener {
    void onShown();

    void onDismiss();
  }

  // The overlay draws nothing here, so only the listener is kept.
  private OnVisibilityChangedListener listener;

  public GuideBuilder setTargetView(View view) {
    return this;
  }

  /** The overlay's alpha (0-255). */
  public GuideBuilder setAlpha(int alpha) {
    return this;
  }

  /** The corner radius of the highlight, in dp. */
  public GuideBuilder setHighTargetCorner(int corner) {
    return this;
  }

  /** The padding around the highlighted target, in dp. */
  public GuideBuilder setHighTargetPadding(int padding) {
    return this;
  }

  /** Whether the overlay also covers the target. */
  public GuideBuilder setOverlayTarget(boolean overlayTarget) {
    return this;
  }

  public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
    this.listener = listener;
    return this;
  }

  public GuideBuilder addComponent(Component component) {
    return this;
  }

  public Guide createGuide() {
    return new Guide(listener);
  }
}
