/*
 * Checks under Robolectric that a ThemedButton's style attributes and setters reach the drawables
 * inside its background. The helpers walk that background: its layer 0 is the inset drawable,
 * whose layer drawable holds the fill shape at index 0 and the stroke shape at index 1, and tint
 * reads a shape's tint from its constant state by reflection. Buttons come either from the menu
 * layout's part1 button or from an attribute set built in code.
 */
package app.button.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.cloud.compute.R;
import com.cloud.compute.navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemedButtonTest {

    private static InsetDrawable inset(ThemedButton button) {
        return (InsetDrawable) ((ButtonBackgroundDrawable) button.getBackground()).getDrawable(0);
    }

    private static GradientDrawable layer(ThemedButton button, int index) {
        return (GradientDrawable) ((LayerDrawable) inset(button).getDrawable()).getDrawable(index);
    }

    private static ColorStateList tint(GradientDrawable shape) {
        return ReflectionHelpers.getField(shape.getConstantState(), "mTint");
    }

    private static ThemedButton menuButton() {
        // setup runs the activity through create, start and resume, so the layout is inflated and
        // the button built from its XML before it is returned.
        return Robolectric.buildActivity(navigation.class).setup().get().findViewById(R.id.part1);
    }

    @Test
    public void menuButtonIsRoundedStrokedAndTintedFromItsStyle() {
        ThemedButton button = menuButton();
        assertEquals(12f, layer(button, 0).getCornerRadius(), 0.001f);
        assertEquals(0xFF1E88E5, tint(layer(button, 0)).getDefaultColor());
        assertEquals(2, shadowOf(layer(button, 1)).getStrokeWidth());
        assertEquals(0xFF0D47A1, shadowOf(layer(button, 1)).getStrokeColorStateList().getDefaultColor());
    }

    @Test
    public void insetsPadTheContentAndBoundTheRippleMask() {
        // The activity is only built, not set up, since it serves here as a Context.
        ThemedButton button = new ThemedButton(Robolectric.buildActivity(navigation.class).get(),
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.padding, "10px")
                        .addAttribute(android.R.attr.insetLeft, "4px")
                        .addAttribute(android.R.attr.insetRight, "4px")
                        .addAttribute(android.R.attr.insetTop, "6px")
                        .addAttribute(android.R.attr.insetBottom, "6px")
                        .build());
        // Each inset is added to the 10 pixel padding: 10 plus 4 gives 14 on the left and right,
        // 10 plus 6 gives 16 at the top and bottom.
        assertEquals(new Rect(14, 16, 14, 16), new Rect(button.getPaddingLeft(), button.getPaddingTop(),
                button.getPaddingRight(), button.getPaddingBottom()));
        Rect insets = new Rect();
        inset(button).getPadding(insets);
        assertEquals(new Rect(4, 6, 4, 6), insets);

        button.layout(0, 0, 200, 48);
        // The mask fills the laid-out 200 by 48 button less its insets: right 200 minus 4 is 196,
        // bottom 48 minus 6 is 42.
        assertEquals(new Rect(4, 6, 196, 42),
                ((ButtonBackgroundDrawable) button.getBackground()).findDrawableByLayerId(android.R.id.mask).getBounds());
    }

    @Test
    public void runtimeChangesReachTheBackground() {
        ThemedButton button = menuButton();
        button.setStrokeWidth(5);
        button.setStrokeColor(ColorStateList.valueOf(Color.RED));
        assertEquals(5, shadowOf(layer(button, 1)).getStrokeWidth());
        assertEquals(Color.RED, shadowOf(layer(button, 1)).getStrokeColorStateList().getDefaultColor());

        button.setCornerRadius(20);
        assertEquals(20f, layer(button, 0).getCornerRadius(), 0.001f);
        assertEquals(20f, layer(button, 1).getCornerRadius(), 0.001f);

        button.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));
        assertEquals(Color.GREEN, tint(layer(button, 0)).getDefaultColor());
        button.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
        // The PorterDuff mode given to the button shows up as the matching BlendMode in the fill
        // shape's state.
        assertEquals(BlendMode.SCREEN, ReflectionHelpers.getField(layer(button, 0).getConstantState(), "mBlendMode"));
        button.setRippleColor(ColorStateList.valueOf(Color.BLUE));
        assertEquals(Color.BLUE, ((ColorStateList) ReflectionHelpers.getField(
                button.getBackground().getConstantState(), "mColor")).getDefaultColor());
        button.setBackgroundTintList(null);
        assertNull(tint(layer(button, 0)));
        // With the helper's background still in place, the color reaches the fill shape rather
        // than replacing the background; getLastSetColor is Robolectric's record of the shape's
        // latest color.
        button.setBackgroundColor(Color.YELLOW);
        assertEquals(Color.YELLOW, shadowOf(layer(button, 0)).getLastSetColor());
    }

    @Test
    public void aBackgroundFromOutsideTakesTheButtonsTint() {
        ThemedButton button = menuButton();
        button.setBackground(new ColorDrawable(Color.WHITE));
        // Replacing the background through View.setBackground hands the style's fill color to the
        // support tint, and the next tint list then goes to AppCompat rather than to the helper.
        assertEquals(0xFF1E88E5, button.getSupportBackgroundTintList().getDefaultColor());
        button.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));
        assertEquals(Color.GREEN, button.getSupportBackgroundTintList().getDefaultColor());
    }
}
