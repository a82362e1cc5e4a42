package app.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Walks view trees. */
public class ViewHelper {

    /** Every view below the group, at any depth. */
    public static ArrayList<View> getAllChild(ViewGroup viewGroup) {
        // The walk is depth-first, so each group comes right before its own children, and the
        // recursion is as deep as the tree.
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup) {
                views.addAll(getAllChild((ViewGroup) child));
            }
        }
        return views;
    }
}
