/*
 * Drives a Samsung TV video player through the multiscreen library and keeps one shared instance.
 * setService first asks the TV whether DMP is supported; only then does it store the service,
 * build the static player and move the cast state machine to CONNECTED, otherwise to IDLE.
 * loadMedia launches a URL on that player, and its success callback sets playerType to VIDEO,
 * which every control method checks before touching the player. Player events flow into
 * SamsungCastPlaybackControls, SamsungCastLoader and SamsungCastSwitchAppScreen, while channel
 * connect and disconnect events feed the connect state machine.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.pages.VideoType;
import com.samsung.multiscreen.Channel;
import com.samsung.multiscreen.Client;
import com.samsung.multiscreen.Error;
import com.samsung.multiscreen.Player;
import com.samsung.multiscreen.Result;
import com.samsung.multiscreen.Service;
import com.samsung.multiscreen.VideoPlayer;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SamsungCastMediaLauncherSingleton extends View {
    /**
     * instance and player are static, so all callers share one player; player stays null until
     * createPlayer runs.
     */
    public static SamsungCastMediaLauncherSingleton instance = null;
    public static VideoPlayer player;
    /**
     * Null until a launch succeeds; only VIDEO is ever assigned, and each control method does
     * nothing while it holds anything else.
     */
    public PlayerType playerType;
    public VideoType videoType;
    /**
     * Start offset in milliseconds from the last successful loadMedia, applied when buffering
     * completes.
     */
    public int position;
    /**
     * Set only after the TV reports DMP support and cleared again by resetConnection; loadMedia
     * launches nothing while it is null.
     */
    public Service service = null;
    public Activity activity;

    public SamsungCastMediaLauncherSingleton(Activity context) {
        // The view is built on the application context, so getContext serves toasts and resources,
        // while the activity is kept apart for the dialogs that need it.
        super(context.getApplicationContext());
        this.activity = context;
    }

    /**
     * Returns the single instance, pointed at the activity passed in the latest call.
     */
    public static SamsungCastMediaLauncherSingleton getInstance(Activity context) {
        if (instance == null) {
            instance = new SamsungCastMediaLauncherSingleton(context);
        } else {
            // The listener callbacks read this field when they run, so they reach the activity
            // from the latest call rather than the one present when the player was created.
            instance.activity = context;
        }

        return instance;
    }

    public void resume() {
        if (playerType == PlayerType.VIDEO) {
            player.resume();
        }
    }

    public void pause() {
        if (playerType == PlayerType.VIDEO) {
            player.pause();
        }
    }

    public void getControlStatus() {
        if (playerType == PlayerType.VIDEO) {
            player.getControlStatus();
        }
    }

    public void disconnect() {

        // With no context the state goes straight to IDLE without contacting the TV.
        if (getContext() == null) {
            SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE);
            return;
        }

        if (playerType == PlayerType.VIDEO) {
            // The state becomes IDLE only on success; on error it is left unchanged, and nothing
            // happens at all before a launch has succeeded.
            player.disconnect(true, new Result<Client>() {
                @Override
                public void onSuccess(Client client) {
                    SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE);
                }

                @Override
                public void onError(Error error) {
                }
            });
        }
    }

    public void stop() {
        if (playerType == PlayerType.VIDEO) {
            player.stop();
        }
    }

    public final void createPlayer() {
        // The player is created under the app name from resources; service must already be set,
        // which setService does before calling here.
        String appName = getContext().getResources().getString(R.string.app_name);

        player = service.createVideoPlayer(appName);

        player.setDebug(true);

        VideoPlayer.OnVideoPlayerListener videoPlayerListener = new VideoPlayer.OnVideoPlayerListener() {
            @Override
            public void onBufferingComplete() {
                // Applies the saved offset once buffering finishes; seekTo decides when this is
                // skipped.
                seekTo(position);
            }

            @Override
            public void onStreamingStarted(int index) {
                // Streaming start counts as playing; the status request then refreshes volume and
                // mute.
                SamsungCastPlaybackControls.getInstance(activity).resume();
                getControlStatus();
            }

            @Override
            public void onStop() {
                SamsungCastPlaybackControls.getInstance(activity).stop();
            }

            @Override
            public void onStreamCompleted() {
                SamsungCastPlaybackControls.getInstance(activity).end();
            }

            @Override
            public void onPause() {
                SamsungCastPlaybackControls.getInstance(activity).pause();
            }

            @Override
            public void onPlay() {
                SamsungCastPlaybackControls.getInstance(activity).play();
            }

            @Override
            public void onUnMute() {
                SamsungCastPlaybackControls.getInstance(activity).unmute();
            }

            @Override
            public void onMute() {
                SamsungCastPlaybackControls.getInstance(activity).mute();
            }

            @Override
            public void onNext() {

            }

            @Override
            public void onPrevious() {

            }

            @Override
            public void onRewind() {

            }

            @Override
            public void onForward() {

            }

            @Override
            public void onClearList() {

            }

            @Override
            public void onControlStatus(int vol, Boolean mute, Player.RepeatMode repeat) {
                // The repeat mode is ignored; only volume and mute are stored.
                SamsungCastPlaybackControls.getInstance(activity).updateStatus(vol, mute);
            }

            @Override
            public void onCurrentPlaying(JSONObject json, String url) {
                // Current content reported by the TV means the launch landed, so the loader and
                // the switch-app dialog are closed here.
                SamsungCastPlaybackControls.getInstance(activity).setContent(url, videoType);
                SamsungCastLoader.getInstance(activity).dismiss();
                SamsungCastSwitchAppScreen.getInstance(activity).dismissDialog();
            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onPlayerChange(String text) {
                // The loader stays up until current content is reported or its own timeout ends
                // it.
                SamsungCastLoader.getInstance(activity).show();
                getControlStatus();
            }


            @Override
            public void onApplicationResume() {
                SamsungCastSwitchAppScreen.getInstance(activity).dismissDialog();
                getControlStatus();
            }

            @Override
            public void onPlayerInitialized() {

            }

            @Override
            public void onError(Error error) {
                Toast.makeText(getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCurrentPlayTime(int millis) {
            }

            @Override
            public void onBufferingProgress(int percent) {
            }

            @Override
            public void onVolumeChange(int seconds) {
                // The reported value is stored as the volume.
                SamsungCastPlaybackControls.getInstance(activity).setVolume(seconds);
            }

            @Override
            public void onGetList(JSONArray json) {
            }

            @Override
            public void onApplicationSuspend() {
                // Suspend shows the switch-app dialog; onApplicationResume and a channel
                // disconnect dismiss it.
                SamsungCastSwitchAppScreen.getInstance(activity).showDialog();
            }

            @Override
            public void onRemoveFromList(JSONObject json) {
            }

            @Override
            public void onAddToList(JSONObject json) {
            }

            @Override
            public void onRepeat(Player.RepeatMode repeat) {
            }
        };

        player.addOnMessageListener(videoPlayerListener);
    }


    public Boolean isPlaying() {
        if (playerType == PlayerType.VIDEO) {
            // Reports the channel connection, not playback; false while playerType is not VIDEO.
            return player.isConnected();
        }
        return false;
    }

    public void next() {
        if (playerType == PlayerType.VIDEO) {
            player.next();
        }
    }

    public void previous() {
        if (playerType == PlayerType.VIDEO) {
            player.previous();
        }
    }

    public void fastForward() {
        if (playerType == PlayerType.VIDEO) {
            player.forward();
        }
    }

    public void rewind() {
        if (playerType == PlayerType.VIDEO) {
            player.rewind();
        }
    }

    public void setRepeat(Player.RepeatMode repeatMode) {
        if (playerType == PlayerType.VIDEO) {
            player.setRepeat(repeatMode);
        }
    }

    public void setService(final Service service) {

        // The service is stored and the player built only when the TV answers true; a false answer
        // or an error shows a toast and sets the state to IDLE.
        service.isDMPSupported(new Result<Boolean>() {
            @Override
            public void onSuccess(Boolean chOpen) {
                if (chOpen) {
                    SamsungCastMediaLauncherSingleton.this.service = service;

                    createPlayer();
                    SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.CONNECTED);
                } else {
                    Toast.makeText(getContext(), "DMP NOT supported by TV!", Toast.LENGTH_SHORT).show();
                    SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE);
                }
            }

            @Override
            public void onError(Error error) {
                Toast.makeText(getContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE);
            }
        });


    }

    public void setVolume(int vol) {
        if (playerType == PlayerType.VIDEO) {
            player.setVolume(vol);
        }
    }

    public void loadMedia(String url, String title, String imgUrl, int position, VideoType videoType) {
        // Nothing is launched unless both player and service exist, that is, setService has
        // succeeded and no disconnect has reset it since.
        if (player != null && service != null) {

            // Launching content on the target device using the player attribute
            player.playContent(Uri.parse(url), title, Uri.parse(imgUrl), new Result<Boolean>() {
                public void onSuccess(Boolean b) {


                    if (playerType != PlayerType.VIDEO) {
                        // The first successful launch unlocks every control method.
                        playerType = PlayerType.VIDEO;
                    }

                    // videoType and position are recorded only on success, so a failed launch
                    // keeps the previous values for the next buffering seek.
                    SamsungCastMediaLauncherSingleton.this.videoType = videoType;
                    SamsungCastMediaLauncherSingleton.this.position = position;
                }

                @Override
                public void onError(Error error) {

                    Toast.makeText(getContext(), "Error in Launching Content!", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // These listeners are registered even when the launch above was skipped, once a player
        // exists.
        if (player == null) {
            return;
        }
        // The connect listener only moves the connect state machine; the cast state machine is
        // left alone.
        player.setOnConnectListener(new Channel.OnConnectListener() {
            @Override
            public void onConnect(Client client) {
                SamsungCastConnectStateMachineSingleton.getInstance().setState(SamsungCastConnectStates.CONNECTED);

            }
        });

        player.setOnDisconnectListener(new Channel.OnDisconnectListener() {
            @Override
            public void onDisconnect(Client disconnectedClient) {
                SamsungCastConnectStateMachineSingleton.getInstance().setState(SamsungCastConnectStates.DISCONNECTED);
                SamsungCastSwitchAppScreen.getInstance(activity).dismissDialog();
                // After a disconnect the service is dropped, so setService must succeed again
                // before loadMedia can launch.
                resetConnection();
            }
        });

        player.setOnErrorListener(new Channel.OnErrorListener() {
            @Override
            public void onError(Error error) {
                // A channel error marks the connection as disconnected but, unlike onDisconnect,
                // keeps the service.
                SamsungCastConnectStateMachineSingleton.getInstance().setState(SamsungCastConnectStates.DISCONNECTED);
            }
        });


    }

    public void mute() {
        if (playerType == PlayerType.VIDEO) {
            player.mute();
        }
    }

    public final void resetConnection() {
        // Only the service is cleared; player, playerType and the saved position stay as they are.
        service = null;
        SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE);
    }

    public void unmute() {
        if (playerType == PlayerType.VIDEO) {
            player.unMute();
        }
    }

    public void release() {
        if (playerType == PlayerType.VIDEO) {
            player.release();
        }
    }

    public void seekTo(int position) {
        // Seeks only for vod content with a positive offset in milliseconds: position 90000 seeks
        // to 90 s, while 0 or any other video type leaves playback where it is.
        if (playerType == PlayerType.VIDEO && videoType == VideoType.vod) {
            if (position > 0) {
                player.seekTo(position, TimeUnit.MILLISECONDS);
            }
        }
    }

    public void close() {
        if (playerType == PlayerType.VIDEO) {
            player.close();
        }
    }

    /**
     * Only VIDEO is assigned in this class.
     */
    public enum PlayerType {
        AUDIO, VIDEO, PHOTO;
    }

}
