// Stand-in for the guide-overlay library's (com.binioter:guideview) GuideBuilder: the settings of
// an overlay that highlights one target view, under the names the app calls them by.
package com.binioter.guideview;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
  public interface OnVisibilityChangedListener {
    void onShown();

    void onDismiss();
  }

  private View targetView;
  private int alpha = 255;
  private int corner;
  private int padding;
  private boolean overlayTarget;
  private OnVisibilityChangedListener listener;
  private final List<Component> components = new ArrayList<>();

  public GuideBuilder setTargetView(View view) {
    this.targetView = view;
    return this;
  }

  /** The overlay's alpha (0-255). */
  public GuideBuilder B2618Bvvvvv(int alpha) {
    this.alpha = alpha;
    return this;
  }

  /** The corner radius of the highlight, in dp. */
  public GuideBuilder B451ooBo9oo(int corner) {
    this.corner = corner;
    return this;
  }

  /** The padding around the highlighted target, in dp. */
  public GuideBuilder B536sss8ssB(int padding) {
    this.padding = padding;
    return this;
  }

  /** Whether the overlay also covers the target. */
  public GuideBuilder B9fffBf283f(boolean overlayTarget) {
    this.overlayTarget = overlayTarget;
    return this;
  }

  public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
    this.listener = listener;
    return this;
  }

  public GuideBuilder addComponent(Component component) {
    components.add(component);
    return this;
  }

  public Guide createGuide() {
    return new Guide(listener);
  }
}
