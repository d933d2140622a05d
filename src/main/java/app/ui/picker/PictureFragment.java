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

import u40f7.u1728.u1486.u1be4_2;
import u40f7.u3e6.u1486.u3e6_2;
import u40f7.u3e6.u1486.u4d3;

public class PictureFragment extends u3e6_2 implements u2ddc.u427f.u3c9c.u3c9c.u3c9c.u1486.u3c9c {
    public static final int CAMERA_ITEM = 0;
    public RecyclerBindingBase binding;
    public List<Uri> selectedUris;

    @Override
    public View 㲗(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This picker shows images only, with plain files excluded.
        MediaLibrary.getInstance().videoMode = false;
        MediaLibrary mediaLibrary = MediaLibrary.instance;
        mediaLibrary.includeFiles = false;

        Context context = 䁾();
        PictureLoader callback = new PictureLoader(PictureFragment.this);
        Context applicationContext = context.getApplicationContext();
        // Without storage read permission no scan runs, and loadMedia shows whatever the shared
        // library already holds. With permission, a background thread scans and then calls back
        // into the loader.
        if (u1be4_2.ᯤ(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager/* 权限已授权 */.PERMISSION_GRANTED) {
            // 无读写媒体库权限
            callback.loadMedia();
        } else {
            // Marked as running before the thread starts.
            mediaLibrary.running = true;
            ScanTask scanTask = new ScanTask(mediaLibrary, applicationContext, callback);
            new Thread(scanTask).start();
        }

        // PictureGridBinder writes to binding, so binding must exist before the loaded list is
        // delivered.
        binding = (RecyclerBindingBase) u40f7.uf00.u427f_2.䃷(inflater, R.layout.fragment_picture, container, false);
        return binding.䃷;
    }

    @Override
    public void ठ(Bundle savedInstanceState) {
        super.ठ(savedInstanceState);
    }

    @Override
    public void Ϧ(u2ddc.u427f.u3c9c.u3c9c.u3c9c.u3c9c<?, ?> baseQuickAdapter, View view, int i) {
        // Position 0 is the null camera tile that PictureGridBinder adds first.
        if (i == CAMERA_ITEM) {
            u4d3 activity = 䎽();
            // Lazy creation checked twice, with the lock held on MediaLibrary.class.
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
            // Request code 1 is matched in the result handler below.
            Ẋ(cameraIntent, 1);
        } else {
            // 通知数据变化
            Uri uri = (Uri) baseQuickAdapter.㲜.get(i);
            uab3.u3c9c.u3c9c.u40f7_2.ᒆ().䎽(new UriHolder(uri));
        }
    }

    @Override
    public void 㷹(int requestCode, int resultCode, Intent data) {
        super.㷹(requestCode, resultCode, data);

        // Handles only camera results with RESULT_OK; the thumbnail comes from the "data" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            // 发送拍摄的照片
            uab3.u3c9c.u3c9c.u40f7_2.ᒆ().䎽(new BitmapHolder(imageBitmap));
        }
    }
}
