/*
 * Maps an animation style name onto Android window transitions and launch options so that an
 * activity's opening, enter and finish animations match. startActivityWithAnimation takes the name
 * from its caller and builds the options bundle for startActivityForResult. prepareTransition and
 * finishAnimation instead work the name out from the section through getAnimationName, then set
 * the window's enter transition or override the exit animation. A name that matches none of the
 * ANIMATION_ constants, including "default", gets the right-in slide. The injected DeviceInfo is
 * passed to every section style lookup.
 */
package de.dravirix.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.GravityCompat;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.activities.DialogActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;

import javax.inject.Inject;

public class AnimationHelper
{
    private static final String TAG = AnimationHelper.class.getSimpleName();

    public static final String ANIMATION_SCALE_UP = "scale-up";
    public static final String ANIMATION_SPREAD_OUT = "spread-out";
    public static final String ANIMATION_SLIDE_UP = "slide-up";
    public static final String ANIMATION_RIGHT_TO_LEFT = "right-left";
    public static final String ANIMATION_SHARE_ELEMENT = "share-element";

    public static final int ANIMATION_DURATION = 300; // milliseconds

    public static final String STYLE_SPECIAL_ABILTITY = "specialAdd";
    public static final String STYLE_ANIMATION = "animation";
    public static final String STYLE_ANIMATION_START = "animationStart";
    public static final String STYLE_ANIMATION_END = "animationEnd";

    /**
     * Set by the constructor's inject call; the style lookups in getAnimationName,
     * getAnimationStart and getAnimationEnd all pass it on.
     */
    @Inject DeviceInfo deviceInfo;

    public AnimationHelper()
    {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * animation must not be null, since a switch on a null String throws NullPointerException.
     * reqCode is handed unchanged to startActivityForResult.
     */
    public void startActivityWithAnimation(Activity activity, View view, Intent intent, Component cmp, int reqCode, String animation, String element)
    {
        // Only spread-out keeps this empty bundle, so it launches with no custom options.
        Bundle opt = new Bundle();
        switch(animation)
        {
            case ANIMATION_SCALE_UP:
                if(view != null)
                {
                    // The new activity grows out of the view's own bounds: origin 0,0 relative to
                    // the view, sized to its current width and height.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                    opt = options.toBundle();
                }
                else
                {
                    // With no view to scale from, this falls back to the right-in slide while the
                    // calling activity holds still.
                    opt = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.right_in, R.anim.hold).toBundle();
                }
                break;
            case ANIMATION_SLIDE_UP:
                opt = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_up_dialog, R.anim.hold).toBundle();
                break;
            case ANIMATION_SPREAD_OUT:
               // Spread-out builds no options and only flags the intent, leaving the transition to
               // the activity that is started.
               intent.putExtra("overridePendingTransition", true);

                if (element != null && cmp != null)
                {
                    cmp.getView();
                }

                break;
            case ANIMATION_RIGHT_TO_LEFT:
                opt = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.right_in, R.anim.hold).toBundle();
                break;
            default:
                opt = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.right_in, R.anim.hold).toBundle();
                break;
        }
        ActivityCompat.startActivityForResult(activity, intent, reqCode, opt);
    }

    /**
     * Call this on the activity being entered, before its content transitions; the name comes from
     * getAnimationName for the same section.
     */
    public void prepareTransition(Activity activity, Section section)
    {
        switch(getAnimationName(activity, section))
        {
            case ANIMATION_RIGHT_TO_LEFT:
                activity.getWindow().setEnterTransition(getEndSlide(activity));
                break;
            case ANIMATION_SCALE_UP:
                activity.getWindow().setEnterTransition(new Explode().setDuration(ANIMATION_DURATION));
                break;
            case ANIMATION_SLIDE_UP:
                activity.getWindow().setEnterTransition(new Slide(Gravity.BOTTOM).setDuration(ANIMATION_DURATION));
                break;
            // Spread-out sets no enter transition, so the window keeps whatever it already has.
            case ANIMATION_SPREAD_OUT:
                break;
            default:
                activity.getWindow().setEnterTransition(getEndSlide(activity));
        }
    }

    private Slide getEndSlide(Activity activity)
    {
        // END is resolved against the layout direction. In a right-to-left layout it becomes LEFT,
        // so the slide comes from the left; otherwise it comes from the right.
        Slide slide = new Slide(GravityCompat.getAbsoluteGravity(Gravity.END, activity.getResources().getConfiguration().getLayoutDirection()));
        slide.setDuration(ANIMATION_DURATION);
        return slide;
    }

    /**
     * Checks in order: a null section gives "default". Inside a DialogActivity, a template
     * starting with "dialog page" or "seatmap handson page" forces right-left whatever the style
     * says. Otherwise the section style's "animation" value is used, with "default" as the
     * fallback passed to Type.asString.
     */
    public String getAnimationName(Activity activity, Section section)
    {
        if(section == null)
        {
            return "default";
        }

        if(activity instanceof DialogActivity && section != null)
        {
            String template = section.getTemplate();
            if(template != null && template.startsWith("dialog page"))
            {
                return ANIMATION_RIGHT_TO_LEFT;
            }else if(template != null && template.startsWith("seatmap handson page"))
            {
                return ANIMATION_RIGHT_TO_LEFT;
            }
        }
        if(section == null)
        {
            return AnimationHelper.ANIMATION_SLIDE_UP;
        }

        // section.getStyle() is dereferenced directly, so a section reaching this line needs a
        // style.
        Object animation = section.getStyle().getStyle(AnimationHelper.STYLE_ANIMATION, deviceInfo);

        return Compat.requireNonNull(Type.asString(animation, "default"));
    }

    /**
     * Returns null for a null section, or when the "animationStart" style value does not come back
     * from Type.asString as a String.
     */
    public String getAnimationStart(Section section)
    {
        String animation = null;

        if(section == null)
        {
            return animation;
        }

        Object anim = section.getStyle().getStyle(AnimationHelper.STYLE_ANIMATION_START, deviceInfo);
        Object st = Type.asString(anim);
        // Only a String result is kept; anything else leaves the null default.
        if(st != null && st instanceof String)
        {
            animation = (String)st;
        }

        return animation;
    }

    /**
     * Works like getAnimationStart but reads the "animationEnd" style key.
     */
    public String getAnimationEnd(Section section)
    {
        String animation = null;

        if(section == null)
        {
            return animation;
        }

        Object anim = section.getStyle().getStyle(AnimationHelper.STYLE_ANIMATION_END, deviceInfo);
        Object st = Type.asString(anim);
        if(st != null && st instanceof String)
        {
            animation = (String)st;
        }

        return animation;
    }

    /**
     * overridePendingTransition only takes effect right after finish() or startActivity, so call
     * this directly after finishing the activity.
     */
    public void finishAnimation(Activity activity, Section section)
    {
        switch(getAnimationName(activity, section))
        {
            case ANIMATION_RIGHT_TO_LEFT:
                activity.overridePendingTransition(R.anim.hold, R.anim.right_out);
                break;
            case ANIMATION_SCALE_UP:
            // Scale-up and slide-up both leave by sliding down, while the activity underneath
            // holds.
            case ANIMATION_SLIDE_UP:
                activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
                break;
            case ANIMATION_SPREAD_OUT:
                // Spread-out cross-fades using the platform's fade animations instead of the app's
                // own.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                activity.overridePendingTransition(R.anim.hold, R.anim.right_out);
                break;
        }
    }
}
