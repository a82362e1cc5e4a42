/*
 * Holds voucher screen settings read from a string-keyed map, and lets callers move a category
 * image to the front of the initial slider list. parsFromMap fills the public fields. When slider
 * images exist, it puts a built category first whose image list is the same object as
 * initialSliders, so later changes made by addImage2InitialSliders show in that category too. A
 * missing map, a wrong value type or a failed colour parse is logged and yields null.
 */
package de.dravirix.app.components.voucher;

import android.graphics.Color;

import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.List;
import java.util.Map;

public class VoucherConfig {
    private static String TAG = "VoucherConfig";

    public String mostPopularCategoryCoverImageUrl;
    public List<VoucherImages> initialSliders;
    public List<VoucherCategory> categories;
    public String characterWhiteList;
    public String ticketHeaderLogoImageUrl;
    public int ticketHeaderColor;
    public String defaultText;
    public boolean editable;
    public int maxLength;
    public boolean visible;

    public VoucherConfig() {
    }

    /**
     * Looks up the image whose id matches internalId in every category's images, then puts it at
     * index 0 of initialSliders. Needs categories, initialSliders and internalId to be non-null.
     * Returns null and leaves the list untouched when no category holds that id.
     */
    public VoucherImages  addImage2InitialSliders(String internalId) {
        VoucherImages retImage = null;
        VoucherImages existingRetImage = null;

        for(VoucherCategory outerCat: categories) {
            if(outerCat.equals(initialSliders)) {
                continue;
            }
            // The break leaves only this inner loop, so the outer scan goes on, and a match in a
            // later category replaces an earlier one.
            for(VoucherImages innerImage: outerCat.images) {
                if(internalId.equals(innerImage.id)) {
                    retImage = innerImage;
                   break;
                }
            }
        }

        // Removing any entry with the same id first keeps one slider per id, even when it is a
        // different object from the matched image.
        if (retImage != null) {
            //check if new image already exists
            for(VoucherImages origImages: initialSliders) {
                if(internalId.equals(origImages.id)) {
                    existingRetImage = origImages;
                    break;
                }
            }

            //remove the existing entry with the same id
            if(null != existingRetImage) {
                initialSliders.remove(existingRetImage);
            }

            // For example, with sliders [A, B] and B's id requested, B is dropped and re-added,
            // giving [B, A].
            if (initialSliders.contains(retImage)) {
                //move to front
                initialSliders.remove(retImage);
                initialSliders.add(0, retImage);
            } else {
                // add at first place
                initialSliders.add(0, retImage);
            }
        }

        return retImage;
    }

    /**
     * Returns null for a null or empty map, or when any step below throws.
     */
    public static VoucherConfig parsFromMap(Map<String, Object> configMap, String mostPopularCategoryName) {
            if (null==configMap || configMap.isEmpty()) {
                Log.e(TAG, "No Map");
                return null;
            }

            VoucherConfig voucherConf = new VoucherConfig();

            try {
                voucherConf.initialSliders = VoucherImages.parseFromMap("initialSliderImages", configMap);
                // Read before addMostWantedCategorie runs, since that method copies this URL into
                // the category it builds.
                voucherConf.mostPopularCategoryCoverImageUrl = (String) configMap.get("mostPopularCategoryCoverImageUrl");

                voucherConf.categories = VoucherCategory.parseFromMap(configMap);
                // The built category is only added when sliders were parsed and are not empty.
                if (null != voucherConf.initialSliders && !voucherConf.initialSliders.isEmpty()) {
                    addMostWantedCategorie(voucherConf, mostPopularCategoryName);
                }

                voucherConf.characterWhiteList = (String) configMap.get("characterWhiteList");

                String hexColor = (String) configMap.get("ticketHeaderHexColor");
                // This throws if the colour is missing or malformed. The catch below then returns
                // null.
                voucherConf.ticketHeaderColor = Color.parseColor(hexColor);

                voucherConf.ticketHeaderLogoImageUrl = (String) configMap.get("ticketHeaderLogoImageUrl");


                // A non-map value here throws ClassCastException, which the catch turns into null.
                // Without a text map, defaultText stays null, editable and visible stay false, and
                // maxLength stays 0.
                Map<String, Object> textMap = (Map<String, Object>) configMap.get("text");
                if(null != textMap) {
                    voucherConf.defaultText = Type.asString(textMap.get("defaultText"));
                    voucherConf.editable = Type.asBool(textMap.get("editable"), true);
                    voucherConf.maxLength = Type.asInt(textMap.get("maxLength"), 220);
                    voucherConf.visible = Type.asBool(textMap.get("visible"), true);
                }
            } catch (Exception e) {
                Log.e(TAG, "parse configuration", e);
                return null;
            }
            return voucherConf;
    }

    /**
     * Builds a category named by the caller and shares the slider list as its images rather than
     * copying it.
     */
    private static void addMostWantedCategorie(VoucherConfig voucherConfig, String mostWantedCategoriesName) {
        VoucherCategory initialCategory = new VoucherCategory();
        initialCategory.coverImageUrl = voucherConfig.mostPopularCategoryCoverImageUrl;
        initialCategory.localizedName = mostWantedCategoriesName;
        initialCategory.images = voucherConfig.initialSliders;
        // This needs categories to be non-null and modifiable. If it throws, the catch logs
        // the error and the parse returns null.
        voucherConfig.categories.add(0, initialCategory);
    }

    /**
     * Leaves out mostPopularCategoryCoverImageUrl, and labels the slider list
     * initialCategorieSliders.
     */
    @Override
    public String toString() {
        return "VoucherConfig{" +
                "initialCategorieSliders=" + initialSliders +
                ", categories=" + categories +
                ", characterWhiteList='" + characterWhiteList + '\'' +
                ", ticketHeaderLogoImageUrl='" + ticketHeaderLogoImageUrl + '\'' +
                ", ticketHeaderColor=" + ticketHeaderColor +
                ", defaultText='" + defaultText + '\'' +
                ", editable=" + editable +
                ", maxLength=" + maxLength +
                ", visible=" + visible +
                '}';
    }
}
