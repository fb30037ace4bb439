/*
 * Builds the button's rounded background drawables and keeps handles to them so later setters can
 * change fill, tint, stroke, ripple and corner radius in place. On API 21 and up, a tinted fill
 * shape and a stroke shape are layered inside an inset, then wrapped with a mask shape and the
 * ripple color in a ButtonBackgroundDrawable. Below API 21, a tinted fill layer and a
 * ripple-tinted overlay layer share one inset, and the outline is painted separately by drawStroke
 * using strokePaint. loadFromAttributes must run first, because until the shape fields exist the
 * setters only store their values.
 */
package app.button.helper;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import app.button.Styleable;
import app.button.resources.ResourceColors;
import app.button.ripple.RippleColors;

import com.google.android.material.internal.ViewUtils;

/**
 * Responsible dealing with all the stroke, color and shape theming for {@link ThemedButton}.
 */
class MaterialButtonHelper {

  /**
   * Chooses between the two drawable trees in every method. It is computed once per process.
   */
  private static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  /**
   * Configured in loadFromAttributes and the stroke setters, and read only by drawStroke. Its
   * color is resolved for the drawable state at the moment it is set, not at each draw.
   */
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Reused by every drawStroke call so that drawing allocates nothing.
   */
  private final Rect tempRect = new Rect();
  private final RectF tempRectF = new RectF();
  private final ThemedButton button;
  private ColorStateList backgroundTint;
  private PorterDuff.Mode backgroundTintMode;
  private ColorStateList rippleColor;
  private ColorStateList strokeColor;
  /**
   * The four insets are pixel offsets. They serve both as InsetDrawable margins and as extra
   * padding added in loadFromAttributes.
   */
  private int insetLeft;
  private int insetRight;
  private int insetTop;
  private int insetBottom;
  private int cornerRadius;
  private int strokeWidth;
  /**
   * The pre-Lollipop shapes and their wrapped drawables; they stay null on API 21 and up.
   */
  private GradientDrawable normalShape;
  private Drawable normalDrawable;
  private GradientDrawable rippleShape;
  private Drawable rippleDrawable;
  /**
   * The API 21+ shapes. Each buildLollipopBackground call replaces all three with new instances.
   */
  private GradientDrawable lollipopShape;
  private GradientDrawable strokeShape;
  private GradientDrawable maskShape;
  /**
   * Set only by applySupportTint and never cleared.
   */
  private boolean tintApplied = false;
  public MaterialButtonHelper(ThemedButton button) {
    this.button = button;
  }

  private InsetDrawable createInsetDrawable(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * Both shapes are filled white, so their tint lists decide the visible colors. The tint mode is
   * applied to the fill layer only; the ripple layer keeps its default mode.
   */
  private Drawable buildPreLollipopBackground() {
    normalShape = new GradientDrawable();
    normalShape.setCornerRadius(cornerRadius + 0.00001F);
    normalShape.setColor(Color.WHITE);
    normalDrawable = DrawableCompat.wrap(normalShape);
    DrawableCompat.setTintList(normalDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(normalDrawable, backgroundTintMode);
    }

    rippleShape = new GradientDrawable();
    rippleShape.setCornerRadius(cornerRadius + 0.00001F);
    rippleShape.setColor(Color.WHITE);
    rippleDrawable = DrawableCompat.wrap(rippleShape);
    DrawableCompat.setTintList(rippleDrawable, rippleColor);

    // Index 0 is the fill and index 1 is the ripple overlay, so the overlay draws on top.
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {normalDrawable, rippleDrawable});
    return createInsetDrawable(layerDrawable);
  }

