package de.dravirix.app.bus;

/** An item of a list was chosen or changed: its kind, its id and whether it is selected. */
public class ItemChangedEvent implements RxBus.Event {

    /**
     * The kinds of list an event can come from; a new kind of list needs its own constant here.
     */
    public enum ItemType {
        Spinner,
        DataSelectAllItems
    }

    private final ItemType itemType;
    private final long id;
    private final boolean selected;

    public ItemChangedEvent(ItemType itemType, long id, boolean selected) {
        this.itemType = itemType;
        this.id = id;
        this.selected = selected;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + " " + itemType + ", id " + id + ", selected " + selected;
    }
}
