/*
 * Keeps the device's messaging-topic subscriptions matched to the user's account state, through a
 * lazily created singleton. Each update method joins the topics for one state and leaves some of
 * the others. Each does nothing when CommonUtilsOld.isFirebaseAvailable() is false. The returned
 * tasks are not awaited, so a later update can start before an earlier one finishes.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications

import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.google.firebase.messaging.FirebaseMessaging

class FMSubscriptionHelper private constructor() : FMSubscriptionInterface {

    fun updateTopicsForAnonymousUser() {
        if (CommonUtilsOld.isFirebaseAvailable()) {
            //Subscribe
            FirebaseMessaging.getInstance().subscribeToTopic(FMTopic.user_anonymous.toString())

            //Unsubscribe from these topics
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FMTopic.user_logged_in.toString())
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FMTopic.user_subscribed.toString())
        }
    }

    /**
     * Joins both the subscribed and logged-in topics.
     */
    fun updateTopicsForSubscribedUser() {
        if (CommonUtilsOld.isFirebaseAvailable()) {
            //Subscribe
            FirebaseMessaging.getInstance().subscribeToTopic(FMTopic.user_subscribed.toString())
            FirebaseMessaging.getInstance().subscribeToTopic(FMTopic.user_logged_in.toString())

            //Unsubscribe from these topics
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FMTopic.user_anonymous.toString())
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FMTopic.user_unsubscribed.toString())
        }
    }

    /**
     * Only user_subscribed is dropped; user_logged_in and user_anonymous are left as they are.
     */
    fun updateTopicsForUnsubscribedUser() {
        if (CommonUtilsOld.isFirebaseAvailable()) {
            //Subscribe
            FirebaseMessaging.getInstance().subscribeToTopic(FMTopic.user_unsubscribed.toString())

            //Unsubscribe from these topics
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FMTopic.user_subscribed.toString())
        }
    }


    companion object {

        private var instance: FMSubscriptionHelper? = null

        /**
         * Synchronized, so concurrent first calls create a single instance; the result is never
         * null despite the nullable type.
         */
        @Synchronized
        fun getInstance(): FMSubscriptionHelper? {
            if (instance == null) {
                instance = FMSubscriptionHelper()
            }
            return instance
        }

        @JvmStatic
        @Synchronized
        fun getSharedInstance() = getInstance()

    }
}
