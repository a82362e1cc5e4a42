package de.dravirix.app.components.voucher;

import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An image of the voucher designer, by its id. */
public class VoucherImages {

    public String id;

    /** The images of the list under the key ({"id": ...} each); an empty list when there is none. */
    public static List<VoucherImages> parseFromMap(String key, Map<String, Object> map) {
        List<VoucherImages> images = new ArrayList<>();
        List entries = Type.asList(map.get(key));
        if (entries != null) {
            for (Object entry : entries) {
                VoucherImages image = new VoucherImages();
                // Each entry must be a map; anything else throws and ends the whole parse, and a
                // null entry throws NullPointerException.
                image.id = Type.asString(((Map) entry).get("id"));
                images.add(image);
            }
        }
        return images;
    }

    @Override
    public String toString() {
        return "VoucherImages{id=" + id + "}";
    }
}
