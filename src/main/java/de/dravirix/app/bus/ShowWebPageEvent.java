/*
 * Immutable bus event that asks for a web page to be shown, with a URL, an optional title, and
 * flags for opening in a Chrome tab and for adding a return URL. The two short constructors leave
 * both flags false and the update-sequence URL null. The one exception is the Boolean constructor,
 * which sets the tab flag. getEventInfo reports only the tab flag. toString gives the fuller dump.
 */
package de.dravirix.app.bus;

public class ShowWebPageEvent implements RxBus.Event {

    private final String webUrl;
    private final String title;
    private final boolean openInChromeTab;
    private final boolean addReturnUrl;
    private final String updateSequenceUrl;

    /**
     * The page opens outside a Chrome tab, gets no return URL and has no update-sequence URL.
     */
    public ShowWebPageEvent(String webUrl, String title) {
        this.webUrl = webUrl;
        this.title = title;
        this.openInChromeTab = false;
        addReturnUrl = false;
        updateSequenceUrl = null;
    }

    /**
     * The boxed Boolean is unboxed here. Passing null therefore throws a NullPointerException
     * rather than defaulting to false.
     */
    public ShowWebPageEvent(String webUrl, Boolean openInChromeTab) {
        this.webUrl = webUrl;
        this.title = null;
        this.openInChromeTab = openInChromeTab;
        addReturnUrl = false;
        updateSequenceUrl = null;
    }

    public ShowWebPageEvent(String webUrl, String title, boolean openInChromeTab, boolean addReturnUrl, String updateSequenceUrl) {
        this.webUrl = webUrl;
        this.title = title;
        this.openInChromeTab = openInChromeTab;
        this.addReturnUrl = addReturnUrl;
        this.updateSequenceUrl = updateSequenceUrl;
    }

    public String getUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateSequenceUrl() {
        return updateSequenceUrl;
    }

    public boolean isOpenInChromeTab() {
        return openInChromeTab;
    }

    public boolean isAddReturnUrl() {
        return addReturnUrl;
    }

    @Override
    public String getEventInfo() {
        // Only the class name and the tab flag appear, so log lines built from this omit the URL.
        return getClass().getSimpleName() + ": openChromeTab :" + openInChromeTab;
    }

    @Override
    public String toString() {
        // This lists the URL, title, tab flag and update-sequence URL, with null values printed as
        // "null".
        return "ShowWebPageEvent{" +
                "webUrl='" + webUrl + '\'' +
                ", title='" + title + '\'' +
                ", openChromeTab=" + openInChromeTab +
                ", updateSequenceUrl=" + updateSequenceUrl +
                '}';
    }
}
