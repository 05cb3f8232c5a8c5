// A stand-in for CountryCodePicker of com.sam43:country_code_picker_library (not served by Maven
// Central): a plain view holding the chosen country, with the members the app calls.
package com.sam43.country_code_picker_library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountryCodePicker extends TextView {
    private static final Map<String, String> CALLING_CODES = new HashMap<>();

    static {
        String[] pairs = {"BD", "880", "IN", "91", "PK", "92", "NP", "977", "LK", "94", "BT", "975",
                "MY", "60", "SG", "65", "AE", "971", "SA", "966", "QA", "974", "US", "1", "CA", "1",
                "GB", "44", "AU", "61"};
        for (int i = 0; i < pairs.length; i += 2) CALLING_CODES.put(pairs[i], pairs[i + 1]);
    }

    private String nameCode = "BD";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void setCountryForNameCode(String countryNameCode) {
        if (countryNameCode == null) return;
        String code = countryNameCode.toUpperCase(Locale.ROOT);
        if (CALLING_CODES.containsKey(code)) {
            nameCode = code;
            show();
        }
    }

    public String getSelectedCountryNameCode() {
        return nameCode;
    }

    public String getSelectedCountryCode() {
        return CALLING_CODES.get(nameCode);
    }

    public void setCcpClickable(boolean clickable) {
        setClickable(clickable);
    }

    private void show() {
        setText("+" + CALLING_CODES.get(nameCode));
    }
}
