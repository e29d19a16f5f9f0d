/*
 * Shows a bottom-anchored picker with two rows, one for the camera and one for the photo gallery.
 * onCreate inflates the layout, pins the window to the bottom at full screen width and wires both
 * rows to onClick. A tap is forwarded to the optional PhotoSourceListener, and then the dialog
 * dismisses itself. onCreate inflates through the context field, and only the (Context, int)
 * constructor sets it. That constructor also needs a MainActivity, because it casts the context to
 * one.
 */
package com.gg.migumusic.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.util.ScreenUtils;

public class PhotoSourceDialog extends Dialog implements View.OnClickListener{
    Context context;
    MainActivity activity;
    RelativeLayout takePhotoView, fromPhotosView;
    PhotoSourceListener photoSourceListener;
    DownloadListener2 downloadListener;

    public PhotoSourceDialog(Context context, int theme) {
        super(context, theme);
        // This cast throws ClassCastException for any context that is not a MainActivity.
        activity = (MainActivity) context;
        this.context = context;
    }

    public PhotoSourceDialog(Context context) {
        super(context);
    }

    protected PhotoSourceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, so its width is forced below to the screen width
        // rather than left to the layout's root parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_heander, null);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Gravity.BOTTOM anchors the dialog to the lower screen edge, and the changed attributes
        // are handed back to the window before the content is set.
        layoutParams.gravity = Gravity.BOTTOM;
        int cFullFillWidth = ScreenUtils.getScreenWidth( context );
        view.setMinimumWidth( cFullFillWidth );
        setCanceledOnTouchOutside( true );
        onWindowAttributesChanged(layoutParams);
        setContentView(view);

        takePhotoView = (RelativeLayout)view.findViewById(R.id.rl_take_photo);
        fromPhotosView = (RelativeLayout)view.findViewById(R.id.rl_from_photos);
        takePhotoView.setOnClickListener(this);
        fromPhotosView.setOnClickListener(this);
    }

    public void setDownloadListener(DownloadListener2 downloadListener){
        this.downloadListener = downloadListener;
    }

    /**
     * The isShowing guard makes repeated calls harmless, so a second tap will not call show again
     * on an already visible dialog.
     */
    public void showDialog(){
        if ( !this.isShowing () ) {
           this.show();
        }
    }

    /**
     * The listener is optional, but dismiss runs in both branches, so the dialog closes after
     * either choice even when no listener was set. Ids other than the two rows are ignored.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_take_photo:
                if (photoSourceListener !=null){
                    photoSourceListener.fromCamara();
                }
                dismiss();
                break;
            case R.id.rl_from_photos:
                if (photoSourceListener !=null){
                    photoSourceListener.fromGallery();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setPhotoSourceListener(PhotoSourceListener listener){
        this.photoSourceListener = listener;
    }

    /**
     * This callback tells the caller which of the two sources the user picked, and it fires just
     * before the dialog dismisses.
     */
    public interface PhotoSourceListener{
        void fromCamara();
        void fromGallery();
    }

    public interface DownloadListener2{
        void onDownload(Music music, int type );
    }
}
