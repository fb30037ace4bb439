/*
 * Re-exports the Material library's MaterialButton attribute array and the indices of the ten
 * attributes a themed button reads, so code in app.button can name them without the library's R
 * class.
 */
package app.button;

import com.google.android.material.R;

/**
 * The attributes a themed button reads: Material's MaterialButton styleable and its indices.
 */
public final class Styleable {
  /**
   * Each index below is a position in this array, so it is only meaningful for a TypedArray
   * obtained with this array, as ThemedButton's constructor does.
   */
  public static final int[] MaterialButton = R.styleable.MaterialButton;
  public static final int MaterialButton_android_insetLeft = R.styleable.MaterialButton_android_insetLeft;
  public static final int MaterialButton_android_insetRight = R.styleable.MaterialButton_android_insetRight;
  public static final int MaterialButton_android_insetTop = R.styleable.MaterialButton_android_insetTop;
  public static final int MaterialButton_android_insetBottom = R.styleable.MaterialButton_android_insetBottom;
  public static final int MaterialButton_cornerRadius = R.styleable.MaterialButton_cornerRadius;
  public static final int MaterialButton_strokeWidth = R.styleable.MaterialButton_strokeWidth;
  public static final int MaterialButton_strokeColor = R.styleable.MaterialButton_strokeColor;
  public static final int MaterialButton_backgroundTint = R.styleable.MaterialButton_backgroundTint;
  public static final int MaterialButton_backgroundTintMode = R.styleable.MaterialButton_backgroundTintMode;
  public static final int MaterialButton_rippleColor = R.styleable.MaterialButton_rippleColor;

  private Styleable() {}
}
