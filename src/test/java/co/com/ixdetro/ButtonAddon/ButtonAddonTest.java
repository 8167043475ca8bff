/*
 * Checks ButtonAddon through the text it leaves on real widgets. Screen1's setup already calls the
 * addon, so the first two tests only read the button text and the hint, while the others call it
 * again or on a fresh form. The face helper finds the single CustomTypefaceSpan over a range and
 * reads the typeface it applies to a paint. assertIconThenText uses that helper to require the
 * icon font on the icon and Typeface.DEFAULT on the words.
 */
package co.com.ixdetro.ButtonAddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.Button;

import co.com.ixdetro.ButtonAddon.ButtonAddon.CustomTypefaceSpan;
import co.com.ixdetro.example.Screen1;
import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonAddonTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own activity and changes in
     * one test don't reach the next.
     */
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    /** The face of the one span that covers exactly [start, end). */
    private static Typeface face(CharSequence text, int start, int end) {
        Spanned spanned = (Spanned) text;
        CustomTypefaceSpan[] spans = spanned.getSpans(start, end, CustomTypefaceSpan.class);
        // Requiring exactly one span with these exact bounds makes a span that runs from the icon
        // into the words fail here.
        assertEquals(1, spans.length);
        assertEquals(start, spanned.getSpanStart(spans[0]));
        assertEquals(end, spanned.getSpanEnd(spans[0]));
        TextPaint paint = new TextPaint();
        // The span's effect is read by applying it to a fresh paint and taking the typeface it
        // leaves there.
        spans[0].updateDrawState(paint);
        return paint.getTypeface();
    }

    /** The icon is drawn in the icon font, which has its glyph, and the words in the default face. */
    private static void assertIconThenText(CharSequence text, String icon, String words) {
        assertEquals(icon + words, text.toString());
        TextPaint paint = new TextPaint();
        paint.setTypeface(face(text, 0, icon.length()));
        // Checking for the glyph ties the result to the loaded font's content rather than to any
        // particular Typeface object; the icon is a private-use code point.
        assertTrue(paint.hasGlyph(icon));
        assertSame(Typeface.DEFAULT, face(text, icon.length(), text.length()));
    }

    @Test
    public void setIconAndTextPutsTheIconBeforeTheButtonText() {
        assertIconThenText(screen.Button1.getText(), "\uF015", " Home");
    }

    @Test
    public void setIconAndTextHintPutsTheIconBeforeTheHintInItsColour() {
        assertIconThenText(screen.TextBox1.getHint(), "\uF002", " Search");
        assertEquals(0xFF888888, screen.TextBox1.getCurrentHintTextColor());
    }

    @Test
    public void aFontThatIsNoAssetFallsBackToTheDefaultFace() {
        // An empty name names no asset, and the test expects the default face on the icon rather
        // than an exception.
        screen.ButtonAddon1.TypeFontIcon("");
        screen.ButtonAddon1.SetIconAndText(Screen1.component(screen.Button1), "\uF015", " Back");
        assertEquals("\uF015 Back", screen.Button1.getText().toString());
        assertSame(Typeface.DEFAULT, face(screen.Button1.getText(), 0, 1));
    }

    @Test
    public void liveTestingReadsTheFontFromTheCompanionFolderAndNotTheAssets() {
        // On the live-testing form, the test expects the addon to look for the font somewhere
        // other than the assets.
        ReplForm form = Robolectric.buildActivity(ReplForm.class).setup().get();
        ButtonAddon addon = new ButtonAddon(form);
        addon.TypeFontIcon("icons.ttf");
        Button button = new Button(form);
        addon.SetIconAndText(Screen1.component(button), "\uF015", " Home");
        // icons.ttf is an asset, but not in the companion's folder.
        assertSame(Typeface.DEFAULT, face(button.getText(), 0, 1));
    }

    @Test
    public void spanFakesOnlyTheStyleThatItsFaceLacks() {
        // measured starts bold italic and gets a plain face, so both styles must be faked; drawn
        // starts bold italic and gets a bold face, so only italic is faked; plain has no style, so
        // nothing is faked.
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        TextPaint measured = new TextPaint(), drawn = new TextPaint(), plain = new TextPaint();
        measured.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        drawn.setTypeface(measured.getTypeface());
        new CustomTypefaceSpan("", Typeface.DEFAULT).updateMeasureState(measured);
        new CustomTypefaceSpan("", bold).updateDrawState(drawn);
        new CustomTypefaceSpan("", bold).updateDrawState(plain);
        assertSame(Typeface.DEFAULT, measured.getTypeface());
        assertTrue(measured.isFakeBoldText());
        // -0.25 is the usual fake-italic skew; it must appear on both paints that asked for
        // italic.
        assertEquals(-0.25f, measured.getTextSkewX(), 0f);
        assertSame(bold, drawn.getTypeface());
        assertFalse(drawn.isFakeBoldText());
        assertEquals(-0.25f, drawn.getTextSkewX(), 0f);
        assertFalse(plain.isFakeBoldText() || plain.getTextSkewX() != 0f);
    }
}
