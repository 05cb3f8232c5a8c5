/*
 * Shared base for activities. It applies the stored language before creation and builds the
 * progress dialog in onCreate. On every start it rebuilds the action bar controller, which is
 * released in onDestroy, and it reapplies the window theme on each resume. The login callbacks
 * only log. A content click is either selected directly, which stores it in RMemory and tracks a
 * view, or posted to EventBus as an EventContentClick.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.common.EventContentClick
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.base.ModalLogin
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.BaseActivityNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity
import com.veltevia.ottandroidbuildvariant.uicomponents.ActionBarController
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.ContextWrapper
import com.veltevia.ottandroidbuildvariant.utils.MyProgressDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
abstract class BaseViewActivity : Hilt_BaseViewActivity(), ModalLogin, BaseViewMvvm,
    ActionBarController.ActionBarClickListener {
    @Inject
    lateinit var appDataStore: AppDataStore

    @Inject
    lateinit var viewUtils: ViewUtils

    @Inject
    lateinit var localData: LocalData

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    /**
     * Evaluates to "BaseViewActivity" for every subclass, because it names this class and not the
     * runtime class.
     */
    val tag: String = BaseViewActivity::class.java.simpleName

    var actionBarController: ActionBarController? = null
    /**
     * The setter passes the title to the current controller, with null mapped to an empty string.
     * A title set before the first onStart is stored, but this setter does not show it, because
     * the controller is still null then.
     */
    open var screenTitle: String? = null
        set(value) {
            field = value
            actionBarController?.setTitle(value ?: "")
        }

    /**
     * Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog //init at onCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtilsOld.initActivity(this)
        progressDialog = MyProgressDialog.createDialog(this, false)
    }

    override fun onStart() {
        super.onStart()
        // A new controller is built on every start from whatever supportActionBar exists at that
        // moment.
        setupActionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the controller stops calling back into this activity.
        actionBarController?.clearClickListener()
    }

    open fun setupActionBar() {
        actionBarController = ActionBarController(this, supportActionBar)
        actionBarController?.setClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super on every resume, so the window theme is reapplied when the user returns
        // to the screen.
        BaseActivityNoBindingThemeGenerator.applyWindowTheme(window)
    }

    override fun onSearchClick() {
        SearchActivity.start(
            context = this, recentList = null
        )
    }

    override fun onModalCompleted(
        profileInfo: ProfileInfo?,
        isSubscribed: Boolean,
        shouldProceedMerge: Boolean,
        authToken: String?,
        msisdn: String?,
        entryPoint: String?
    ) {
        // Only logs. The profile, token and number are not stored here, so any handling needs a
        // subclass override.
        Log.d(
            tag,
            "onLoginModalGetUserInfo() called with: isSubscribed = $isSubscribed, shouldProceedMerge = $shouldProceedMerge, loginType = $entryPoint"
        )
    }

    override fun onProfileInfoReceived(
        profileInfo: ProfileInfo?, authToken: String?, msisdn: String?, entryPoint: String?
    ) {
        Log.d(
            tag,
            "onLoginModalGetProfileInfo() called with: loginType = $entryPoint"
        )
    }

    override fun onLoginFailed(msg: String?) {
        Log.d(tag, "onLoginModalLoginFailure() called with: msg = $msg")

    }

    override fun onLoginSucceeded(token: String?, msisdn: String?, loginType: String?) {
        Log.d(
            tag,
            "onLoginModalLoginSuccess() called with: loginType = $loginType"
        )

    }

    override fun onCancelled() {

    }

    override fun onViewDestroyed() {

    }

    override fun attachBaseContext(newBase: Context) {
        // Injected fields are not yet set at this point, because this runs before onCreate.
        // Preferences are therefore read through a PreferencesHelperImpl built on newBase.
        val prefHelper = PreferencesHelperImpl(newBase)
        Config.language = prefHelper.selectedLanguage ?: "en"
        Config.theme = prefHelper.selectedTheme ?: "light"
        // With no stored language, Config.language becomes "en" and the context is wrapped with
        // Locale("en"). A stored "fr" would give Locale("fr"). Config.theme likewise falls back to
        // "light".
        val newLocale = Locale(prefHelper.selectedLanguage ?: "en")
        val context = ContextWrapper.wrapWithLocale(newBase, newLocale)
        super.attachBaseContext(context)
    }

    fun broadcastFinishActivity(activityName: String) {
        // Sends a plain broadcast with the action "finish_activity" and the target name in
        // "activity_name". Only receivers registered for that action react to it.
        val intent = Intent("finish_activity")
        intent.putExtra("activity_name", activityName)
        sendBroadcast(intent)
    }

    open fun logPage(pageName: String, value: String?) {
        Log.d(tag, "logPage() called with: pageName = [$pageName], value = [$value]")
        // The derived title drives the checks below, which ignore case, while the raw pageName is
        // still passed to the tracker.
        val pagename = AnalyticsUtils.buildPageTitle(pageName, value)

        val userInfo = if (pagename.equals("onboarding_screen", true) ||
            pagename.equals("pref_screen", true)
        ) CommonUtilsOld.getUserInfo(this) else null

        val extraInfo = if (pagename.equals("pref_screen", true)) ExtraInfo().apply {
            isPaid = CommonUtilsOld.isPremiumUser()
        } else null
        // For "pref_screen", user info is loaded and isPaid is set, but a null or logged-out user
        // returns without tracking. "onboarding_screen" is tracked with user info and no extra
        // info. Any other title is tracked with both set to null.
        if (pagename.equals("pref_screen", true)) {
            if (userInfo == null || !userInfo.isLoggedIn) return
        }
        EventsTracker.trackActivityScreen(this, pagename, pageName, userInfo, extraInfo)
    }

    open fun onClickContent(content: ContentItem?, parent: String?) {
        Log.d(tag, "onClickContent() called with: content = $content, parent = $parent")
        // parent is only logged. A null content stops here without selecting anything.
        if (content == null) return
        onSelectContent(content)
    }

    open fun dispatchEventContentClick(content: ContentItem?, parent: String?) {
        Log.d(tag, "dispatchEventContentClick() called with: content = $content, parent = $parent")
        // Posts to the default bus even when content is null, so filtering is left to the
        // subscribers.
        EventBus.getDefault().post(
            EventContentClick(content, parent)
        )

    }

    open fun onSelectContent(content: ContentItem) {
        Log.d(tag, "onSelectContent() called with: content = $content")

        // The mapped data and the original item both go into RMemory, and then the view is tracked
        // with the mapped form.
        val contentData = ContentMapper.toContentItemData(content)
        RMemory.selectedContent = contentData
        RMemory.selectedContentItem = content
        EventsTracker.trackContentView(contentData)
    }

}
