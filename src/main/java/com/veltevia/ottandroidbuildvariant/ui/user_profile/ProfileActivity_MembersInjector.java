package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {

    /**
     * Writes userRepo directly, so the field has to stay non-private.
     */
    public static void injectUserRepo(ProfileActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
