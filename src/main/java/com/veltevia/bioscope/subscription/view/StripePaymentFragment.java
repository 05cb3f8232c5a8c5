/*
 * Collects card number, expiry, CVC and email, checks them one field at a time, and hands the card
 * data to an m_2 object that is created for each submission. Pressing continue runs submitPayment.
 * It checks the email, builds an a_2 through validateInputs and createCard, checks the terms box
 * and the network flag, then shows progress and calls stripe.a with this fragment as the listener.
 * The reply arrives in one of the two a(...) overloads. On success it either subscribes straight
 * away or first runs ThreeDSecureHelper; on error it reports a failed result. Text watchers pad
 * the expiry month, draw a slash in the expiry, and move focus between fields as they fill.
 */
package com.veltevia.bioscope.subscription.view;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.events.AnalyticsTracker;
import com.veltevia.bioscope.analytics.pages.PageTracker;
import com.veltevia.bioscope.payment.stripe.ThreeDSecureHelper;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.ExpiryValidator;
import com.veltevia.bioscope.utils.ToastUtils;
import com.stripe.android.l_2;
import com.stripe.android.m_2;
import com.stripe.android.model.a_2;
import com.stripe.android.model.e_2;
import com.stripe.android.model.f_2;
import com.stripe.android.model.i_2;

import java.util.Locale;

/**
 * Implements l_2 so it can pass itself as the listener argument of stripe.a.
 */
public class StripePaymentFragment extends BaseFragment implements View.OnFocusChangeListener, l_2 {

    @BindView(R.id.edit_text_card_number)
    EditText editTextCardNumber;
    @BindView(R.id.edit_text_cvc)
    EditText editTextCvc;
    @BindView(R.id.edit_text_expire_date)
    EditText editTextExpireDate;
    @BindView(R.id.edit_text_email)
    EditText editTextEmail;
    @BindView(R.id.checkbox_condition)
    CheckBox checkboxCondition;
    private Unbinder unbinder;

    /**
     * Created again on every submission that gets past the email and card checks. It is reused by
     * ThreeDSecureHelper.authenticate inside the success callback, so it must still be set when
     * that callback runs.
     */
    private m_2 stripe;

    /**
     * Both helpers can return "" for short or odd-length text, and that empty string then goes to
     * ExpiryValidator as the month or the year.
     */
    private boolean isExpireDateValid(Editable editableDate) {
        return ExpiryValidator.isValid(getExpireMonth(editableDate), getExpireYear(editableDate));
    }

