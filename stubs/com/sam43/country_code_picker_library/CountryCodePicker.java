// A stand-in for CountryCodePicker of com.sam43:country_code_picker_library (not served by Maven
// Central): a plain view holding the chosen country, with the members the app calls. A tap, while
// clickable, opens a list of the countries libphonenumber knows, with their dialling codes, to choose one.
package com.sam43.country_code_picker_library;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    private static final PhoneNumberUtil PHONE_NUMBERS = PhoneNumberUtil.getInstance();

    private String nameCode = "BD";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
        setOnClickListener(v -> showCountries());
    }

    public void setCountryForNameCode(String countryNameCode) {
        if (countryNameCode == null) return;
        String code = countryNameCode.toUpperCase(Locale.ROOT);
        if (PHONE_NUMBERS.getSupportedRegions().contains(code)) {
            nameCode = code;
            show();
        }
    }

    public void setCountryForPhoneCode(int countryCode) {
        setCountryForNameCode(PHONE_NUMBERS.getRegionCodeForCountryCode(countryCode));
    }

    public String getSelectedCountryNameCode() {
        return nameCode;
    }

    public String getSelectedCountryCode() {
        return String.valueOf(PHONE_NUMBERS.getCountryCodeForRegion(nameCode));
    }

    public void setCcpClickable(boolean clickable) {
        setClickable(clickable);
    }

    /** Every country by its name in the device's language, each with its dialling code; the chosen one is kept. */
    private void showCountries() {
        List<String> regions = new ArrayList<>(PHONE_NUMBERS.getSupportedRegions());
        regions.sort(Comparator.comparing(CountryCodePicker::countryName));
        String[] rows = new String[regions.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = countryName(regions.get(i)) + " (+" + PHONE_NUMBERS.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(rows, (dialog, which) -> setCountryForNameCode(regions.get(which)))
                .show();
    }

    private static String countryName(String region) {
        return new Locale("", region).getDisplayCountry();
    }

    private void show() {
        setText("+" + getSelectedCountryCode());
    }
}
