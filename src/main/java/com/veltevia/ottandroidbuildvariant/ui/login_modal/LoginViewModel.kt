/*
 * Each repository request runs in viewModelScope on dispatchers.io. It sets state to Loading, then
 * to a success or failure event built from the Resource the repository returns. Failures carry the
 * server's message from rsp.info, which may be null. The subscription, operator and TVOD calls go
 * through callback APIs instead of coroutines, and of these only the subscription check writes to
 * state.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltevia.mirevio.view.model.user.AccountMergeRqb
import com.veltevia.mirevio.view.model.user.AccountMergeRsp
import com.veltevia.mirevio.view.model.user.FbLoginRqb
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUserImplFree
import com.veltevia.mirevio.view.repo.UserRepo
import com.veltevia.mirevio.view.utils.DispatcherProvider
import com.veltevia.mirevio.view.utils.Resource
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.mirevio.view.core.CallInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Drives the login sheet: phone OTP, Facebook token, account merge and the follow-up calls after a
 * login (profile, operator, accessible TVOD items, subscription). Each result is posted to [state]
 * as an [Event]; the screens reset it to [Event.Empty] once handled.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val userRepo: UserRepo,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Abstract rather than sealed, so a when over Event needs an else branch. The classes have no
     * data equality, so each new instance is a new value of the flow. The objects are single
     * instances: posting OtpSendSuccess while it is already the value emits nothing.
     */
    abstract class Event {
        object Empty : Event()
        object Loading : Event()
        object OtpSendSuccess : Event()
        class OtpSendFailure(val message: String?) : Event()
        object OtpReSendSuccess : Event()
        class OtpReSendFailure(val message: String?) : Event()
        class OtpVerifySuccess(val token: String?, val userType: String?, val msisdn: String?) : Event()
        class OtpVerifyFailure(val message: String?) : Event()
        class FbLoginSuccess(val token: String?, val userType: String?) : Event()
        class FbLoginFailure(val message: String?) : Event()
        class LoginSuccess(val token: String?, val msisdn: String?, val loginType: String?) : Event()
        class LoginFailure(val message: String?) : Event()
        class AccountMergeCheckSuccess(
            val sourceToken: String?,
            val targetToken: String?,
            val targetType: String?,
            val message: String?,
            val mergeable: Boolean
        ) : Event()
        class AccountMergeCheckFailure(val message: String?) : Event()
        class AccountMergeSuccess(val token: String?, val targetType: String?, val page: String?) : Event()
        class AccountMergeFailure(val message: String?) : Event()
        class GetProfileInfoSuccess(val profileInfo: ProfileInfo?) : Event()
        class GetProfileInfoFailure(val message: String?) : Event()
        class GetSubscriptionInfoSuccess(val subscription: Subscription?) : Event()
        class GetSubscriptionInfoFailure(val message: String?) : Event()
    }

    /**
     * Internal, so code in this module may write it; other readers get state.
     */
    internal val mutableState = MutableStateFlow<Event>(Event.Empty)

    val state: StateFlow<Event> = mutableState

    fun resetState() {
        // A StateFlow hands its current value to every new collector, so an event left in place
        // would be handled again, for example when a screen starts collecting anew. Resetting to
        // Empty prevents that.
        mutableState.value = Event.Empty
    }

    fun otpSend(msisdn: String?) {
        viewModelScope.launch(dispatchers.io) {
            // Posted from the IO thread; MutableStateFlow.value may be set from any thread.
            mutableState.value = Event.Loading
            when (val rsp = userRepo.sendLoginOtp(OtpRqb(msisdn = msisdn))) {
                is Resource.Success -> mutableState.value = Event.OtpSendSuccess
                is Resource.Failure -> mutableState.value = Event.OtpSendFailure(rsp.info?.msg)
            }
        }
    }

    fun otpReSend(msisdn: String?) {
        // Same request as otpSend; only the events differ, so the screen can tell a resend from
        // the first send.
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = Event.Loading
            when (val rsp = userRepo.sendLoginOtp(OtpRqb(msisdn = msisdn))) {
                is Resource.Success -> mutableState.value = Event.OtpReSendSuccess
                is Resource.Failure -> mutableState.value = Event.OtpReSendFailure(rsp.info?.msg)
            }
        }
    }

    fun otpVerify(msisdn: String?, otp: String?, countryCodeName: String?, deviceId: String?, uuid: String?) {
        // The body is built on the caller's thread, before Loading is posted.
        val body = LoginRqb().getBodyOtpLogin(deviceId, msisdn, countryCodeName, otp, null, uuid)
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = Event.Loading
            when (val rsp = userRepo.generateToken(body)) {
                is Resource.Success -> {
                    // Null data gives a success with a null token and user type. The msisdn goes
                    // back into the event so the screen keeps the number it used.
                    val data = rsp.data as TokenRsp?
                    mutableState.value = Event.OtpVerifySuccess(data?.token, data?.userType, msisdn)
                }
                is Resource.Failure -> mutableState.value = Event.OtpVerifyFailure(rsp.info?.msg)
            }
        }
    }

    fun loginWithFbToken2(accessToken: String?, uuid: String?) {
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = Event.Loading
            when (val rsp = userRepo.generateTokenWithFb2(FbLoginRqb(accessToken, uuid))) {
                is Resource.Success -> {
                    val data = rsp.data as TokenRsp?
                    mutableState.value = Event.FbLoginSuccess(data?.token, data?.userType)
                }
                is Resource.Failure -> mutableState.value = Event.FbLoginFailure(rsp.info?.msg)
            }
        }
    }

    fun loginAnonymous(clientId: String?) {
        viewModelScope.launch(dispatchers.io) {
            // LoginViewModelLoginAnonymousClosure receives this view model, the body and the
            // coroutine scope. No Loading is posted here.
            LoginViewModelLoginAnonymousClosure(this@LoginViewModel, LoginRqb().getBodyAnonymousLogin(clientId))(this)
        }
    }

    fun accountMergeCheck2(sourceToken: String?, targetToken: String?, targetType: String?, uuid: String?) {
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = Event.Loading
            // The check is authorized with the source token as bearer.
            val rsp = userRepo.accountMergeCheck(AccountMergeRqb(sourceToken, targetToken), "Bearer $sourceToken")
            when (rsp) {
                is Resource.Success -> {
                    // Missing data or a missing flag counts as not mergeable, so a mergeable
                    // result needs the server to say so.
                    val data = rsp.data as AccountMergeRsp?
                    mutableState.value = Event.AccountMergeCheckSuccess(
                        sourceToken, targetToken, targetType, data?.message, data?.isMergeable ?: false
                    )
                }
                is Resource.Failure -> mutableState.value = Event.AccountMergeCheckFailure(rsp.info?.msg)
            }
        }
    }

    /**
     * Merges the account of [token1] into the one of [userType1] (the target token); [page] tags the
     * result so that only the screen that asked acts on it.
     */
    fun accountMerge(token1: String?, userType1: String?, type1: String?, uuid: String?, page: String?) {
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = Event.Loading
            // Authorized with token1 as bearer. The success carries the token from the response,
            // not token1, plus type1 and page unchanged.
            when (val rsp = userRepo.accountMerge(AccountMergeRqb(token1, userType1), "Bearer $token1")) {
                is Resource.Success -> {
                    val data = rsp.data as AccountMergeRsp?
                    mutableState.value = Event.AccountMergeSuccess(data?.token, type1, page)
                }
                is Resource.Failure -> mutableState.value = Event.AccountMergeFailure(rsp.info?.msg)
            }
        }
    }

    fun getProfileInfo() {
        viewModelScope.launch(dispatchers.io) {
            mutableState.value = Event.Loading
            // The profile comes from userRepo.detectOperator, cast to ProfileInfo; missing data
            // gives a success with null.
            when (val rsp = userRepo.detectOperator()) {
                is Resource.Success -> mutableState.value = Event.GetProfileInfoSuccess(rsp.data as ProfileInfo?)
                is Resource.Failure -> mutableState.value = Event.GetProfileInfoFailure(rsp.info?.msg)
            }
        }
    }

    fun getSubscriptionInfo() {
        // Set on the caller's thread, since this check runs through a listener rather than a
        // coroutine.
        mutableState.value = Event.Loading
        SubsRepoImpl().checkSubscription(object : SubsRepo.SubsCheckListener {
            override fun onSubscribed(
                subscriptionInfo: Subscription,
                dataSubsList: List<Subscription?>?,
                hasPending: Boolean
            ) {
                mutableState.value = Event.GetSubscriptionInfoSuccess(subscriptionInfo)
            }

            override fun onNotSubscribed(
                message: String?,
                dataSubsList: List<Subscription?>?,
                hasPending: Boolean
            ) {
                // Not being subscribed counts as a success with null, so the screen tells it apart
                // from an error by the null.
                mutableState.value = Event.GetSubscriptionInfoSuccess(null)
            }

            override fun onError(message: String?, callInfo: CallInfo?) {
                // Only a failed check reaches the failure event. The pending flag and the lists
                // are dropped in all three callbacks.
                mutableState.value = Event.GetSubscriptionInfoFailure(message)
            }
        })
    }

    fun detectOperator() {
        // Neither this call nor getAccessibleTvodIds writes to state; their results go only to the
        // closures passed.
        NetworkCallUserImplFree().detectOperator(LoginViewModelDetectOperatorClosure())
    }

    fun getAccessibleTvodIds() {
        NetworkCallUserImplFree().getAccessibleTvodContents2(LoginViewModelGetAccessibleTvodIdsClosure())
    }
}
