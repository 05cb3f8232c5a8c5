// A stand-in for OtpTextView of in.aabhasjindal:otptextview (not served by Maven Central): one digit
// field that holds the code, as long as the layout's length attribute (app:length, as the library's) says, with the
// members the app calls.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    private static final int DEFAULT_LENGTH = 4;  // the library's default length

    private final int length;

    private final EditText input;
    private OTPListener listener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView);
        length = a.getInt(R.styleable.OtpTextView_length, DEFAULT_LENGTH);
        a.recycle();
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                listener.onInteractionListener();
                if (s.length() == length) listener.onOTPComplete(s.toString());
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getOTP() {
        return input.getText().toString();
    }

    public void setOTP(String otp) {
        input.setText(otp);
    }

    public void setOtpListener(OTPListener listener) {
        this.listener = listener;
    }

    /** Clears the error or success look; the plain field has none, so only the focus returns. */
    public void resetState() {
        input.requestFocus();
    }
}
