package de.dravirix.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A section of the server-driven pages as the server sends it: its id and name, the template that
 * names its kind, its data model, its style, its actions by name ("click", ...) and its child
 * sections.
 */
public class Section {

    private String id;
    private String name;
    private String template;
    private Map<String, Object> model;
    private Map<String, Object> style;
    private Map<String, Action> actions;
    private List<Section> sections;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTemplate() {
        return template;
    }

    public Map<String, Object> getModel() {
        return model;
    }

    public Style getStyle() {
        // A new wrapper each call; a section without style still gives one, whose keys all read
        // null.
        return new Style(style);
    }

    /** The action of that name, or null when the section has none. */
    public Action getAction(String actionName) {
        return actions == null ? null : actions.get(actionName);
    }

    public List<Section> getSections() {
        // The empty list is not kept, so adding to it leaves the section without children.
        return sections == null ? new ArrayList<>() : sections;
    }

    /**
     * Gives this section and all below it new ids, the prefix followed by the next number of the
     * counter, so that a copy of a section stands beside the original with ids of its own.
     */
    public void reNumberWithCounterSectionId(AtomicInteger counter, String prefix) {
        // Depth first, parent before children: counter at 5, prefix "c", one child with one child
        // gives c5, c6, c7.
        id = prefix + counter.getAndIncrement();
        for (Section section : getSections()) {
            section.reNumberWithCounterSectionId(counter, prefix);
        }
    }

    public String toStringShort() {
        return "Section{id=" + id + ", name=" + name + ", template=" + template + "}";
    }
}
