/*
 * Shows an icon glyph from a custom font file followed by plain text on a view component, either
 * as its text or as its hint. TypeFontIcon only stores a font path. Each call to SetIconAndText or
 * SetIconAndTextHint reloads the typeface from that path and falls back to the default typeface if
 * loading throws. It then builds one spanned string whose icon part is drawn in the loaded font
 * and whose text part is drawn in the default font, using the nested span class. Set the path
 * before calling either function.
 */
package co.com.ixdetro.ButtonAddon;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

/**
 * Version 1.0
 */

/** Extensión para Button multiplataforma
 *Designer Properties:
 *  TypeFontIcon

 *Blocks Function:
 *  SetIconAndText: WidgetView TextIcon TextString
 *  SetIconAndTextHint: WidgetView TextIcon TextString Color
 */

@DesignerComponent(version = ButtonAddon.VERSION, description = "", category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://drive.google.com/uc?export=download&id=0B6Gaxelf7K-3aHdDa1dXTHM2RGc")
@SimpleObject(external = true)

public class ButtonAddon extends AndroidNonvisibleComponent  implements Component {

    public static final int VERSION = 1;
    private ComponentContainer container;
    private Context context;
    private static final String LOG_TAG = ""; //Constante logs
    private Typeface font;
    private String fontPath = "";
    /**
     * Set once in the constructor; it decides whether the font is read from a device file path or
     * from the packaged app assets.
     */
    private boolean isRepl = false;

    public ButtonAddon(ComponentContainer container) {
        super(container.$form());
        // form is assigned by the superclass constructor, so this check has to come after the
        // super call.
        if(form instanceof ReplForm) {
            isRepl = true;
        }
        this.container = container;
        this.context = container.$context();
        Log.d(LOG_TAG, "ButtonAddon");
    }

    @SuppressWarnings("unused")
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty()
    public void TypeFontIcon(String path) {
        // The font is not loaded here, so a new path takes effect on the next SetIconAndText or
        // SetIconAndTextHint call.
        this.fontPath = path;
    }

    /**
     * Button
     */
    @SimpleFunction(description = "")
    public void SetIconAndText(AndroidViewComponent input,String iconCode, String text)
    {
        String pathArchivos="";
        if(isRepl)
        {
            // When running in the REPL form, assets are read from this folder on the device, so a
            // path such as icons.ttf becomes /mnt/sdcard/AppInventor/assets/icons.ttf.
            pathArchivos="/mnt/sdcard/AppInventor/assets/"+this.fontPath;
            try {
                this.font = Typeface.createFromFile(pathArchivos);
            }
            catch (Exception ex) {
                // A missing file or a bad path does not reach the caller; the icon characters are
                // then drawn in the default typeface.
                this.font = Typeface.DEFAULT;
            }
        }
        else
        {
            pathArchivos=this.fontPath;
            try {
                this.font = Typeface.createFromAsset(context.getAssets(),pathArchivos);
            }
            catch (Exception ex) {
                this.font = Typeface.DEFAULT;
            }
        }
        // The cast throws ClassCastException if the component's view is not a TextView.
        TextView textViewButton = (TextView) input.getView();
        // A null iconCode or text throws NullPointerException here.
        int iconLength = iconCode.length();
        int textLength = text.length();
        SpannableStringBuilder iconAndText = new SpannableStringBuilder(iconCode+text);
        // The icon span covers characters from 0 up to iconLength. For a one-character icon and
        // the text Save, index 0 to 1 uses the icon font and 1 to 5 uses the default font.
        iconAndText.setSpan (new CustomTypefaceSpan("", this.font), 0, iconLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        iconAndText.setSpan (new CustomTypefaceSpan("", Typeface.DEFAULT), iconLength, (iconLength + textLength), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewButton.setText(iconAndText);
    }

    @SimpleFunction(description = "")
    public void SetIconAndTextHint(AndroidViewComponent input,String iconCode, String text,int color)
    {
        String pathArchivos="";
        if(isRepl)
        {
            pathArchivos="/mnt/sdcard/AppInventor/assets/"+this.fontPath;
            try {
                this.font = Typeface.createFromFile(pathArchivos);
            }
            catch (Exception ex) {
                this.font = Typeface.DEFAULT;
            }
        }
        else
        {
            pathArchivos=this.fontPath;
            try {
                this.font = Typeface.createFromAsset(context.getAssets(),pathArchivos);
            }
            catch (Exception ex) {
                this.font = Typeface.DEFAULT;
            }
        }
        TextView textViewButton = (TextView) input.getView();
        int iconLength = iconCode.length();
        int textLength = text.length();
        SpannableStringBuilder iconAndText = new SpannableStringBuilder(iconCode+text);
        iconAndText.setSpan (new CustomTypefaceSpan("", this.font), 0, iconLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        iconAndText.setSpan (new CustomTypefaceSpan("", Typeface.DEFAULT), iconLength, (iconLength + textLength), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The same spanned string is used as the hint, which the view shows only while its text is
        // empty. color is applied only to the hint.
        textViewButton.setHint(iconAndText);
        textViewButton.setHintTextColor(color);
    }


    /**
     * Unlike a plain TypefaceSpan, which takes a family name, this span applies a given Typeface
     * object; the family string passed to super is never read by the overridden methods.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        /**
         * Both drawing and measuring apply the same typeface, so measured widths match what is
         * drawn.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private static void applyCustomTypeFace(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            int oldStyle = (old == null)?0:old.getStyle();
            // fake holds the style bits the paint's current typeface has but the new one lacks.
            // For example, an old BOLD_ITALIC (3) and a new NORMAL (0) give 3, so fake bold and a
            // skew are both applied to keep that look.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyphs to imitate italic when the typeface has no
                // italic style.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }


}
