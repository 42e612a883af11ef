/*
 * ConstraintLayout helper that copies its own visibility and elevation onto the views it
 * references in the parent layout. init reads from the layout attributes which of the two features
 * are on, and applyLayoutFeatures then runs on attach and again after each setVisibility or
 * setElevation call. Nothing happens unless the parent is a ConstraintLayout.
 */
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Styleables;

/**
 * 视图同步帮助类，用于同步视图层次中的视觉属性
 */
public abstract class ViewSyncHelper extends ConstraintHelper {
    
    public boolean applyVisibility;
    public boolean applyElevation;
    
    protected ViewSyncHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.LAYOUT_HELPER);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                // Only the presence of these two attribute indices is checked, not their values,
                // so even a false value turns the feature on.
                if (attr == 6) applyVisibility = true;
                else if (attr == 13) applyElevation = true;
            }
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLayoutFeatures();
    }

    /**
     * Applies the visibility and elevation features to the referenced views again, as on attach.
     */
    public void applyLayoutFeatures() {
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout parentLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                
                for (int i = 0; i < mCount; i++) {
                    View view = parentLayout.getViewById(mIds[i]);
                    // Referenced ids with no view in the parent are skipped.
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to translationZ rather than set, so each call adds it
                        // again: elevation 4 applied on attach and again after setElevation(4)
                        // leaves each view 8 higher.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }
}
