package app.button.helper;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

/**
 * The background of a {@link ThemedButton} on API 21 and up: the inset fill and stroke stack as
 * layer 0, rippling inside the rounded mask.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ButtonBackgroundDrawable extends RippleDrawable {
  ButtonBackgroundDrawable(ColorStateList color, InsetDrawable content, Drawable mask) {
    super(color, content, mask);
  }
}
