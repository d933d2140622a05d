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
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;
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
    public TextStickerView stickerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PosterBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_poster);
        binding.setHandler(new PosterActivityListener());
        AppUtils.setStatusBarStyle(this, false);
        ARouter.getInstance().inject(this);
        // 注册 EventBus 订阅者
        EventBus eventBus = EventBus.getDefault();
        Class<?> subscriberClass = getClass();
        SubscriberMethodFinder finder = eventBus.subscriberMethodFinder;
        // Subscriber methods are found once per class and reused from this cache by every later
        // instance.
        List<SubscriberMethod> subscriberMethods = SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
        if (subscriberMethods == null) {
            SubscriberMethodFinder.FindState findState = finder.prepareFindState();
            findState.clazz = subscriberClass;
            findState.skipSuperClasses = false;
            findState.subscriberInfo = null;
            // Walks from this class up through its superclasses. checkAdd drops a method already
            // collected for the same method and event type.
            while (findState.clazz != null) {
                SubscriberInfo currentInfo = findState.subscriberInfo;
                SubscriberInfo superclassInfo;
                if (currentInfo != null && currentInfo.getSuperSubscriberInfo() != null) {
                    superclassInfo = findState.subscriberInfo.getSuperSubscriberInfo();
                    // Index info is used only when it describes the class being scanned; otherwise
                    // that class is scanned by reflection.
                    if (findState.clazz != superclassInfo.getSubscriberClass()) {
                        superclassInfo = null;
                    }
                } else {
                    superclassInfo = null;
                }
                findState.subscriberInfo = superclassInfo;
                if (superclassInfo != null) {
                    for (SubscriberMethod subscriberMethod : superclassInfo.getSubscriberMethods()) {
                        if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType)) {
                            findState.subscriberMethods.add(subscriberMethod);
                        }
                    }
                } else {
                    finder.findUsingReflectionInSingleClass(findState);
                }
                findState.moveToSuperclass();
            }
            subscriberMethods = finder.getMethodsAndRelease(findState);
            // Registration throws if no public @Subscribe method exists. Removing all four
            // handlers below makes onCreate fail.
            if (subscriberMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            // Only a non-empty result is cached.
            SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, subscriberMethods);
        }
        // Subscribing holds the bus lock, the same lock onDestroy takes to unregister.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.toolbarLayout);
        bottomSheet = behavior;
        PosterSheetCallback posterSheetCallback = new PosterSheetCallback(this);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // This drops every callback on the behavior, including any the library added, so
        // posterSheetCallback becomes the only one.
        behavior.callbacks.clear();
        behavior.callbacks.add(posterSheetCallback);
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
        if (!tabLayout.selectedListeners.contains(posterTabListener)) {
            tabLayout.selectedListeners.add(posterTabListener);
        }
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
        synchronized (eventBus) {
            // A missing entry means this instance was never registered or was already removed, and
            // only a warning is logged.
            List<Class<?>> subscribedTypes = eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class<?> eventType : subscribedTypes) {
                    List<Subscription> subscriptions = eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                // An inactive subscription is skipped by deliveries already queued
                                // for it.
                                subscription.active = false;
                                subscriptions.remove(i);
                                // remove(i) shifts later items left, so the same index is checked
                                // again. Removing index 2 of 5 rechecks index 2 with size 4.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @Subscribe
    public void getTextAlign(IntHolder align) {
        stickerView.setAlign(align.value);
    }

    @Subscribe
    public void getCameraPicture(BitmapHolder bitmapHolder) {
        posterBitmap = bitmapHolder.bitmap;
        RequestManager requestManager = Glide.with(this);
        Bitmap bitmap = posterBitmap;
        // 加载位图，不使用磁盘缓存
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.model = bitmap;
        // The model is set directly instead of through load(). Without isModelSet, into() rejects
        // the request.
        requestBuilder.isModelSet = true;
        // The bitmap is only in memory, so no disk cache entry is written for it.
        requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(binding.shareButton);
    }

    @Subscribe
    public void setPosterPicture(UriHolder uriHolder) {
        RequestManager requestManager = Glide.with(this);
        Uri uri = uriHolder.uri;
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.model = uri;
        requestBuilder.isModelSet = true;
        requestBuilder.into(binding.shareButton);
    }

    @Subscribe
    public void setTextColor(IntBox intBox) {
        stickerView.setTextColor(intBox.value);
    }

    /**
     * height is in dp; at density 3, 100 dp becomes a 300 px peek height, and the change is
     * animated.
     */
    public static void hideBottomSheet(final PosterActivity posterActivity, int height) {
        posterActivity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        posterActivity.bottomSheet.setPeekHeight(DensityUtils.dp2px(posterActivity, height), true);
    }

    public class PosterActivityListener {

    }
}
