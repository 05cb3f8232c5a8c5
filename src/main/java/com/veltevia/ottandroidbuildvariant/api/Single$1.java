/*
 * Deferred task that subscribes to a source Single and forwards its outcome to the target Single's
 * subscriber. Success values go through the mapper; a Single.Error thrown by the mapper becomes an
 * error built from its message; source errors pass through unchanged. The target's subscriber is
 * read at callback time, so it must be set before run, which Single.subscribe does.
 */
package com.veltevia.ottandroidbuildvariant.api;

class Single$1 implements Runnable {
    public Single source ;
    public Single target ;
    public Single.Mapper mapper;
    @Override
    public void run() {
        this.source.subscribe(new Single.Subscriber(){
            @Override
            public void onSuccess(Object sourceT) {
                try {
                    Object targetT = mapper.map(sourceT);
                    Single.subscriberOf(target).onSuccess(targetT);
                } catch (Single.Error e) {
                    Single.subscriberOf(target).onError(Single.createError(e.getMessage()));
                }
            }

            @Override
            public void onError(BaseErrorRes error) {
                Single.subscriberOf(target).onError(error);
            }
        });
    }
}
