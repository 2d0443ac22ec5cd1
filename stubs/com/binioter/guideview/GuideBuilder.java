// Stand-in for the guide-overlay library's (com.binioter:guideview) GuideBuilder: the settings of
// an overlay that highlights one target view, under the names the app calls them by.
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
  public GuideBuilder B2618Bvvvvv(int alpha) {
    return this;
  }

  /** The corner radius of the highlight, in dp. */
  public GuideBuilder B451ooBo9oo(int corner) {
    return this;
  }

  /** The padding around the highlighted target, in dp. */
  public GuideBuilder B536sss8ssB(int padding) {
    return this;
  }

  /** Whether the overlay also covers the target. */
  public GuideBuilder B9fffBf283f(boolean overlayTarget) {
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
