/*
 * Dagger factory that hands each get() caller a new ContentRepoImpl built on the
 * NetworkCallContent returned by contentProvider; newInstance builds the same repo from a
 * NetworkCallContent passed in.
 */
package com.veltevia.mirevio.view.mvp_api.repo;

import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentRepoImpl_Factory implements Factory<ContentRepoImpl> {
  // Must be assigned before get() runs, because get() reads it directly.
  public Provider<NetworkCallContent> contentProvider;

  @Override
  public ContentRepoImpl get() {
    return newInstance(contentProvider.get());
  }

  public static ContentRepoImpl newInstance(NetworkCallContent content) {
    return new ContentRepoImpl(content);
  }
}