  /**
   * updateTint must follow the assignment of lollipopShape, since it does nothing while that field
   * is null. A rebuild therefore resets the fill to white and then reapplies the stored tint. The
   * mask shape is not inset here; updateMaskBounds sizes it.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private Drawable buildLollipopBackground() {
    lollipopShape = new GradientDrawable();
    lollipopShape.setCornerRadius(cornerRadius + 0.00001F);
    lollipopShape.setColor(Color.WHITE);
    updateTint();
    strokeShape = new GradientDrawable();
    strokeShape.setCornerRadius(cornerRadius + 0.00001F);
    strokeShape.setColor(Color.TRANSPARENT);
    strokeShape.setStroke(strokeWidth, strokeColor);
    // Layer 0 is the fill and layer 1 is the stroke. getLollipopShape and getStrokeShape rely on
    // this order.
    InsetDrawable insetDrawable = createInsetDrawable(new LayerDrawable(
        new Drawable[] {lollipopShape, strokeShape}));

    maskShape = new GradientDrawable();
    maskShape.setCornerRadius(cornerRadius + 0.00001F);
    maskShape.setColor(Color.WHITE);

      return new ButtonBackgroundDrawable(RippleColors.toRippleColor(rippleColor), insetDrawable, maskShape);

  }

  /**
   * Walks the live background: ripple child 0, then the inset's drawable, then layer 0 of that.
   * Returns null below API 21 or when there is no background.
   */
  private GradientDrawable getLollipopShape() {
    if (IS_LOLLIPOP && button.getBackground() != null) {
      RippleDrawable rippleDrawable = (RippleDrawable) button.getBackground();
      return ((GradientDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0))
          .getDrawable()).getDrawable(0));
    }
    return null;
  }

  /**
   * Uses the same path as getLollipopShape but takes layer 1, the stroke shape.
   */
  private GradientDrawable getStrokeShape() {
    if (IS_LOLLIPOP && button.getBackground() != null) {
      RippleDrawable rippleDrawable = (RippleDrawable) button.getBackground();
      return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0))
          .getDrawable()).getDrawable(1);
    }
    return null;
  }

  /**
   * On API 21 and up, the whole background is rebuilt, but only once it has been built before
   * (strokeShape is not null). Below API 21, a redraw is enough because drawStroke paints the
   * outline from strokePaint.
   */
  private void updateBackground() {
    if (IS_LOLLIPOP && strokeShape != null) {
      button.setInternalBackground(buildLollipopBackground());
    } else if (!IS_LOLLIPOP) {
      button.invalidate();
    }
  }

  /**
   * Does nothing until the fill shape exists. A null mode leaves the previous mode in place.
   */
  private void updateTint() {
    if (lollipopShape != null) {
      DrawableCompat.setTintList(lollipopShape, backgroundTint);
      if (backgroundTintMode != null) {
        DrawableCompat.setTintMode(lollipopShape, backgroundTintMode);
      }
    }
  }

  int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Replaces the white base of the current fill shape. On API 21 and up, the next stroke change
   * rebuilds the background and resets this color to white.
   */
  void setFillColor(int color) {
    if (IS_LOLLIPOP && lollipopShape != null) {
      lollipopShape.setColor(color);
    } else if (!IS_LOLLIPOP && normalShape != null) {
      normalShape.setColor(color);
    }
  }

  /**
   * Takes height before width. For a 200x100 view with top and bottom insets of 6 and no side
   * insets, the bounds are (0, 6, 200, 94).
   */
  void updateMaskBounds(int height, int width) {
    if (maskShape != null) {
      maskShape.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
    }
  }

  /**
   * Compares by reference. On API 21 and up, it recolors the live ripple when the background is a
   * RippleDrawable; below API 21, it retints the overlay layer.
   */
  void setRippleColor(ColorStateList rippleColor) {
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;
      if (IS_LOLLIPOP && button.getBackground() instanceof RippleDrawable) {
        ((RippleDrawable) button.getBackground()).setColor(rippleColor);
      } else if (!IS_LOLLIPOP && rippleDrawable != null) {
        DrawableCompat.setTintList(rippleDrawable, rippleColor);
      }
    }
  }

  /**
   * Missing attributes give 0 for sizes and null for colors. A tint mode value of -1 falls back to
   * SRC_IN.
   */
  public void loadFromAttributes(TypedArray a) {
    insetLeft = a.getDimensionPixelOffset(Styleable.MaterialButton_android_insetLeft, 0);
    insetRight = a.getDimensionPixelOffset(Styleable.MaterialButton_android_insetRight, 0);
    insetTop = a.getDimensionPixelOffset(Styleable.MaterialButton_android_insetTop, 0);
    insetBottom = a.getDimensionPixelOffset(Styleable.MaterialButton_android_insetBottom, 0);
    cornerRadius = a.getDimensionPixelSize(Styleable.MaterialButton_cornerRadius, 0);
    strokeWidth = a.getDimensionPixelSize(Styleable.MaterialButton_strokeWidth, 0);
    backgroundTintMode = ViewUtils.parseTintMode(a.getInt(Styleable.MaterialButton_backgroundTintMode, -1),
        PorterDuff.Mode.SRC_IN);
    backgroundTint = ResourceColors.getColorStateList(button.getContext(), a, Styleable.MaterialButton_backgroundTint);
    strokeColor = ResourceColors.getColorStateList(button.getContext(), a, Styleable.MaterialButton_strokeColor);
    rippleColor = ResourceColors.getColorStateList(button.getContext(), a, Styleable.MaterialButton_rippleColor);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    // Resolved once for the current drawable state, so later state changes do not recolor the
    // paint here.
    strokePaint.setColor(strokeColor != null
        ? strokeColor.getColorForState(button.getDrawableState(), 0)
        : Color.TRANSPARENT);
    // The padding is captured before the background is replaced, so the stored values are the
    // view's own.
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();

    button.setInternalBackground(IS_LOLLIPOP ? buildLollipopBackground()
                                             : buildPreLollipopBackground());
    // The insets are added to the padding so content stays inside the inset area. For example, a
    // paddingTop of 16 with an insetTop of 4 gives 20.
    ViewCompat.setPaddingRelative(button, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight,
        paddingBottom + insetBottom);
  }

  /**
   * Returns without drawing when there is no canvas, no color, or a width of 0 or less. The rect
   * is shrunk by half the stroke width so the outer edge of the stroke meets the inset bounds. For
   * bounds (0, 0, 200, 100), a width of 4, and top and bottom insets of 6, the rect is (2, 8, 198,
   * 92), and a radius of 8 becomes 6.
   */
  void drawStroke(Canvas canvas) {
    if (canvas == null || strokeColor == null || strokeWidth <= 0) {
      return;
    }
    // Requires the button to have a background at draw time.
    tempRect.set(button.getBackground().getBounds());
    tempRectF.set(tempRect.left + (float) strokeWidth / 2f + insetLeft,
        tempRect.top + (float) strokeWidth / 2f + insetTop,
        tempRect.right - (float) strokeWidth / 2f - insetRight,
        tempRect.bottom - (float) strokeWidth / 2f - insetBottom);
    float cornerRadius = this.cornerRadius - ((float) strokeWidth / 2f);
    canvas.drawRoundRect(tempRectF, cornerRadius, cornerRadius, strokePaint);
  }

  /**
   * Below API 21, a null mode is stored but not applied to the fill layer.
   */
  void setBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (backgroundTintMode != tintMode) {
      backgroundTintMode = tintMode;
      if (IS_LOLLIPOP) {
        updateTint();
      } else if (normalDrawable != null && backgroundTintMode != null) {
        DrawableCompat.setTintMode(normalDrawable, backgroundTintMode);
      }
    }
  }

  ColorStateList getRippleColor() {
    return rippleColor;
  }

  /**
   * Before the drawables are built, only the value is stored, and the next build uses it. On
   * exactly API 21, it also updates the shapes reached through the live background before updating
   * the stored shapes.
   */
  void setCornerRadius(int cornerRadius) {
    if (this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;
      if (IS_LOLLIPOP && lollipopShape != null && strokeShape != null && maskShape != null) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
          getLollipopShape().setCornerRadius(cornerRadius + 0.00001F);
          getStrokeShape().setCornerRadius(cornerRadius + 0.00001F);
        }
        lollipopShape.setCornerRadius(cornerRadius + 0.00001F);
        strokeShape.setCornerRadius(cornerRadius + 0.00001F);
        maskShape.setCornerRadius(cornerRadius + 0.00001F);
      } else if (!IS_LOLLIPOP && normalShape != null && rippleShape != null) {
        normalShape.setCornerRadius(cornerRadius + 0.00001F);
        rippleShape.setCornerRadius(cornerRadius + 0.00001F);
        button.invalidate();
      }
    }
  }

  /**
   * Resolves the paint color, then rebuilds or redraws the background so the outline changes.
   */
  void setStrokeColor(ColorStateList strokeColor) {
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      strokePaint
          .setColor(strokeColor != null ? strokeColor.getColorForState(button.getDrawableState(), 0)
              : Color.TRANSPARENT);
      updateBackground();
    }
  }

  ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /**
   * Updates the paint width, then rebuilds or redraws like setStrokeColor.
   */
  void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      strokePaint.setStrokeWidth(strokeWidth);
      updateBackground();
    }
  }

  /**
   * Compares by reference. Below API 21, it retints only the fill layer.
   */
  void setBackgroundTint(ColorStateList tint) {
    if (backgroundTint != tint) {
      backgroundTint = tint;
      if (IS_LOLLIPOP) {
        updateTint();
      } else if (normalDrawable != null) {
        DrawableCompat.setTintList(normalDrawable, backgroundTint);
      }
    }
  }

  int getStrokeWidth() {
    return strokeWidth;
  }

  ColorStateList getBackgroundTint() {
    return backgroundTint;
  }

  PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  boolean isTintApplied() {
    return tintApplied;
  }

  /**
   * Hands the stored tint list and mode to the button's support tint and raises the flag read by
   * isTintApplied.
   */
  void applySupportTint() {
    tintApplied = true;
    button.setSupportBackgroundTintList(backgroundTint);
    button.setSupportBackgroundTintMode(backgroundTintMode);
  }
}
