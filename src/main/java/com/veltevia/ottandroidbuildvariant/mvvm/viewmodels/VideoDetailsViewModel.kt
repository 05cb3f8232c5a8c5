/*
 * Backs a video details screen by turning UI requests into repository calls, each run in a
 * coroutine on viewModelScope, and passing the outcome to one of its LiveData fields or to a
 * callback the caller supplies. Calls that return a flow go through catch and collect, with
 * handler objects built from this view model or the callback. Suspend calls return a Resource, and
 * only its Success and Failure cases are acted on. Most methods first check NetworkUtils.isOnline
 * and silently do nothing when offline, so no LiveData changes and no callback fires. Work still
 * running is cancelled when the view model is cleared, because viewModelScope ends then.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltevia.mirevio.view.model.ads_campaign.CampaignFindRqb
import com.veltevia.mirevio.view.model.ads_campaign.ContentsCampaignItem
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.WatchTime
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.mirevio.view.repo.ContentRepo
import com.veltevia.mirevio.view.repo.UserRepo
import com.veltevia.mirevio.view.repository.VideoDetailsRepository
import com.veltevia.mirevio.view.utils.Resource
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Hilt supplies the application context and the three repositories; the context is used only for
 * the NetworkUtils.isOnline checks below.
 */
@HiltViewModel
class VideoDetailsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    internal val videoDetailsRepository : VideoDetailsRepository,
    internal val userRepo: UserRepo,
    internal val contentRepo: ContentRepo
) : ViewModel() {

    /**
     * Used as the tag for every Log.d call in this class.
     */
    internal val logTag: String = "VideoDetailsViewModel"

    /**
     * Never assigned in this class, so reading it before some other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var utils: ViewUtils
    /**
     * Each result has a backing var and a public val that points to the same MutableLiveData
     * instance at construction; assigning a new instance to the var later would not change the
     * public val, so observers would keep watching the old one.
     */
    internal var _contentDetailsLive = MutableLiveData<Any?>()
    val contentDetailsLive: MutableLiveData<Any?> = _contentDetailsLive
    internal var _clientInfoLive = MutableLiveData<Any?>()
    val clientInfoLive: MutableLiveData<Any?> = _clientInfoLive
    internal var _adsTagLive = MutableLiveData<Any?>()
    val adsTagLive: MutableLiveData<Any?> = _adsTagLive
    internal var _episodicContentsLive = MutableLiveData<Any?>()
    val episodicContentsLive: MutableLiveData<Any?> = _episodicContentsLive
    internal var _moreLikeThisLive = MutableLiveData<Any?>()
    val moreLikeThisLive: MutableLiveData<Any?> = _moreLikeThisLive
    internal var _programGroupItemLive = MutableLiveData<Any?>()
    val programGroupItemLive: MutableLiveData<Any?> = _programGroupItemLive
    private var _gracePeriodLive = MutableLiveData<Any?>()
    val gracePeriodLive: MutableLiveData<Any?> = _gracePeriodLive
    private var _addHistoryLive = MutableLiveData<Any?>()
    val addHistoryLive: MutableLiveData<Any?> = _addHistoryLive
    internal var _drmDataLive = MutableLiveData<Any?>()
    val drmDataLive: MutableLiveData<Any?> = _drmDataLive
    internal var _myListStatusLive = MutableLiveData<Any?>()
    val myListStatusLive: MutableLiveData<Any?> = _myListStatusLive
    internal var _contentWatchTimeLive = MutableLiveData<Any?>()
    val contentWatchTimeLive: MutableLiveData<Any?> = _contentWatchTimeLive
    internal var _updateResultLive = MutableLiveData<Any?>()
    val updateResultLive: MutableLiveData<Any?> = _updateResultLive
    internal var _relatedPlaylistLive = MutableLiveData<Any?>()
    val relatedPlaylistLive: MutableLiveData<Any?> = _relatedPlaylistLive
    internal var _accessibleTvodLive = MutableLiveData<Any?>()
    val accessibleTvodLive: MutableLiveData<Any?> = _accessibleTvodLive
    internal var _widgetShortsLive = MutableLiveData<Any?>()
    val widgetShortsLive: MutableLiveData<Any?> = _widgetShortsLive
    internal var _userFavoriteLive = MutableLiveData<Any?>()
    val userFavoriteLive: MutableLiveData<Any?> = _userFavoriteLive
    internal var _tabContentsLive = MutableLiveData<Any?>()
    val tabContentsLive: MutableLiveData<Any?> = _tabContentsLive
    internal var _playbackInfoLive = MutableLiveData<Any?>()
    val playbackInfoLive: MutableLiveData<Any?> = _playbackInfoLive
    /**
     * getAccessibleTvodIds posts its Resource.Failure info here.
     */
    internal var _failureInfoLive = MutableLiveData<Any?>()
    val failureInfoLive: MutableLiveData<Any?> = _failureInfoLive

    /**
     * Flow.catch only handles exceptions thrown upstream in the repository flow; an exception
     * thrown inside the collect handler is not routed to the catch handler.
     */
    fun callVideoDetailsTabContents(){
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            videoDetailsRepository.callVideoDetailsTabContents()
                .catch(VideoDetailsViewModelCallVideoDetailsTabContentsClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelCallVideoDetailsTabContentsClosure1x2(this@VideoDetailsViewModel))
        }
    }

    /**
     * Paging values are passed to the repository unchanged.
     */
    fun callWidgetShorts(widgetSlug: String, page: Int, rowsPerPage: Int) {
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            videoDetailsRepository.callWidgetShorts(widgetSlug, page, rowsPerPage)
                .catch(VideoDetailsViewModelCallWidgetShortsClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelCallWidgetShortsClosure1x2(this@VideoDetailsViewModel))
        }
    }

    /**
     * The online check runs on the caller's thread before launching; when offline, callBack is
     * never invoked, so callers must not wait on it.
     */
    fun checkGracePeriod(bongoId: String, callBack: (gracePeriodContent:Any?, isSuccess:Boolean) -> Unit) {
        Log.d(logTag, "checkGracePeriod() called with: bongoId = $bongoId")
        if(!NetworkUtils.isOnline(context)) return
        viewModelScope.launch {
            // Success gives (data, true) and Failure gives (null, false); any other Resource case
            // invokes nothing.
            when (val res = contentRepo.getContentDetails(bongoId)) {
                is Resource.Success -> {
                    Log.d(logTag, "checkGracePeriod: success: ${res.data}")
                    callBack(res.data, true)
                }
                is Resource.Failure -> {
                    Log.d(logTag, "checkGracePeriod: failed: ${res.info}")
                    callBack(null, false)
                }
                else -> {}
            }
        }
    }


    /**
     * A null contentId or being offline returns without calling callBack.
     */
    fun checkMyListStatus(contentId: String?, callBack: (myListStatusContent:Boolean) -> Unit) {
        Log.d(logTag, "checkMyListStatus() called with: contentId = $contentId, callBack = $callBack")
        if(contentId == null) return
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            // The catch handler only receives the callback, so an error can reach the caller but
            // cannot touch this view model's LiveData.
            videoDetailsRepository.getFavoriteIds(0, 10, contentId)
                .catch(VideoDetailsViewModelCheckMyListStatusClosure1x1(callBack))
                .collect(VideoDetailsViewModelCheckMyListStatusClosure1x2(this@VideoDetailsViewModel, callBack))
        }
    }

    fun getContentWatchTime(contentId: String?) {
        Log.d(logTag, "getContentWatchTime() called with: contentId = $contentId")
        if(!NetworkUtils.isOnline(context)) return
        viewModelScope.launch {
            // A null contentId becomes an empty string through orEmpty, so the request is still
            // sent.
            when (val res = userRepo.getContentWatchTime(contentId.orEmpty())) {
                is Resource.Success -> {
                    Log.d(logTag, "getContentWatchTime: success: ${res.data}")
                    // The safe cast means a null or non-WatchTime payload posts 0; for example,
                    // duration "1500" posts 1500L and a null duration posts 0L.
                    _contentWatchTimeLive.value = stringToLong((res.data as? WatchTime)?.duration)
                }
                is Resource.Failure -> {
                    // On failure contentWatchTimeLive keeps its previous value.
                    Log.d(logTag, "getContentWatchTime: failed: ${res.info}")
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike most calls here, there is no online check, so the token request is attempted even
     * offline and its failure goes to the catch handler.
     */
    fun preparedDrmContent(contentId: String?, protectedContentUrl: String, callBackExpiry: Long, bplayerAnalyticsOptions: BPlayerMediaAnalyticsOptions) {
        viewModelScope.launch {
            Log.d(logTag, "preparedDrmContent() called expiry = $callBackExpiry")
            videoDetailsRepository.getAxinomDrmTokenFromServer(contentId, callBackExpiry)
                .catch(VideoDetailsViewModelPreparedDrmContentClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelPreparedDrmContentClosure1x2(this@VideoDetailsViewModel, contentId, protectedContentUrl, bplayerAnalyticsOptions))
        }
    }

    /**
     * callBack(null) signals success and callBack(message) a 403 failure; every other failure, and
     * being offline, invokes nothing.
     */
    fun updateContentWatchTime(contentId: String?, programId: String?, currentPosition: Long, totalDuration: Long, isPremium: Boolean, subscriptionId: String?, callBack: (errorResponse: String?) -> Unit) {
        Log.d(logTag, "updateContentWatchTime() called with: contentId = $contentId, parentContentId = $programId, currentPosition = $currentPosition, totalDuration = $totalDuration, contentPaidStatus = $isPremium")
        if(!NetworkUtils.isOnline(context)) return
        // The request body is built before launching, so the position and duration are the values
        // at call time.
        val rqb = UpdateWatchTimeRqb(contentId, programId, currentPosition, totalDuration)
        viewModelScope.launch {
            when (val res = userRepo.updateContentWatchTime(rqb, isPremium, contentId.orEmpty())) {
                is Resource.Success -> {
                    Log.d(logTag, "updateContentWatchTime: success: ${res.data}")
                    callBack(null)
                }
                is Resource.Failure -> {
                    Log.d(logTag, "updateContentWatchTime: failed: ${res.info}")
                    // For example, a failure with code 403 passes its msg to the caller, while a
                    // 500 failure is only logged.
                    if(res.info?.code == 403 )  callBack(res.info?.msg)
                }
                else -> {}
            }
        }
    }

    /**
     * A null contentId or being offline returns without invoking callBack.
     */
    fun addToWatchHistory(contentId: String?, contentType: String?, masterId: String?, programId: String?, callBack: (Boolean) -> Unit) {
        Log.d(logTag, "addToWatchHistory() called with: contentId = $contentId, contentType = $contentType, masterId = $masterId, programId = $programId, callBack = $callBack")
        if(contentId == null) return
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            val rqb = ContentIdAddRqb(contentId, contentType, masterId)
            // A null or empty programId leaves the field on ContentIdAddRqb untouched.
            if(!programId.isNullOrEmpty()){
                rqb.programId = programId
            }
            videoDetailsRepository.addToWatchHistory(rqb)
                .catch(VideoDetailsViewModelAddToWatchHistoryClosure1x1(callBack))
                .collect(VideoDetailsViewModelAddToWatchHistoryClosure1x2(callBack))
        }
    }

    // call the accessible tvod ids
    fun getAccessibleTvodIds(){
        // The result is posted to accessibleTvodLive, or its failure info to failureInfoLive.
        if(!NetworkUtils.isOnline(context)) return
        viewModelScope.launch {
            when (val res = userRepo.getAccessibleTvodContents()) {
                is Resource.Success -> {
                    Log.d(logTag, "getContentWatchTime: success: ${res.data}")
                    // This is a hard cast: null data posts null, but data of any other type throws
                    // ClassCastException.
                    _accessibleTvodLive.value = (res.data as ContentAccessableTvodRsp?)?.contents
                }
                is Resource.Failure -> {
                    Log.d(logTag, "getContentWatchTime: failed: ${res.info}")
                    _failureInfoLive.value = res.info
                }
                else -> {}
            }
        }
    }
    // remove content watch time
    fun removeContentWatchTime(contentId: String?) {
        // The outcome is only logged, so the caller gets no signal of success or failure.
        Log.d(logTag, "removeContentWatchTime() called with: contentId = $contentId")
        if(!NetworkUtils.isOnline(context)) return
        viewModelScope.launch {
            when (val res = userRepo.removeContentWatchTime(contentId.orEmpty())) {
                is Resource.Success -> {
                    Log.d(logTag, "removeContentWatchTime: success: ${res.data}")
                }
                is Resource.Failure -> {
                    Log.d(logTag, "removeContentWatchTime: failed: ${res.info}")
                }
                else -> {}
            }
        }
    }

    // parses a number string, null or empty gives 0
    fun stringToLong(value: String?): Long {
        // toLong does not trim, so "42" gives 42, while "abc" or " 42" throws
        // NumberFormatException.
        if (value.isNullOrEmpty()) return 0L
        return value.toLong()
    }

    // call content details api
    fun callContentDetailsApi(bongoId: String){
        // A later call may replace the value posted by an earlier one, depending on how the
        // handlers post results.
        Log.d(logTag, "callContentDetailsApi() called with: bongoId = $bongoId")
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            videoDetailsRepository.callContentDetailsApi(bongoId)
                .catch(VideoDetailsViewModelCallContentDetailsApiClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelCallContentDetailsApiClosure1x2(this@VideoDetailsViewModel))
        }
    }
    /**
     * Neither arguments nor an online check; any error goes to the catch handler.
     */
    fun getClientInfo(){
        viewModelScope.launch {
            videoDetailsRepository.getClientSimInfo()
                .catch(VideoDetailsViewModelGetClientInfoClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelGetClientInfoClosure1x2(this@VideoDetailsViewModel))
        }
    }
    /**
     * The contentId is wrapped in a CampaignFindRqb; a null id returns before anything is
     * launched, so callBack never fires.
     */
    fun getAdsTag(contentId: String?, callBack: (ContentsCampaignItem?) -> Unit){
        if(contentId == null) return
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            videoDetailsRepository.getAdsTag(CampaignFindRqb(contentId))
                .catch(VideoDetailsViewModelGetAdsTagClosure1x1(callBack))
                .collect(VideoDetailsViewModelGetAdsTagClosure1x2(this@VideoDetailsViewModel, callBack))
        }
    }
    fun getRelatedPlaylistData(playlistId : String?){
        // All the work is in the launched block object, which receives playlistId and this view
        // model; this method itself makes no online check.
        viewModelScope.launch(block = VideoDetailsViewModelGetRelatedPlaylistDataClosure(playlistId, this))
    }
    // call episodic contents api
    fun callEpisodicContents(type : Int, programId: String, pageNo: Int, pageSize: Int){
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            // Type, program id and paging values go to the repository unchanged.
            videoDetailsRepository.callEpisodicContents(type, programId, pageNo, pageSize)
                .catch(VideoDetailsViewModelCallEpisodicContentsClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelCallEpisodicContentsClosure1x2(this@VideoDetailsViewModel))
        }
    }
    // call more like this contents api
    fun callMoreLikeThisContents(contentId: String, categoryId: String, pageNo: Int, pageSize: Int){
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            // Content id, category id and paging values go to the repository unchanged.
            videoDetailsRepository.callMoreLikeThisContents(contentId, categoryId, pageNo, pageSize)
                .catch(VideoDetailsViewModelCallMoreLikeThisContentsClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelCallMoreLikeThisContentsClosure1x2(this@VideoDetailsViewModel))
        }
    }
    // add to or remove from my list
    fun callUpdateMyListStatus2(contentId: String?, contentType: String?, isFavorite: Boolean, callBack: (FavoriteUpRsp) -> Unit){
        // A null contentId or being offline returns without invoking callBack.
        Log.d(logTag, "callUpdateMyListStatus2() called with: contentId = $contentId, contentType = $contentType, isFavorite = $isFavorite, callBack = $callBack")
        if(contentId == null) return
        // A failure response is prepared up front with isSuccess false and handed to both handlers
        // of whichever branch runs, so an error can be reported with the requested id and state.
        val failedRes = FavoriteUpRsp()
        failedRes.contentId = contentId
        failedRes.isFavorite = isFavorite
        failedRes.isSuccess = false
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            // For example, isFavorite true sends addToFavorite with the id and type, while false
            // sends removeFromFavorite with only the id.
            if (isFavorite) {
                videoDetailsRepository.addToFavorite(ContentIdAddRqb(contentId, contentType))
                    .catch(VideoDetailsViewModelCallUpdateMyListStatus2Closure1x1(callBack, failedRes))
                    .collect(VideoDetailsViewModelCallUpdateMyListStatus2Closure1x2(this@VideoDetailsViewModel, failedRes, callBack))

            } else {
                videoDetailsRepository.removeFromFavorite(contentId)
                    .catch(VideoDetailsViewModelCallUpdateMyListStatus2Closure1x3(callBack, failedRes))
                    .collect(VideoDetailsViewModelCallUpdateMyListStatus2Closure1x4(this@VideoDetailsViewModel, failedRes, callBack))
            }
        }
    }
    // call drm for download
    fun drmDataForDownload(
        contentId: String?,
        protectedContentUrl: String,
        callBackExpiry: Long
    ) {
        // Uses the same token request as preparedDrmContent but takes no analytics options and
        // makes no online check.
        viewModelScope.launch {
            Log.d(logTag, "preparedDrmContent() called expiry = $callBackExpiry")
            videoDetailsRepository.getAxinomDrmTokenFromServer(contentId, callBackExpiry)
                .catch(VideoDetailsViewModelDrmDataForDownloadClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelDrmDataForDownloadClosure1x2(this@VideoDetailsViewModel, contentId, protectedContentUrl))
        }
    }
    // call program group item
    fun getProgramGroupItem(contentId: String?){
        // A null contentId returns at once, and being offline ends the coroutine before the
        // request.
        if(contentId == null) return
        viewModelScope.launch {
            if (!NetworkUtils.isOnline(context)) return@launch
            videoDetailsRepository.getProgramGroupItem(contentId)
                .catch(VideoDetailsViewModelGetProgramGroupItemClosure1x1(this@VideoDetailsViewModel))
                .collect(VideoDetailsViewModelGetProgramGroupItemClosure1x2(this@VideoDetailsViewModel))
        }
    }
}
