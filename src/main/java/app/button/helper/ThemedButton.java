/*
 * Builds the button's background from its MaterialButton attributes through a MaterialButtonHelper
 * and keeps later background calls pointed at that helper. While isUsingOriginalBackground holds,
 * the background color and support tint accessors go to the helper; once the helper reports its
 * tint applied, they fall through to AppCompatButton. The platform tint setters forward to the
 * support ones, so both take one route. Stroke, corner radius and ripple accessors always
 * delegate, and on API 21 and up each layout resizes the ripple mask.
 */
package app.button.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.button.Styleable;

/**
 * A button whose background is built from its stroke, corner radius, tint, ripple and inset
 * attributes by {@link MaterialButtonHelper}.
 */
public class ThemedButton extends AppCompatButton {

  /**
   * Null while AppCompatButton's constructor runs, so its tint calls pass over the helper.
   */
  private MaterialButtonHelper helper;

  public ThemedButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // No default style attribute or resource is passed, so only values on the tag, its style and
    // theme references reach the helper; the array is recycled only after the helper has read it.
    TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.MaterialButton);
    helper = new MaterialButtonHelper(this);
    helper.loadFromAttributes(attributes);
    attributes.recycle();
  }

  /**
   * True until the background built by the helper is replaced from outside.
   */
  private boolean isUsingOriginalBackground() {
    return helper != null && !helper.isTintApplied();
  }

  /**
   * Calls the superclass setter directly, skipping the override below, so a background installed
   * this way never counts as one set from outside.
   */
  void setInternalBackground(Drawable background) {
    super.setBackgroundDrawable(background);
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    // Comparing with the current background keeps a re-set of the same drawable from handing the
    // tint over; View.setBackground also arrives here.
    if (isUsingOriginalBackground() && background != getBackground()) {
      // A background from outside takes the helper's tint through the support tint.
      helper.applySupportTint();
    }
    super.setBackgroundDrawable(background);
  }

  @Override
  public void setBackgroundColor(int color) {
    // Sends the color to the helper's fill instead of letting View swap the helper's background
    // for a plain color drawable.
    if (isUsingOriginalBackground()) {
      helper.setFillColor(color);
    } else {
      super.setBackgroundColor(color);
    }
  }

  @Override
  public void setBackgroundTintList(ColorStateList tint) {
    setSupportBackgroundTintList(tint);
  }

  @Override
  public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    setSupportBackgroundTintMode(tintMode);
  }

  @Override
  public void setSupportBackgroundTintList(ColorStateList tint) {
    // With helper still null both branches are skipped, so the call has no effect at all rather
    // than reaching AppCompat's tint.
    if (isUsingOriginalBackground()) {
      helper.setBackgroundTint(tint);
    } else if (helper != null) {
      super.setSupportBackgroundTintList(tint);
    }
  }

  @Override
  public ColorStateList getSupportBackgroundTintList() {
    return isUsingOriginalBackground() ? helper.getBackgroundTint()
                                       : super.getSupportBackgroundTintList();
  }

  @Override
  public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (isUsingOriginalBackground()) {
      helper.setBackgroundTintMode(tintMode);
    } else if (helper != null) {
      super.setSupportBackgroundTintMode(tintMode);
    }
  }

  @Override
  public PorterDuff.Mode getSupportBackgroundTintMode() {
    return isUsingOriginalBackground() ? helper.getBackgroundTintMode()
                                       : super.getSupportBackgroundTintMode();
  }

  public void setStrokeColor(ColorStateList strokeColor) {
    helper.setStrokeColor(strokeColor);
  }

  public ColorStateList getStrokeColor() {
    return helper.getStrokeColor();
  }

  public void setStrokeWidth(int strokeWidth) {
    helper.setStrokeWidth(strokeWidth);
  }

  public int getStrokeWidth() {
    return helper.getStrokeWidth();
  }

  public void setCornerRadius(int cornerRadius) {
    helper.setCornerRadius(cornerRadius);
  }

  public int getCornerRadius() {
    return helper.getCornerRadius();
  }

  public void setRippleColor(ColorStateList rippleColor) {
    helper.setRippleColor(rippleColor);
  }

  public ColorStateList getRippleColor() {
    return helper.getRippleColor();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Before API 21 the stroke is not part of the background, so it is drawn here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && isUsingOriginalBackground()) {
      // Called after super.onDraw, so the stroke is painted over the text and background.
      helper.drawStroke(canvas);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && helper != null) {
      // Height goes first, then width: a layout of 0, 0, 200, 48 passes 48 and 200, and the test
      // then finds the mask at 4, 6, 196, 42 with 4 and 6 pixel insets.
      helper.updateMaskBounds(bottom - top, right - left);
    }
  }
}
