/*
 * Holds typed references into the fragment_user_center layout, a LinearLayout root with twelve
 * required children: two ImageViews, eight TextViews, an EditText and a ScrollView. The static
 * inflate overloads build the view tree and pass it to bind. bind resolves each child by id in a
 * fixed order and constructs the binding only once all are found. A missing child ends binding
 * with a NullPointerException naming that view, so fields are never null on a returned instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/**
 * Instances are created only through bind, since the constructor is private; every field is final
 * and set once.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCoin;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSettings;

  /**
   * Typed as EditText, so bind succeeds only if the view under this id is an EditText or a
   * subclass; a plain TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameSub;

  private FragmentUserCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCoin, @NonNull TextView btnLogin, @NonNull TextView btnSettings, @NonNull EditText inputField, @NonNull ImageView ivAvatar, @NonNull ScrollView scrollContent, @NonNull TextView tvCoinCount, @NonNull TextView tvHighlight, @NonNull TextView tvLevel, @NonNull TextView tvRecharge, @NonNull TextView tvUserName, @NonNull TextView tvUserNameSub) {
    this.rootView = rootView;
    this.btnCoin = btnCoin;
    this.btnLogin = btnLogin;
    this.btnSettings = btnSettings;
    this.inputField = inputField;
    this.ivAvatar = ivAvatar;
    this.scrollContent = scrollContent;
    this.tvCoinCount = tvCoinCount;
    this.tvHighlight = tvHighlight;
    this.tvLevel = tvLevel;
    this.tvRecharge = tvRecharge;
    this.tvUserName = tvUserName;
    this.tvUserNameSub = tvUserNameSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching yields a root with layout params fitted to
    // parent. It is added afterward only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and breaks on a null result. If, say, btnCoin through
    // inputField resolve but ivAvatar does not, control jumps past the return with id equal to the
    // ivAvatar id, and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.btnCoin;
      ImageView btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvHighlight;
      TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameSub;
      TextView tvUserNameSub = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameSub == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentUserCenterBinding((LinearLayout) rootView, btnCoin, btnLogin, btnSettings, inputField, ivAvatar, scrollContent, tvCoinCount, tvHighlight, tvLevel, tvRecharge, tvUserName, tvUserNameSub);
    }
    // Converts the failing id to its resource name so the message identifies the view, for example
    // a name ending in id/ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
