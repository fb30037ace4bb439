package app.button.ripple;

import android.content.res.ColorStateList;

import com.google.android.material.ripple.RippleUtils;

/**
 * Turns a button's ripple color into the color list a RippleDrawable takes.
 */
public final class RippleColors {
  public static ColorStateList toRippleColor(ColorStateList rippleColor) {
    return RippleUtils.convertToRippleDrawableColor(rippleColor);
  }

  private RippleColors() {}
}
