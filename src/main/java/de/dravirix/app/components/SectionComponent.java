package de.dravirix.app.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dravirix.app.Component;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Type;

/**
 * The component of a section: the text of its model ("text") above the components of its child
 * sections, one below the other.
 */
public class SectionComponent extends AbstractComponent {

    private final ComponentFactory componentFactory;
    private LinearLayout layout;
    private TextView textView;

    public SectionComponent(Context context, Section section, Component parent, ComponentFactory componentFactory,
                            RxBus bus, DeviceInfo deviceInfo) {
        super(context, section, parent, bus, deviceInfo);
        this.componentFactory = componentFactory;
        // Children exist from construction, before any view, so findComponentById and onResume
        // reach them early.
        buildChildren();
    }

    @Override
    public void update(Section section) {
        super.update(section);
        // Old children are destroyed at once, but the layout shows their views until updateView
        // runs.
        buildChildren();
    }

    /** The components of the child sections, in place of those of the last section. */
    private void buildChildren() {
        for (Component child : children) {
            child.onDestroy();
        }
        children.clear();
        for (Section childSection : section.getSections()) {
            children.add(componentFactory.build(context, childSection, this));
        }
    }

    @Override
    protected View createView() {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        layout.addView(textView);
        return layout;
    }

    /** Shows the section's text above the views of the child components. */
    @Override
    public void updateView() {
        // Before getView has built the layout there is nothing to fill; getView calls this right
        // after createView.
        if (layout == null) {
            return;
        }
        // With no model, or no "text" in it, the text is null and the text view is hidden.
        String text = section.getModel() == null ? null : Type.asString(section.getModel().get("text"));
        textView.setText(text);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // Keeps the text view at index 0 and removes every view after it; with only the text view
        // this removes zero views.
        layout.removeViews(1, layout.getChildCount() - 1);
        for (Component child : children) {
            // getView builds each child's view on its first use.
            layout.addView(child.getView());
        }
    }
}
