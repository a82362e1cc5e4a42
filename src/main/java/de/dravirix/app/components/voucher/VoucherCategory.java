package de.dravirix.app.components.voucher;

import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A category of voucher images: its name, its cover image and its images. */
public class VoucherCategory {

    public String localizedName;
    public String coverImageUrl;
    public List<VoucherImages> images;

    /**
     * The categories of the config's "categories" list ({"localizedName", "coverImageUrl",
     * "images"} each); an empty list when there is none.
     */
    public static List<VoucherCategory> parseFromMap(Map<String, Object> configMap) {
        List<VoucherCategory> categories = new ArrayList<>();
        List entries = Type.asList(configMap.get("categories"));
        // When Type.asList gives null, the result is an empty list.
        if (entries != null) {
            for (Object entry : entries) {
                // Each entry must be a map: any other entry throws ClassCastException, and a null
                // entry throws NullPointerException, which ends the whole parse.
                Map<String, Object> categoryMap = (Map<String, Object>) entry;
                VoucherCategory category = new VoucherCategory();
                category.localizedName = Type.asString(categoryMap.get("localizedName"));
                category.coverImageUrl = Type.asString(categoryMap.get("coverImageUrl"));
                // The images are read by the same rules, from the category's "images".
                category.images = VoucherImages.parseFromMap("images", categoryMap);
                categories.add(category);
            }
        }
        return categories;
    }

    @Override
    public String toString() {
        return "VoucherCategory{" + localizedName + ", images=" + images + "}";
    }
}
