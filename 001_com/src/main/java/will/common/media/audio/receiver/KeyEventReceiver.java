/*
 * Handles media-button broadcasts by mapping key-down events to calls on the player returned by
 * PlaybackManager.getPlayer(). It does nothing when that player is null or when there is no key
 * event. Becoming-noisy broadcasts are received but take no action, so unplugging headphones does
 * not pause playback here.
 */
package will.common.media.audio.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.KeyEvent;

import com.teltario.zenlife.utils.PlaybackManager;

@SuppressLint("InlinedApi")
public class KeyEventReceiver extends BroadcastReceiver {
	Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		if(intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)){
			// becoming-noisy broadcasts are ignored
		}else if(intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)){
			KeyEvent event=(KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
			// Only logs whether a player is currently available.
			if(PlaybackManager.getPlayer()!=null){
				Log.d("KeyEventReceiver","notnull");
			}else{
				Log.d("KeyEventReceiver", "null");
			}
			// Acting only on ACTION_DOWN means a press and its release trigger a single action.
			if(event!=null&&event.getAction()==KeyEvent.ACTION_DOWN&&PlaybackManager.getPlayer()!=null){

                    switch (event.getKeyCode()) {

                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            // The headset hook and the play/pause key both toggle, choosing the
                            // action from the player's current isPlaying state.
                            if(PlaybackManager.getPlayer().isPlaying()){
                                PlaybackManager.getPlayer().pause();
                            }else{
                                PlaybackManager.getPlayer().play();
                            }


                            break;

                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            PlaybackManager.getPlayer().stop();

                            break;

                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            PlaybackManager.getPlayer().playNext();

                            break;

                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            PlaybackManager.getPlayer().playPrevious();

                            break;

                        // The dedicated play and pause keys act one way only, unlike the toggle
                        // above.
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            PlaybackManager.getPlayer().play();
                            break;

                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            PlaybackManager.getPlayer().pause();
                            break;

                        default:
                            break;
                    }

			}
		}

	}
}
