/*
 * Request body for login by phone number, written by Gson under the annotated snake_case keys.
 * newInstance builds a phone-type body from a caller-supplied client id, number and country code.
 * getOtpBasedRequestBody builds a code-type body that also carries the entered OTP, the operator,
 * and the device id and user uuid read from PreferencesHelper. Fields a factory does not set stay
 * null.
 */
package com.veltevia.ottandroidbuildvariant.login.model;

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.google.gson.annotations.SerializedName;

public class MsisdnLoginRequestBody {

  @SerializedName("phone_no")
  private String phoneNo;
  @SerializedName("channel")
  private String channel;
  @SerializedName("client_type")
  private String clientType;
  @SerializedName("phone_no_country_code")
  private String phoneNoCountryCode;
  @SerializedName("authentication_type")
  private String authenticationType;
  @SerializedName("client_id")
  private String clientId;
  @SerializedName("otp")
  private String otp;
  @SerializedName("operator")
  private String operator;

  /**
   * uuid has a setter but no getter, and of the two factories only getOtpBasedRequestBody sets it.
   */
  @SerializedName("uuid")
  private String uuid;

  /**
   * prefs must be non-null. Its device id becomes client_id and its user uuid becomes uuid, so
   * both reflect what the preferences hold at the moment of the call.
   */
  public static final MsisdnLoginRequestBody getOtpBasedRequestBody(final PreferencesHelper prefs,
      String msisdn, String countryCode, String enteredOtp, String operator){
    MsisdnLoginRequestBody body = new MsisdnLoginRequestBody();
    body.setPhoneNo(msisdn);
    body.setPhoneNoCountryCode(countryCode);
    // The authentication type code marks this body as carrying an OTP, unlike the phone type set
    // by newInstance.
    body.setAuthenticationType("code");
    body.setOtp(enteredOtp);
    body.setOperator(operator);
    body.setChannel("bioscope");
    body.setClientId(prefs.getDeviceId());
    body.setClientType("android");
    body.setUuid(prefs.getUserUuid());
    return body;
  }

  /**
   * androidId is sent as client_id and simCountryISO as phone_no_country_code. otp, operator and
   * uuid stay null in bodies from this factory.
   */
  public static final MsisdnLoginRequestBody newInstance(String androidId, String
      msisdn, String simCountryISO) {
    MsisdnLoginRequestBody body = new MsisdnLoginRequestBody();
    body.setPhoneNo(msisdn);
    body.setPhoneNoCountryCode(simCountryISO);
    body.setAuthenticationType("phone");
    body.setChannel("bioscope");
    body.setClientId(androidId);
    body.setClientType("android");
    return body;
  }

  public String getAuthenticationType() {
    return authenticationType;
  }

  public String getChannel() {
    return channel;
  }

  public String getClientId() {
    return clientId;
  }

  public String getClientType() {
    return clientType;
  }

  public String getOperator() {
    return operator;
  }

  public String getOtp() {
    return otp;
  }

  public String getPhoneNo() {
    return phoneNo;
  }

  public String getPhoneNoCountryCode() {
    return phoneNoCountryCode;
  }

  public void setAuthenticationType(String authenticationType) {
    this.authenticationType = authenticationType;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setOtp(String otp) {
    this.otp = otp;
  }

  public void setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
  }

  public void setPhoneNoCountryCode(String phoneNoCountryCode) {
    this.phoneNoCountryCode = phoneNoCountryCode;
  }

  public final void setUuid(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public String toString() {
    // The text lists six of the nine fields; otp, operator and uuid do not appear in it.
    return
        "AccountKitLoginRequestBody{" +
            "phone_no = '" + phoneNo + '\'' +
            ",channel = '" + channel + '\'' +
            ",client_type = '" + clientType + '\'' +
            ",phone_no_country_code = '" + phoneNoCountryCode + '\'' +
            ",authentication_type = '" + authenticationType + '\'' +
            ",client_id = '" + clientId + '\'' +
            "}";
  }
}
