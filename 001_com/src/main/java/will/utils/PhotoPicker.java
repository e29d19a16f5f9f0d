package will.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the gallery, and hands the picture to a listener
 * once the screen passes the activity result on.
 */
public class PhotoPicker {

    public interface OnPhotoPickedListener {
        void onPhotoPicked(Bitmap photo);
    }

    public static final int REQUEST_CAMERA = 0x5101;
    public static final int REQUEST_GALLERY = 0x5102;

    private final Activity activity;
    private final File cameraFile;
    private OnPhotoPickedListener onPhotoPickedListener;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
        this.cameraFile = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                : activity.getCacheDir(), "photo_picker.jpg");
    }

    public static PhotoPicker create(Activity activity) {
        return new PhotoPicker(activity);
    }

    public OnPhotoPickedListener getOnPhotoPickedListener() {
        return onPhotoPickedListener;
    }

    public void setOnPhotoPickedListener(OnPhotoPickedListener listener) {
        this.onPhotoPickedListener = listener;
    }

    /** Asks camera or gallery, then starts that one for a result. */
    public void showPicker() {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                            activity.startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                }).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data, 0, 0);
    }

    /** The picked picture, scaled down to fit width x height when they are given. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int width, int height) {
        if (resultCode != Activity.RESULT_OK || onPhotoPickedListener == null) return;
        Uri uri;
        if (requestCode == REQUEST_CAMERA) {
            uri = Uri.fromFile(cameraFile);
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            uri = data.getData();
        } else {
            return;
        }
        Bitmap photo = null;
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            photo = BitmapFactory.decodeStream(in);
            if (in != null) in.close();
        } catch (Exception e) {
        }
        if (photo != null && width > 0 && height > 0
                && (photo.getWidth() > width || photo.getHeight() > height)) {
            float scale = Math.min((float) width / photo.getWidth(), (float) height / photo.getHeight());
            photo = Bitmap.createScaledBitmap(photo, Math.max(1, (int) (photo.getWidth() * scale)),
                    Math.max(1, (int) (photo.getHeight() * scale)), true);
        }
        onPhotoPickedListener.onPhotoPicked(photo);
    }
}
