package com.lorbemex.centuryVlink.util_group;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbemex.centuryVlink.R;

/**
 * Bar shown over the web view when a page asks for the device location. "Share location" or
 * "Decline" answers the WebView's callback for the asking origin; "Remember" lets the WebView
 * keep the answer for that origin.
 * <p>
 * Inflated from a ViewStub (layout res/layout/util_geolocation_prompt.xml, whose root is this
 * class); init() creates the child views in code, so the layout needs no children.
 */
public class GeolocationPermissionsPrompt extends LinearLayout {

    private TextView message;
    private CheckBox remember;

    private String origin;
    private GeolocationPermissions.Callback callback;

    public GeolocationPermissionsPrompt(Context context) {
        super(context);
    }

    public GeolocationPermissionsPrompt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the message, the remember check box and the two buttons. Called once after inflation.
     */
    public void init() {
        if (message != null) {
            return;
        }
        Context context = getContext();
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setClickable(true);

        message = new TextView(context);
        message.setTextColor(Color.BLACK);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        remember = new CheckBox(context);
        remember.setTextColor(Color.BLACK);
        remember.setText(R.string.geolocation_prompt_remember);
        remember.setChecked(true);
        addView(remember, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.END);

        Button declineButton = new Button(context);
        declineButton.setText(R.string.geolocation_prompt_decline);
        declineButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleButtonClick(false);
            }
        });
        buttons.addView(declineButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        Button shareButton = new Button(context);
        shareButton.setText(R.string.geolocation_prompt_share);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleButtonClick(true);
            }
        });
        buttons.addView(shareButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * Shows the prompt for origin; the answer goes to callback.
     */
    public void show(String origin, GeolocationPermissions.Callback callback) {
        init();
        this.origin = origin;
        this.callback = callback;
        message.setText(getContext().getString(R.string.geolocation_prompt_message,
                origin == null ? "" : origin));
        remember.setChecked(true);
        setVisibility(VISIBLE);
    }

    /**
     * Hides the prompt without answering (the WebView cancelled the request).
     */
    public void hide() {
        setVisibility(GONE);
        origin = null;
        callback = null;
    }

    private void handleButtonClick(boolean allow) {
        GeolocationPermissions.Callback cb = callback;
        String requestOrigin = origin;
        boolean retain = remember.isChecked();
        hide();
        if (cb != null) {
            cb.invoke(requestOrigin, allow, retain);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
