/*
 * Builds the home Room database once, in home.db under the application context, and hands it out
 * through a lazily made shared controller.
 */
package com.veltevia.ottandroidbuildvariant.home.persistent_data;

import androidx.room.Room;

import com.veltevia.ottandroidbuildvariant.MainApplication;

/**
 * Holds the one home database; queries may run on the main thread, as the home screen makes them there.
 */
public class HomeDbController {
    public static HomeDbController instance;

    public HomeDb homeDb;
    public String homeDbFileName = "home.db";

    /**
     * Synchronized so that concurrent first calls create only one controller and so only one
     * database.
     */
    public static synchronized HomeDbController getInstance() {
        if (null == instance) {
            instance = new HomeDbController();
        }
        return instance;
    }

    public HomeDbController() {
        homeDb = Room.databaseBuilder(MainApplication.getInstance(), HomeDb.class, homeDbFileName)
                .allowMainThreadQueries()
                .build();
    }

    public HomeDb getDatabase() {
        return homeDb;
    }
}
