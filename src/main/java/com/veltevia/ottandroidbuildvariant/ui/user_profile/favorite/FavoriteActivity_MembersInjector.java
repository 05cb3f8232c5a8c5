package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {

    /**
     * Writes userRepo directly, so the field has to stay non-private.
     */
    public static void injectUserRepo(FavoriteActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
