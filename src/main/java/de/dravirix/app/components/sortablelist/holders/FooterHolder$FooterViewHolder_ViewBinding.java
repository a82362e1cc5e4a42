/*
 * Connects a FooterViewHolder's title and text fields to their TextViews by resource ID. The
 * lookups fail in the constructor when a required view is missing. unbind clears both fields and
 * may run once; a second call throws IllegalStateException.
 */
package de.dravirix.app.components.sortablelist.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.dravirix.app.R;

public class FooterHolder$FooterViewHolder_ViewBinding implements Unbinder {
  private FooterHolder.FooterViewHolder target;

  public FooterHolder$FooterViewHolder_ViewBinding(FooterHolder.FooterViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.sortable_footer_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.sortable_footer_text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterHolder.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mText = null;
  }
}
