/*
 * Holds analytics settings in plain fields, filled by one of three constructors that each add one
 * more optional value, and the setters below can change any of them afterwards. Fields that a
 * constructor leaves out keep their defaults: offline mode and total-byte counting are off, and
 * the byte meter is 1.
 */
package com.mirevio.bongoplayerlib.media_analytics

class BPlayerMediaAnalyticsConfigImpl: BPlayerMediaAnalyticsConfig {

    /**
     * This is lateinit, but every constructor assigns it, so the getter cannot reach an
     * uninitialised field.
     */
    private lateinit var analyticsProvider: AnalyticsProvider
    private lateinit var accountId: String
    private var userName: String? = null
    private var offlineMode: Boolean = false
    private var totalByteEnabled: Boolean = false
    /**
     * No constructor sets this, so only setTotalBytesMetre changes it from 1.
     */
    private var totalBytesMetre = 1
    constructor(analyticsProvider: AnalyticsProvider, accountId: String, userName: String?):super(){
        this.analyticsProvider=analyticsProvider
        this.accountId=accountId
        this.userName=userName
    }

    constructor(analyticsProvider: AnalyticsProvider, accountId: String, userName: String?,offlineMode:Boolean):super(){
        this.analyticsProvider=analyticsProvider
        this.accountId=accountId
        this.userName=userName
        this.offlineMode=offlineMode
    }

    constructor(analyticsProvider: AnalyticsProvider, accountId: String, userName: String?,offlineMode:Boolean,totalByteEnabled:Boolean):super(){
        this.analyticsProvider=analyticsProvider
        this.accountId=accountId
        this.userName=userName
        this.offlineMode=offlineMode
        this.totalByteEnabled=totalByteEnabled
    }

    /**
     * Returns non-null types, narrowing the interface's nullable provider and account id.
     */
    override fun getAnalyticsProvider(): AnalyticsProvider {return analyticsProvider}
    override fun getAccountId(): String {return accountId}
    override fun getUserName(): String? {return userName}
    override fun getOfflineMode(): Boolean {return offlineMode}
    override fun getTotalByteEnabled(): Boolean {return totalByteEnabled}
    override fun getTotalBytesMetre(): Int {return totalBytesMetre}
    override fun setTotalBytesMetre(bytesMetre: Int) {totalBytesMetre=bytesMetre}

    /**
     * These setters are outside the interface, so they are reachable only through this concrete
     * type.
     */
    fun setAnalyticsProvider(analyticsProvider: AnalyticsProvider) {this.analyticsProvider=analyticsProvider}
    fun setAccountId(accountId: String) {this.accountId=accountId}
    fun setUserName(userName: String?) {this.userName=userName}
    fun setOfflineMode(offlineMode: Boolean) {this.offlineMode=offlineMode}
    fun setTotalByteEnabled(totalByteEnabled: Boolean) {this.totalByteEnabled=totalByteEnabled}
}
