// A stand-in for OTPListener of in.aabhasjindal:otptextview (not served by Maven Central).
package in.aabhasjindal.otptextview;

/** Told by {@link OtpTextView} when the code is typed into and when it reaches its full length. */
public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
