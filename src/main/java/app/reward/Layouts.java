/*
 * Holds eight ViewBinding classes, each pairing a layout with its named children. inflate builds
 * the tree unattached, adds it to the parent when asked, and hands the root to bind, which finds
 * each child by id in declared order and returns the binding. A missing child makes bind throw a
 * NullPointerException carrying that id's resource name. ConstraintItemBinding has no children to
 * find, so its bind only casts the root. Each binding's root type is fixed by a cast, so a layout
 * with a different root type fails with ClassCastException.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** The view bindings the reward screens name as Layouts.*. */
public final class Layouts {
  /**
   * Private and empty: the class serves only as a namespace for the nested bindings.
   */
  private Layouts() {
  }

  /** One wallet withdraw item (WalletWithdrawAdapter): amount, coin count, withdraw button and badge. (layout reward_wallet_withdraw_item) */
  public static final class WalletWithdrawItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final android.widget.ImageView withdrawButton;

    @NonNull
    public final android.widget.ImageView badgeIcon;

    /**
     * Private: built only by bind, once all four children are found.
     */
    private WalletWithdrawItemBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView coinText, @NonNull android.widget.ImageView withdrawButton, @NonNull android.widget.ImageView badgeIcon) {
      this.rootView = rootView;
      this.valueText = valueText;
      this.coinText = coinText;
      this.withdrawButton = withdrawButton;
      this.badgeIcon = badgeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WalletWithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletWithdrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      View root = inflater.inflate(R.layout.reward_wallet_withdraw_item, parent, false);
      // Attaching is for non-list callers: a RecyclerView adds item views itself and rejects a
      // view that already has a parent, so adapters pass false.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WalletWithdrawItemBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up value. For example, if value_text and coin_text are found but
      // withdraw_button is absent, id is left at R.id.withdraw_button and the message names that
      // entry.
      int id;
      missingId: {
        id = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        // coin_text is also an id in app_reward; the search stays inside this item's tree, so the
        // two never mix.
        id = R.id.coin_text;
        TextView coinText = ViewBindings.findChildViewById(rootView, id);
        if (coinText == null) {
          break missingId;
        }

        id = R.id.withdraw_button;
        // findChildViewById is generic, so the ImageView type is checked by the cast at this
        // assignment; a differently typed view with this id throws ClassCastException.
        android.widget.ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
        if (withdrawButton == null) {
          break missingId;
        }

        id = R.id.badge_icon;
        android.widget.ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon == null) {
          break missingId;
        }

        // Cast to LinearLayout: the item layout's root must be a LinearLayout.
        return new WalletWithdrawItemBinding((LinearLayout) rootView, valueText, coinText, withdrawButton, badgeIcon);
      }
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** The withdrawal records screen (WithdrawalActivity): title bar and record list. (layout reward_withdrawal_activity) */
  public static final class WithdrawalActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LessonTitleBar, so callers reach setText and refresh directly; the XML element with
     * id title_bar must be that class.
     */
    @NonNull
    public final app.home.LessonTitleBar titleBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private WithdrawalActivityBinding(@NonNull LinearLayout rootView, @NonNull app.home.LessonTitleBar titleBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
      this.rootView = rootView;
      this.titleBar = titleBar;
      this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WithdrawalActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawalActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // The unattached inflate keeps the returned root as the layout's own LinearLayout.
      View root = inflater.inflate(R.layout.reward_withdrawal_activity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WithdrawalActivityBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // title_bar is checked first, so if both children are missing the message names title_bar.
        id = R.id.title_bar;
        app.home.LessonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
          break missingId;
        }

        // recycler_view also appears in app_reward; each lookup is scoped to its own root.
        id = R.id.recycler_view;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // Cast to LinearLayout; any other root type throws ClassCastException here.
        return new WithdrawalActivityBinding((LinearLayout) rootView, titleBar, recyclerView);
      }
      // Reached only through a break, with id still set to the child that was not found.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** The animated reward dialog (AnimatedDialog): animated layer, pulsing image, close and skip buttons. (layout reward_dialog_animated) */
  public static final class DialogAnimatedBinding implements ViewBinding {
    /**
     * Fully qualified because FrameLayout is not among this file's imports; ImageView is imported,
     * so both spellings name the same class.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout layer;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final TextView skipButton;

    private DialogAnimatedBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout layer, @NonNull android.widget.ImageView image, @NonNull android.widget.ImageView closeButton, @NonNull TextView skipButton) {
      this.rootView = rootView;
      this.layer = layer;
      this.image = image;
      this.closeButton = closeButton;
      this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAnimatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Passing parent even while unattached lets inflate build the root's LayoutParams from its
      // XML layout_ attributes; addView below then uses them.
      View root = inflater.inflate(R.layout.reward_dialog_animated, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogAnimatedBinding bind(@NonNull View rootView) {
      // If several children are missing, the order layer, image, close_button, skip_button decides
      // which one the message names.
      int id;
      missingId: {
        id = R.id.layer;
        android.widget.FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
        if (layer == null) {
          break missingId;
        }

        id = R.id.image;
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.close_button;
        android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.skip_button;
        // skip_button must be a TextView, unlike close_button, which is an ImageView.
        TextView skipButton = ViewBindings.findChildViewById(rootView, id);
        if (skipButton == null) {
          break missingId;
        }

        // The root is cast to FrameLayout; layer is a separate FrameLayout child found by id.
        return new DialogAnimatedBinding((android.widget.FrameLayout) rootView, layer, image, closeButton, skipButton);
      }
      // getResourceName gives the package:id/entry form, for example ending in id/skip_button when
      // that view is absent.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** The help dialog of the wallet (DismissDialogFragment): a close button. (layout reward_dismiss_dialog) */
  public static final class DismissDialogBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    /**
     * Private: only bind builds it, after close_button is found.
     */
    private DismissDialogBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView closeButton) {
      this.rootView = rootView;
      this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DismissDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // The one-argument inflate passes no parent, so the root's XML layout_ attributes are not
      // turned into LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DismissDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Unattached inflate; bind receives the dialog layout's FrameLayout root.
      View root = inflater.inflate(R.layout.reward_dismiss_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DismissDialogBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // close_button is also an id in the animated dialog; lookups stay within this root's tree.
        id = R.id.close_button;
        android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        // With its single child present, bind returns at once; otherwise the throw names
        // close_button.
        return new DismissDialogBinding((android.widget.FrameLayout) rootView, closeButton);
      }
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** The list guide's component view (ConstraintPageItem). (layout reward_guide_constraint_item) */
  public static final class ConstraintItemBinding implements ViewBinding {
    /**
     * Holds only the root; this binding exposes no child ids.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private ConstraintItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Same unattached inflate as the others; bind then only wraps the root.
      View root = inflater.inflate(R.layout.reward_guide_constraint_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View rootView) {
      // No lookup and no NullPointerException path: the only check is this cast, which throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ConstraintItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
  }

  /** The balance guide's tip (LinearPageItem). (layout reward_guide_tip) */
  public static final class GuideTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * tip_text is also an id in app_reward; each binding searches only its own tree.
     */
    @NonNull
    public final TextView tipText;

    private GuideTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText) {
      this.rootView = rootView;
      this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static GuideTipBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflated unattached, so bind gets the tip's LinearLayout root.
      View root = inflater.inflate(R.layout.reward_guide_tip, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static GuideTipBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Only one lookup: a layout without tip_text throws with that name.
        id = R.id.tip_text;
        TextView tipText = ViewBindings.findChildViewById(rootView, id);
        if (tipText == null) {
          break missingId;
        }

        // Cast to LinearLayout, the root type this tip layout must have.
        return new GuideTipBinding((LinearLayout) rootView, tipText);
      }
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** One withdrawal record row (layout reward_withdrawal_item). */
  public static final class WithdrawalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * Private: built only by bind once amountText, timeText and statusText are all found.
     */
    private WithdrawalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
        @NonNull TextView timeText, @NonNull TextView statusText) {
      this.rootView = rootView;
      this.amountText = amountText;
      this.timeText = timeText;
      this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WithdrawalItemBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent given, the row root's XML layout_ attributes are not applied as
      // LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawalItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Unattached inflate, so a RecyclerView can attach the returned row itself.
      View root = inflater.inflate(R.layout.reward_withdrawal_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WithdrawalItemBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The ids here are camelCase (amountText), unlike the snake_case ids of the other
        // bindings, so the XML must use these exact names.
        id = R.id.amountText;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
          break missingId;
        }
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
          break missingId;
        }
        // If timeText and statusText are both missing, timeText is reported, because it is checked
        // first.
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }
        return new WithdrawalItemBinding((LinearLayout) rootView, amountText, timeText, statusText);
      }
      // Reached only through a break; the local missingId shares the label's name, which Java
      // allows because labels and variables live in separate namespaces.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  /** Layout wallet_v2_item. */
  public static final class WalletV2ItemBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, enforced by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    private WalletV2ItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView checkIcon, @NonNull TextView statusText, @NonNull TextView valueText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.checkIcon = checkIcon;
      this.statusText = statusText;
      this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WalletV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflated unattached, so bind always gets the row layout's root, never parent.
      View root = inflater.inflate(R.layout.wallet_v2_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WalletV2ItemBinding bind(@NonNull View rootView) {
      // id tracks the current lookup. For example, if title_text is found and check_icon is
      // absent, id is left at R.id.check_icon, so the message ends with that id's name.
      int id;
      missingId: {
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // check_icon must be an ImageView; the other three children are TextViews.
        id = R.id.check_icon;
        ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
          break missingId;
        }

        id = R.id.status_text;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }

        // value_text and status_text recur in other layouts here; each binding looks only inside
        // its own root.
        id = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        // Returned only after all four lookups have succeeded, so no field is null.
        return new WalletV2ItemBinding((LinearLayout) rootView, titleText, checkIcon, statusText, valueText);
      }
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
  }
}
