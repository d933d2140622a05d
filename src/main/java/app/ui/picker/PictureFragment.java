/*
 * Image picker: it switches the shared MediaLibrary to image-only mode without files and starts
 * loading media. Tapping a listed image posts its Uri on the default EventBus as a UriHolder;
 * tapping the first tile opens the camera and posts the returned thumbnail as a BitmapHolder.
 * PictureLoader and PictureGridBinder fill the grid later, set imageUris and make this fragment
 * the adapter's click listener. Results from loadMedia are observed on the main thread, so they
 * arrive only after onCreateView returns and binding is set.
 */
package app.ui.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.translationtool.R;

import java.util.List;
import java.util.Objects;

import app.decoration.ActivityHelper;
import app.media.scan.MediaLibrary;
import app.media.scan.ScanTask;
import app.ui.databinding.RecyclerBindingBase;
import app.ui.holder.BitmapHolder;
import app.ui.holder.UriHolder;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PictureFragment extends Fragment implements com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * Adapter position kept for the camera tile; PictureGridBinder inserts a null Uri at index 0
     * to fill it.
     */
    public static final int CAMERA_ITEM = 0;
    public RecyclerBindingBase binding;
    /**
     * Null until PictureGridBinder runs; index 0 then holds null for the camera tile.
     */
    public List<Uri> imageUris;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MediaLibrary.getInstance().videoMode = false;
        MediaLibrary mediaLibrary = MediaLibrary.instance;
        mediaLibrary.includeFiles = false;

        Context context = getContext();
        PictureLoader callback = new PictureLoader(PictureFragment.this);
        Context applicationContext = context.getApplicationContext();
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager/* 权限已授权 */.PERMISSION_GRANTED) {
            // 无读写媒体库权限
            callback.loadMedia();
        } else {
            // Marks the library as scanning before the ScanTask thread starts, so the flag is
            // already set when that thread begins.
            mediaLibrary.running = true;
            ScanTask scanTask = new ScanTask(mediaLibrary, applicationContext, callback);
            new Thread(scanTask).start();
        }

        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_picture, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (i == CAMERA_ITEM) {
            FragmentActivity activity = getActivity();
            if (ActivityHelper.instance == null) {
                synchronized (MediaLibrary.class) {
                    if (ActivityHelper.instance == null) {
                        ActivityHelper.instance = new ActivityHelper(activity);
                    }
                }
            }
            Objects.requireNonNull(ActivityHelper.instance);
            // 启动拍照
            Intent cameraIntent =
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Request code 1 is the value onActivityResult checks to recognise the camera result.
            startActivityForResult(cameraIntent, 1);
        } else {
            // 通知数据变化
            Uri uri = (Uri) baseQuickAdapter.getData().get(i);
            org.greenrobot.eventbus.EventBus.getDefault().post(new UriHolder(uri));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // The camera app returns a small thumbnail Bitmap under the data extra when the intent
            // gives no output location.
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            // 发送拍摄的照片
            org.greenrobot.eventbus.EventBus.getDefault().post(new BitmapHolder(imageBitmap));
        }
    }
}
