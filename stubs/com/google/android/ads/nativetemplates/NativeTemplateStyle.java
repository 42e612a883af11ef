// Stand-in for the native ad templates (com.google.android.ads.nativetemplates, not a served
// package): a frame that shows the ad it is given as a plain label.
package com.google.android.ads.nativetemplates;

/**
 * Has no Builder or colors, unlike the templates' class.
 */
public class NativeTemplateStyle {
}
