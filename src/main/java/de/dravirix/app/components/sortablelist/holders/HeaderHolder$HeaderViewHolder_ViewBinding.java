/*
 * Connects a HeaderViewHolder's title, spinner and edit-mode button fields to their views by
 * resource ID. Any missing view makes the constructor fail. unbind nulls all three fields and may
 * run only once; a second call throws IllegalStateException.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.dravirix.app.R;

public class HeaderHolder$HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderHolder.HeaderViewHolder target;

  public HeaderHolder$HeaderViewHolder_ViewBinding(HeaderHolder.HeaderViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.sortable_item_header_text, "field 'mTitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sortable_item_spinner, "field 'spinner'", Spinner.class);
    // The edit-mode button is looked up and typed as a plain TextView.
    target.editModeButton = Utils.findRequiredViewAsType(source, R.id.edit_mode_button, "field 'editModeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderHolder.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.spinner = null;
    target.editModeButton = null;
  }
}
