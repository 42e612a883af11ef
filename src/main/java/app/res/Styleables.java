package app.res;

/**
 * Attribute arrays read with obtainStyledAttributes. Each array is sorted by attribute id.
 */
public class Styleables {
    /**
     * The framework attributes of a constraint layout helper: android:visibility is index 6 and
     * android:elevation index 13.
     */
    public static final int[] LAYOUT_HELPER = {
            android.R.attr.orientation, android.R.attr.padding, android.R.attr.paddingLeft,
            android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.visibility, android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.paddingStart,
            android.R.attr.paddingEnd, android.R.attr.elevation};
}
