package com.mitario.translationtool.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.base.AppUtils;
import app.base.BaseActivity;
import util.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import app.ui.databinding.PosterBindingBase;
import app.ui.holder.BitmapHolder;
import app.ui.holder.IntBox;
import app.ui.holder.IntHolder;
import app.ui.holder.UriHolder;
import app.ui.picker.AlignFragment;
import app.ui.picker.ColorFragment;
import app.ui.picker.PictureFragment;
import app.media.cache.PosterPagerAdapter;
import app.media.cache.PosterSheetCallback;
import app.media.cache.PosterTabListener;
import app.media.cache.StickerEditListener;
import com.mitario.translationtool.R;
import com.mitario.translationtool.widget.textstickerview.TextStickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

@Route(path = "/app/poster_activity")
public class PosterActivity extends BaseActivity {

    // 底部弹窗行为
    public BottomSheetBehavior bottomSheet;
    public PosterBindingBase binding;
    // 贴纸显示的文本内容
    @Autowired(name = "text")
    public String text;
    public static final int initialTab = 0;
    public Bitmap posterBitmap = null;
    // 已选择的海报图片：拍照的 Bitmap 或相册的 Uri
    public Object selectedPicture = null;
    public TextStickerView stickerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster);
        binding.setHandler(new PosterActivityListener());
        AppUtils.setStatusBarStyle(this, false);
        ARouter.getInstance().inject(this);
        // 注册 EventBus 订阅者
        EventBus eventBus = EventBus.getDefault();
        // Subscriber methods are found once per class and reused from this cache by every later
        // instance.
        // Walks from this class up through its superclasses. checkAdd drops a method already
        // collected for the same method and event type.
        // Index info is used only when it describes the class being scanned; otherwise
        // that class is scanned by reflection.
        // Registration throws if no public @Subscribe method exists. Removing all four
        // handlers below makes onCreate fail.
        // Only a non-empty result is cached.
        // Subscribing holds the bus lock, the same lock onDestroy takes to unregister.
        eventBus.register(this);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.bottomSheetLayout);
        bottomSheet = behavior;
        PosterSheetCallback posterSheetCallback = new PosterSheetCallback(this);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // On a freshly inflated behavior the list is empty, so posterSheetCallback becomes the only
        // one.
        behavior.addBottomSheetCallback(posterSheetCallback);
        String[] titles = {"图片", "对齐", "颜色"};
        ArrayList fragments = new ArrayList<>();
        fragments.add(new PictureFragment());
        fragments.add(new AlignFragment());
        fragments.add(new ColorFragment());
        PosterPagerAdapter posterPagerAdapter = new PosterPagerAdapter(this, getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(posterPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabLayout tabLayout = binding.tabLayout;
        PosterTabListener posterTabListener = new PosterTabListener(this);
        // Prevents registering the same listener twice.
        tabLayout.addOnTabSelectedListener(posterTabListener);
        // Stays null when the route supplied no "text" extra.
        final String str = this.text;
        stickerView = new TextStickerView(this, null);
        binding.contentFrame.addView(stickerView);
        stickerView.setText(str);
        stickerView.setOnEditClickListener(new StickerEditListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus 订阅者
        EventBus eventBus = EventBus.getDefault();
        // A missing entry means this instance was never registered or was already removed, and
        // only a warning is logged.
        // An inactive subscription is skipped by deliveries already queued
        // for it.
        eventBus.unregister(this);
    }

    @Subscribe
    public void getTextAlign(IntHolder align) {
        stickerView.setAlign(align.value);
    }

    @Subscribe
    public void getCameraPicture(BitmapHolder bitmapHolder) {
        posterBitmap = bitmapHolder.bitmap;
        selectedPicture = posterBitmap;
        RequestManager requestManager = Glide.with(this);
        Bitmap bitmap = posterBitmap;
        // 加载位图，不使用磁盘缓存
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder = requestBuilder.load(bitmap);
        // The bitmap is only in memory, so no disk cache entry is written for it.
        requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(binding.posterImage);
    }

    @Subscribe
    public void setPosterPicture(UriHolder uriHolder) {
        RequestManager requestManager = Glide.with(this);
        Uri uri = uriHolder.uri;
        selectedPicture = uri;
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder = requestBuilder.load(uri);
        requestBuilder.into(binding.posterImage);
    }

    @Subscribe
    public void setTextColor(IntBox intBox) {
        stickerView.setTextColor(intBox.value);
    }

    /**
     * height is in dp; at density 3, 100 dp becomes a 300 px peek height, and the change is
     * animated.
     */
    public static void collapseBottomSheet(final PosterActivity posterActivity, int height) {
        posterActivity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        posterActivity.bottomSheet.setPeekHeight(DensityUtils.dp2px(posterActivity, height), true);
    }

    public class PosterActivityListener {
        public final PosterActivity activity = PosterActivity.this;

    }
}
