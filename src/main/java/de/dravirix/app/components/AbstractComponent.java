package de.dravirix.app.components;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the components: keeps the section, the parent and the child components, makes the view
 * on first use and passes the screen's life on to the children. A subclass makes and fills the
 * view.
 */
public abstract class AbstractComponent implements Component {

    protected final Context context;
    protected final Component parent;
    protected final RxBus bus;
    protected final DeviceInfo deviceInfo;
    protected final List<Component> children = new ArrayList<>();
    protected Section section;
    private View view;
    private boolean resumed;

    protected AbstractComponent(Context context, Section section, Component parent, RxBus bus, DeviceInfo deviceInfo) {
        this.context = context;
        this.section = section;
        this.parent = parent;
        this.bus = bus;
        this.deviceInfo = deviceInfo;
    }

    protected abstract View createView();

    @Override
    public View getView() {
        // The view is built on first use and filled at once; onDestroy drops it, so a later call
        // builds it again.
        if (view == null) {
            view = createView();
            updateView();
        }
        return view;
    }

    @Override
    public boolean hasView() {
        return view != null;
    }

    @Override
    public Component findComponentById(String id) {
        // Depth first: this section, then each child in order. The first match wins, null when
        // there is none; id must not be null.
        if (id.equals(section.getId())) {
            return this;
        }
        for (Component child : children) {
            Component found = child.findComponentById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void update(Section section) {
        // Only the section is swapped here; the view keeps its content until updateView runs.
        this.section = section;
    }

    /** The components here show no tooltips. */
    @Override
    public void checkForTooltip() {
    }

    /** Shown unless the section's style says "display": false. */
    @Override
    public boolean display() {
        return Type.asBool(section.getStyle().getStyle("display", deviceInfo), true);
    }

    /** Hands the section's "start" action, where it has one, to the bus. */
    @Override
    public void executeStartAction() {
        Action start = section.getAction("start");
        if (start != null) {
            bus.post(new ActionEvent(start, this));
        }
    }

    @Override
    public void onResume() {
        // Children follow the parent's state in list order.
        resumed = true;
        for (Component child : children) {
            child.onResume();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        for (Component child : children) {
            child.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Children are destroyed before the list is cleared and the view dropped. The list stays
        // empty until a subclass adds new children.
        for (Component child : children) {
            child.onDestroy();
        }
        children.clear();
        view = null;
    }

    @Override
    public boolean isResumed() {
        return resumed;
    }
}
