/*
 * Opens two Room databases, one for offline content and one for analytics, and exposes them
 * through getters. getInstance shares one controller, but the public constructor builds a fresh
 * pair each time it runs. The content file name depends on the build variant.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;

public class DbController {
    public static DbController instance;

    public AppDb appDb;
    public AmpAnalyticsDb ampAnalyticsDb;
    public String bplayerDbFileName = "bplayer.db";
    public String ampAnalyticsDbFileName = "ampanalytics.db";

    /**
     * SQLite needs a default to add a NOT NULL column, so each existing content row gets
     * is_selected 0.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE content ADD COLUMN is_selected INTEGER NOT NULL DEFAULT(0)");
        }
    };

    /**
     * Synchronized so two threads cannot both see null and open two sets of databases.
     */
    public static synchronized DbController getInstance() {
        if (null == instance) {
            instance = new DbController();
        }
        return instance;
    }

    public AppDb getAppDb() {
        return appDb;
    }

    public AmpAnalyticsDb getAmpAnalyticsDb() {
        return ampAnalyticsDb;
    }

    /**
     * Field initializers run before this body, so getDbName can already fall back to
     * bplayerDbFileName. allowMainThreadQueries turns off Room's rejection of queries made on the
     * main thread.
     */
    public DbController() {
        appDb = Room.databaseBuilder(MainApplication.getInstance(), AppDb.class, getDbName())
                .allowMainThreadQueries()
                .addMigrations(migration1To2)
                .build();

        ampAnalyticsDb = Room.databaseBuilder(MainApplication.getInstance(), AmpAnalyticsDb.class, ampAnalyticsDbFileName)
                .allowMainThreadQueries()
                .build();
    }

    public final String getDbName(){
        if (BuildUtils.isMireVioSaas()) {
            return "bongobdoffline.db";
        }else if (BuildUtils.isBioscopeSaas()) {
            return "bioscopeoffline.db";
        }
        return bplayerDbFileName;
    }

}