    private boolean isEmailValid(CharSequence email) {

        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * The slash drawn by SlashSpan is not part of the text, so the usual input is four digits,
     * e.g. "0731" gives "07". Text shorter than two characters gives "".
     */
    private String getExpireMonth(Editable editableDate) {
        return toSafeString(editableDate).length() < 2 ? "" : toSafeString(editableDate).substring(0, 2);
    }

    /**
     * Takes the last two characters of a four-character text ("0731" gives "31") or of a
     * five-character text such as "07/31". Any other length gives "".
     */
    private String getExpireYear(Editable editableDate) {
        return toSafeString(editableDate).length() == 4 ? toSafeString(editableDate).substring(2) :
                toSafeString(editableDate).length() == 5 ? toSafeString(editableDate).substring(3) : "";
    }

    private String toSafeString(Editable editableDate) {
        return editableDate != null ? editableDate.toString() : "";
    }

    /**
     * The checks run in a fixed order: email first, then card fields, then the terms checkbox,
     * then the network flag. Only the first problem found is reported on each press.
     */
    private void submitPayment() {

        if (!isEmailValid(editTextEmail.getText())) {
            editTextEmail.setError(getString(R.string.msg_invalid_email));
            return;
        }
        // createCard has already set its own field error or toast before returning null.
        if (createCard() == null) {
            return;
        }

        stripe = new m_2(getActivity(), "pk_live_YOUR_PUBLISHABLE_KEY");
        // The card is built a second time from the current field values to make the parameters.
        i_2 sourceParams = i_2.a(createCard());
        if (!checkboxCondition.isChecked()) {
            checkboxCondition.setError(getString(R.string.msg_payment_checkbox_error));
        } else if (!SubscriptionActivity.isNetworkAvailable) {
            ToastUtils.showMessage(getString(R.string.msg_no_internet));
        } else {
            progressHelper.showProgress();
            stripe.a(sourceParams, this);

        }
    }

    /**
     * Stops at the first problem, top to bottom, so at most one field gets an error per call. For
     * example, an empty card number with an empty CVC flags only the card number.
     */
    private boolean validateInputs() {
        EditText errorField = null;
        int errorTextId = 0;

        if (editTextCardNumber.getText().toString().isEmpty()) {
            errorTextId = R.string.enter_card_number_msg;
            errorField = editTextCardNumber;
        } else if (!isExpireDateValid(editTextExpireDate.getText())) {
            errorTextId = R.string.enter_expire_msg;
            errorField = editTextExpireDate;
        } else if (editTextCvc.getText().toString().isEmpty()) {
            errorTextId = R.string.enter_cvc_number;
            errorField = editTextCvc;
        }

        if (errorField != null) {
            errorField.setError(getString(errorTextId));
            return false;
        }
        return true;
    }

    /**
     * Builds an a_2 only if validateInputs passes. It then runs d, e, f and c in that order. The
     * first one that returns false sets its own message and makes the method return null, so later
     * checks are not reported.
     */
    private a_2 createCard() {

        a_2 returnValue = null;

        if (validateInputs()) {

            Editable editableDate = editTextExpireDate.getText();
            String cardNumberText = editTextCardNumber.getText().toString();
            Integer month = Integer.valueOf(getExpireMonth(editableDate));
            // Two typed year digits become a four-digit year by adding 2000, so 31 becomes 2031.
            Integer year = Integer.valueOf(getExpireYear(editableDate)) + 2000;
            String cvc = editTextCvc.getText().toString();
            returnValue = new a_2(cardNumberText, month, year, cvc);

        }

        if (returnValue != null) {
            if (!returnValue.d()) {
                editTextCardNumber.setError(getString(R.string.invalid_card_number));
                return null;
            }

            if (!returnValue.e()) {
                editTextExpireDate.setError(getString(R.string.invalid_expire_date));
                return null;
            }

            if (!returnValue.f()) {
                editTextCvc.setError(getString(R.string.invalid_cvc_number));
                return null;
            }

            if (!returnValue.c()) {
                ToastUtils.showMessage(getString(R.string.your_card_is_invalid));
                return null;
            }

        }
        return returnValue;
    }


    /**
     * Each watcher holds the id of the next field: the card-number watcher holds the expiry id,
     * and the expiry watcher holds the CVC id. afterTextChanged branches on that id, so the CVC-id
     * branch is the one that formats expiry input.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_payment_stripe, container, true);

        unbinder = ButterKnife.bind(this, view);

        editTextEmail.setOnFocusChangeListener(this);
        editTextCardNumber.setOnFocusChangeListener(this);
        editTextExpireDate.setOnFocusChangeListener(this);
        editTextCvc.setOnFocusChangeListener(this);
        editTextCardNumber.addTextChangedListener(new InputTextWatcher(editTextExpireDate.getId()));
        editTextExpireDate.addTextChangedListener(new InputTextWatcher(editTextCvc.getId()));

        return view;
    }

    /**
     * Success callback from stripe.a. When the nested e() value equals "required", a retry ends as
     * a failed result, while a first attempt goes through ThreeDSecureHelper and subscribes only
     * in its onSuccess. If plan is null in that case, nothing more happens. Any other value
     * subscribes at once and also passes isRetry, isSubscribed and isRenewal.
     */
    @Override
    public void a(e_2 source) {
        if ("required".equals(((f_2) source.f()).e())) {
            if (isRetry) {
                onSubscriptionResult(null, false);
            } else {


                // Taken from the source as it was before authentication. It is sent together with
                // the source that onSuccess receives.
                String sourceId = source.u();

                if (plan != null)
                    new ThreeDSecureHelper(getActivity(), source, plan.getId()).authenticate(stripe, new ThreeDSecureHelper.ThreeDSecureListener() {

                        @Override
                        public void onSuccess(e_2 source) {


                            // "subscribe" only when the user is neither subscribed nor renewing;
                            // otherwise "upgrade".
                            String type = !isSubscribed && !isRenewal ? "subscribe" : "upgrade";
                            String email = editTextEmail.getText().toString();
                            // A null coupon is sent as an empty string.
                            String couponCode = StripePaymentFragment.this.couponCode != null ?
                                    StripePaymentFragment.this.couponCode : "";


                            subscriptionPresenter.subscribe(
                                    plan.getId(),
                                    packageId,
                                    sourceId,
                                    source,
                                    email,
                                    type,
                                    couponCode
                            );
                        }

                        @Override
                        public void onFailed(String msg) {
                            Log.d("PaymentFragment", "ThreeDSecureHelper : onFailed() : msg = [" + msg + "]");
                            onSubscriptionResult(null, false);
                        }
                    });
            }
        } else {

            // Uses the same type and coupon rules as the authenticated path.
            String type = !isSubscribed && !isRenewal ? "subscribe" : "upgrade";
            String email = editTextEmail.getText().toString();
            String couponCode = StripePaymentFragment.this.couponCode != null ?
                    StripePaymentFragment.this.couponCode : "";


            subscriptionPresenter.subscribe(plan.getId(), packageId, source, email, type, couponCode, isRetry, isSubscribed, isRenewal);
        }

        // Logged after either branch, including when authentication is still pending.
        Log.d("PaymentFragment", "onSuccess() called with: source = [" + source.u() + "]");
    }


    @Override
    public void a(Exception e) {
        Log.d("PaymentFragment", "onError() called with: e = [" + e + "]");
        onSubscriptionResult(null, false);
    }

    @OnClick(R.id.text_view_continue)
    public void onContinueClick() {
        submitPayment();
    }

    @Override
    public void onDestroy() {
        bindings.unbind();
        super.onDestroy();

        // Hides the progress shown by submitPayment so it does not outlive the screen.
        progressHelper.hideProgress();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d("PaymentFragment", "onFocusChange() called with: v = [" + v.getLayerType() + "], hasFocus = [" + hasFocus + "]");
        if (hasFocus && v instanceof EditText) {
            EditText editText = (EditText) v;
            editText.setError(null);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        progressHelper.resumeProgress();
        ScreenTracker.trackScreen(getActivity(), "PaymentFragment", "Payment Screen");
        PageTracker.getInstance().trackPage("page_subscription", "page_subscription_stripe");
        AnalyticsTracker.getInstance().trackEvent("page_subscription", "page_subscription_stripe");

    }

    @OnClick(R.id.textViewTermsCondition)
    public void onTermsAndConditionClick() {

        try {
            String language = AppPreferences.getInstance().getString("LANGUAGE_STATE", "en");
            String url = String.format(Locale.getDefault(), "https://www.video-service.example/%s/tos", language);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception e) {
            ToastUtils.showToast("Your device isn't compatible with this feature");
        }
    }

    /**
     * The stored viewId selects the behaviour. The CVC id means expiry formatting and advancing to
     * CVC. The expiry id means advancing once the card number is long enough.
     */
    private class InputTextWatcher implements TextWatcher {
        private int viewId;
        /**
         * Set in onTextChanged and read in afterTextChanged for the same edit. It is true only
         * when the edit made the text longer, so deleting a digit never re-pads the month.
         */
        private boolean isInsertion;

        private InputTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Log.d("PaymentFragment", "beforeTextChanged() called with: length = [" + charSequence.length() + "], start = [" + start + "], count = [" + count + "], after = [" + after + "]");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
            Log.d("PaymentFragment", "onTextChanged() called with: length = [" + s.length() + "], start = [" + start + "], lengthBefore = [" + lengthBefore + "], lengthAfter = [" + lengthAfter + "]");
            isInsertion = (lengthAfter > lengthBefore);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.d("PaymentFragment", "afterTextChanged() called with: length = [" + editable.length() + "]");

            if (viewId == editTextCvc.getId()) {

                // A first digit of 2 to 9 cannot start a two-digit month, so "5" becomes "05".
                // getNumericValue returns -1 for a non-digit, which skips padding. The replace and
                // append inside padSingleDigitMonth call this watcher again before it returns.
                if (isInsertion && editable.length() == 1 && Character.getNumericValue(editable.charAt(0)) >= 2) {
                    padSingleDigitMonth(editable);
                }

                // Removing old spans first leaves exactly one SlashSpan after each edit.
                for (Object span : editable.getSpans(0, editable.length(), SlashSpan.class)) {
                    editable.removeSpan(span);
                }

                insertSlash(editable);

                // A cursor at 5, or at 4 when the text does not end in "20", is treated as the end
                // of the expiry. Focus moves to CVC only if the date passes validation.
                if ((editTextExpireDate.getSelectionStart() == 4 && !editable.toString().endsWith("20")) || editTextExpireDate.getSelectionStart() == 5) {
                    // Just typed last character of expire date. Validate now.
                    if (isExpireDateValid(editable)) {
                        editTextCvc.requestFocus(View.FOCUS_RIGHT);
                    }
                }

            } else if (viewId == editTextExpireDate.getId() && editable.length() > 15) {
                // Card-number text longer than 15 characters moves focus to the expiry field.
                editTextExpireDate.requestFocus(View.FOCUS_DOWN);
            }
        }

        /**
         * Replaces the first character with "0" and appends the original digit, e.g. "7" becomes
         * "07".
         */
        private void padSingleDigitMonth(Editable editableDate) {
            char singleDigitMonth = editableDate.charAt(0);
            editableDate.replace(0, 1, "0").append(singleDigitMonth);
        }

        /**
         * Marks index 1 with a span instead of inserting a real slash, so the text keeps only
         * digits and the month and year helpers see four characters. For example, "07" is drawn as
         * "07 / ".
         */
        private void insertSlash(Editable editableDate) {
            if (!editableDate.toString().contains("/") && 2 <= editableDate.length()) {
                editableDate.setSpan(new SlashSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Draws the character it covers followed by " / ", and reserves the width needed for it.
         */
        public class SlashSpan extends ReplacementSpan {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {

                canvas.drawText(text.subSequence(start, end) + " / ", x, y, paint);
            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end,
                               Paint.FontMetricsInt fm) {
                // Width is the covered text plus two spaces and one slash, matching what draw
                // prints.
                return (int) (paint.measureText(" ", 0, 1) * 2 +
                        paint.measureText("/", 0, 1) + paint.measureText(text, start, end));
            }
        }
    }
}
