/*
 * A PlayerService variant that, after the parent's onCreate, unregisters the KeyEventReceiver
 * component and registers KeyEventReceiverForCommon instead. It unregisters that component again
 * after the parent's onDestroy. The two factory overrides return explicit intents for this service
 * class and for ZLTracksActivityForCommon.
 */
package will.common.media.audio.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.teltario.zenlife.activity.mine.ZLTracksActivityForCommon;

import will.common.media.audio.receiver.KeyEventReceiver;
import will.common.media.audio.receiver.KeyEventReceiverForCommon;

public class PalyerServiceForCommon extends PlayerService{

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The base component is unregistered before the subclass is registered, so
        // KeyEventReceiverForCommon ends up as the registered receiver whatever the parent
        // registered.
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(super.getBaseContext(), KeyEventReceiver.class));
        audioManager.registerMediaButtonEventReceiver(new ComponentName(this,KeyEventReceiverForCommon.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(this, KeyEventReceiverForCommon.class));
    }

    @Override
    protected Intent createServiceIntent() {
        Intent intent = new Intent(this, PalyerServiceForCommon.class);
        return intent;
    }

    @Override
    protected Intent createTracksIntent() {
        Intent intent = new Intent(this, ZLTracksActivityForCommon.class);
        return intent;
    }
}
