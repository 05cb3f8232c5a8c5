/*
 * Reads and writes a few player settings in a private SharedPreferences file named after the app's
 * label. If constructed with a null context, both fields stay null and every accessor falls back
 * to its default instead of throwing.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class PlayerSettingsStore {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PlayerSettingsStore(Context context) {
        if (context != null) {
            final PackageManager packageManager = context.getPackageManager();
            String sharedPrefName = context.getApplicationInfo().loadLabel(packageManager).toString();
            // For an app labelled Player the file is PREF_BPLAYER_Player, so a different app label
            // means a different file.
            String packageWisePrefId = "PREF_BPLAYER_" + sharedPrefName;

            this.preferences = context.getSharedPreferences(packageWisePrefId, Context.MODE_PRIVATE);
            this.editor = this.preferences.edit();
        }
    }


    public final void saveVideoQuality(String quality) {
        if (this.editor != null) {
            this.editor.putString("set_selected_video_quality", quality);
            // commit writes synchronously on the calling thread, and the same editor is reused for
            // every save.
            this.editor.commit();

        }
    }
    public final String getSavedVideoQuality() {
        if (this.preferences != null) {
            return this.preferences.getString("set_selected_video_quality", null);
        } else {
            return null;
        }
    }
    public final boolean isSubtitleEnabled() {
        return this.preferences != null && this.preferences.getBoolean("set_subtitle_enabled", false);
    }

    public final boolean isAutoPlayNext() {
        // Defaults to true when unset or when there are no preferences, unlike subtitles, which
        // default to false.
        return this.preferences != null && this.preferences.getBoolean("auto_play_next", true);
    }

}
