package de.dravirix.app.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Helpers for the HTML texts that the app's web views show. */
@Singleton
public class HtmlUtils {

    @Inject
    public HtmlUtils() {
    }

    /** An Android colour (ARGB) as CSS hex digits in RGBA order, e.g. 0xFF1A1F36 as "1a1f36ff". */
    public String colorIntToRGBA(int color) {
        // Padded to eight hex digits. For example, 0x800000FF (half-transparent blue) gives
        // "0000ff80".
        return String.format("%06x%02x", color & 0xFFFFFF, (color >>> 24) & 0xFF);
    }

    /** The HTML as a page whose body has the given CSS declarations as its style; null entries are left out. */
    public String getHtmlWithModifiedBody(String[] bodyCss, String html) {
        StringBuilder style = new StringBuilder();
        // bodyCss must not be null. For example, {"margin: 0", null, "color: red"} gives the style
        // "margin: 0; color: red;".
        for (String declaration : bodyCss) {
            if (declaration != null) {
                style.append(declaration).append("; ");
            }
        }
        // html is inserted unescaped. The declarations must not contain a double quote, because
        // the style attribute is double-quoted.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
                + "<body style=\"" + style.toString().trim() + "\">" + html + "</body></html>";
    }
}
