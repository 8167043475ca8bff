package co.com.ixdetro.example;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import co.com.ixdetro.ButtonAddon.ButtonAddon;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

/**
 * The example app's screen, as the host builds it: its components from the designer, then its
 * blocks (Screen1.Initialize).
 */
public class Screen1 extends Form {
    public Button Button1;
    public EditText TextBox1;
    public ButtonAddon ButtonAddon1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button1 = new Button(this);
        TextBox1 = new EditText(this);
        layout.addView(Button1);
        layout.addView(TextBox1);
        setContentView(layout);
        // The font is set before the two calls below, which draw their icons in it; the fallback
        // test shows a later font change affects only later calls.
        ButtonAddon1 = new ButtonAddon(this);
        ButtonAddon1.TypeFontIcon("icons.ttf");
        ButtonAddon1.SetIconAndText(component(Button1), "\uF015", " Home");
        // 0xFF888888 is an opaque grey in ARGB, which the test reads back as the hint colour.
        ButtonAddon1.SetIconAndTextHint(component(TextBox1), "\uF002", " Search", 0xFF888888);
    }

    /** A Button or a TextBox as the blocks hand it on: the component that holds the view. */
    public static AndroidViewComponent component(final View view) {
        // Each call builds a new wrapper, so two calls for one view give two different components
        // around the same view.
        return new AndroidViewComponent() {
            @Override
            public View getView() {
                return view;
            }
        };
    }
}
