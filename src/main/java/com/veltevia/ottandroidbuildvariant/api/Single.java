/*
 * Wraps one asynchronous result and delivers it on each subscribe to a Subscriber's onSuccess or
 * onError. The result is a ready value, a ready error, a Retrofit call or a deferred task.
 * subscribe tries these sources in a fixed order: deferred, data, error, call. If none is set, it
 * reports the error "Single Data null". Deferred tasks such as Single$1 read the subscriber back
 * through subscriberOf, which is why subscribe stores it before running the task. Retrofit
 * failures and responses without a body are turned into BaseErrorRes values.
 */
package com.veltevia.ottandroidbuildvariant.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Single<T> {
    public interface Callable<T> {

    }
    public interface Subscriber<T>{
        void onSuccess(T t);
        void onError(BaseErrorRes error);
    }
    // maps a source value T to a target value R
    public interface Mapper<R, T>{
        /**
         * Throwing Error makes the mapping task report an error built from the exception's
         * message.
         */
        R map(T t) throws Error;
    }
    public static class Error extends Exception{

    }
    public Subscriber subscriber;
    public Object data;
    public Runnable deferred ;
    public Call call;
    public BaseErrorRes error ;

    public Single(Call call) {
        this.call = call;
    }

    public static Subscriber subscriberOf(Single single){
        return single.getSubscriber();
    }
    public static Single create(Call call){
        return new Single(call);
    }
    public static BaseErrorRes createError(String message){
        return new BaseErrorRes.Builder().withMessage(message).build();
    }
    public static BaseErrorRes createErrorFromThrowable(Throwable t){
        return  new BaseErrorRes.Builder().withException(t).build();
    }
    public static BaseErrorRes createErrorFromResponse(Response response){
        return new BaseErrorRes.Builder().withResponse(response).build();
    }

    public final Subscriber getSubscriber() {
        return this.subscriber;
    }

    public void subscribe(Subscriber subscriber) {
        if ( deferred != null ) {
            // Stored before the task runs, because the deferred task looks it up on this instance.
            this.subscriber = subscriber;
            deferred.run();
        } else
        if (data != null) {
            subscriber.onSuccess(data);
        } else if (error != null) {
            subscriber.onError(error);
        } else if (call != null) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // Network or conversion failures become an error whose code comes from
                    // resolveErrorCode.
                    subscriber.onError(createErrorFromThrowable(t));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Retrofit gives a null body for non-2xx responses, so those are parsed from
                    // the error body; an empty success such as 204 also ends in onError.
                    if (response.body() != null) {
                        subscriber.onSuccess(response.body());
                    } else {
                        subscriber.onError(createErrorFromResponse(response));
                    }
                }

            });
        } else {
            subscriber.onError(createError("Single Data null"));
        }
    }

}
