/*
 * Immutable bus event that asks for the basket page, carrying an optional web URL, title,
 * update-sequence URL and a type string. The type is never null: every constructor falls back to
 * the checkout type when none, or a null one, is given. getEventInfo folds all four values into
 * one readable line.
 */
package de.dravirix.app.bus;

public class ShowBasketEvent implements RxBus.Event {

    public static final String BASKET_EVENT_FANREPORT = "fanreport";
    public static final String BASKET_EVENT_CHECKOUT = "basket";
    public static final String BASKET_EVENT_CUSTOMER_DATA = "customerData";

    private final String webUrl;
    private final String title;
    private final String updateSequenceUrl;
    private final String type;

    /**
     * All three strings stay null, so receivers must handle a missing URL.
     */
    public ShowBasketEvent() {
        this.webUrl = null;
        this.title = null;
        this.updateSequenceUrl = null;
        type = BASKET_EVENT_CHECKOUT;
    }

    public ShowBasketEvent(String webUrl) {
        this.webUrl = webUrl;
        this.title = null;
        this.updateSequenceUrl = null;
        type = BASKET_EVENT_CHECKOUT;
    }

    public ShowBasketEvent(String webUrl, String title, String type, String updateSequenceUrl) {
        this.webUrl = webUrl;
        this.title = title;
        this.updateSequenceUrl = updateSequenceUrl;
        // Only a null type is replaced. For example, new ShowBasketEvent(u, t, null, s).getType()
        // returns "basket", while an empty string is kept as is.
        if (type == null) {
            this.type = BASKET_EVENT_CHECKOUT;
        } else {
            this.type = type;
        }
    }

    public String getUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdateSequenceUrl() {
        return updateSequenceUrl;
    }

    @Override
    public String getEventInfo() {
        // String concatenation prints null fields as the text "null" instead of failing.
        return getClass().getSimpleName() + ", url :" + webUrl + ", title :" + title + ", type :" + type + ", updateSequenceUrl :" + updateSequenceUrl;
    }
}
