/*
 * Inflates or binds the dialog for entering a name and ID card number before a bank card is bound,
 * with an agreement text and a next button. inflate builds the tree and hands it to bind. bind
 * finds the four views by id and throws, naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallezo.yixiao.aimagictools.R;

/**
 * The views of layout bind_bank_dialog, as view binding would generate them.
 */
public final class BindBankDialogBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final EditText nameInput;
  public final EditText idCardInput;
  public final TextView agreementText;
  public final TextView nextButton;

  private BindBankDialogBinding(LinearLayout rootView, EditText nameInput, EditText idCardInput,
      TextView agreementText, TextView nextButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.idCardInput = idCardInput;
    this.agreementText = agreementText;
    this.nextButton = nextButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to inflate only for its layout parameters, then adds the view when
   * attachToParent is true; in that case parent must be non-null or addView throws
   * NullPointerException.
   */
  public static BindBankDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_bank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BindBankDialogBinding bind(View rootView) {
    int[] ids = {R.id.name_input, R.id.id_card_input, R.id.agreement_text, R.id.next_button};
    // Views stay untyped here and are cast at construction, so a wrong view class throws
    // ClassCastException only after all four ids were found.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Index order follows ids: 0 name_input, 1 id_card_input, 2 agreement_text, 3 next_button.
    return new BindBankDialogBinding((LinearLayout) rootView, (EditText) views[0], (EditText) views[1],
        (TextView) views[2], (TextView) views[3]);
  }
}
