/*
 * Main translation screen. Typed text goes through an RxJava chain to a translation call on the io
 * scheduler, and the result comes back on the main thread. A bottom sheet lists languages read
 * from the country.json asset, and choosing one writes its tag into sourceLang or targetLang
 * depending on pickerIndex. On creation, an update dialog may be shown. The handler field takes
 * download messages 10000 to 10003, which drive a progress dialog and, on completion, launch the
 * package installer. onResume deletes the cache folder once whenever needsCacheClear is set.
 */
package com.mitario.translationtool.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mitario.translationtool.R;
import com.mitario.translationtool.model.Countries;
import com.mitario.translationtool.model.Country;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base.AppUtils;
import app.base.BaseActivity;
import app.ui.dialog.ConfirmClickListener;
import app.ui.dialog.DialogParams;
import app.ui.dialog.DismissClickListener;
import util.DensityUtils;
import util.FileUtils;
import util.JsonUtils;
import util.LogUtils;
import util.SpaceItemDecoration;
import app.base.App;
import app.download.ProgressDialog;
import app.ui.databinding.MainBindingBase;
import app.media.cache.MainActivityHolder;
import app.media.cache.UpdateDownloadListener;
import app.media.cache.MainSheetCallback;
import app.ui.translate.BaiduTranslateCall;
import app.ui.translate.TranslateObserver;
import app.ui.vocabulary.CountryListAdapter;
import app.util.strings.StringUtils;

@Route(path = "/app/main_activity")
public class MainActivity extends BaseActivity
        implements OnItemClickListener {
    public static final int DEFAULT_STATE = 0;
    public ClipData clipData;
    public ClipboardManager clipboardManager;
    public ProgressDialog loadingDialog;
    public ProgressDialog downloadDialog;
    public BottomSheetBehavior bottomSheetBehavior;
    public MainBindingBase binding;
    public Countries countries = null;
    /**
     * -1 means no picker is active; onItemClick acts only for 0 (source) and 1 (target), so any
     * other value changes neither language and only hides the sheet.
     */
    public int pickerIndex = -1;
    /**
     * "auto" and "en" are the starting source and target tags passed to the translation call,
     * until a Country tag replaces one of them.
     */
    public String sourceLang = "auto";
    public String targetLang = "en";
    public String srcLanguageName = "中";
    public String dstLanguageName = "英";
    /**
     * onResume consumes this flag and resets it to false, so the cache folder is deleted once per
     * request.
     */
    public boolean needsCacheClear = false;
    public String srcText = "";
    public String outputText = "";

    /**
     * Expanded goes to hidden, and collapsed or hidden goes to expanded. The icon becomes
     * ic_collapsed only on the collapsed-to-expanded path and ic_expand on the other two, so
     * opening from hidden also shows ic_expand.
     */
    public static void toggleLanguageSheet(MainActivity activity) {
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;

        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                activity.binding.sheetToggleButton.setImageResource(R.mipmap.ic_collapsed);
                return;
            }

            if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                // Dragging or settling states return without changing the sheet or the icon.
                return;
            }
        }
        activity.binding.sheetToggleButton.setImageResource(R.mipmap.ic_expand);
    }

    /**
     * Handler object installed into the binding; its activity field points at the enclosing
     * MainActivity, so the translation holder can reach the screen's state.
     */
    public class MainActivityListener {
        public final MainActivity activity = MainActivity.this;

        /**
         * Stores the source text and, when it is not empty, translates it into the translation field.
         */
        public void afterTextChanged(Editable s) {
            activity.srcText = s.toString();
            // Empty text is still stored but starts no request and clears nothing here.
            if (!activity.srcText.isEmpty()) {
                // The languages are read at the moment of the edit, so changing one later affects
                // only later edits.
                Observable.create(new BaiduTranslateCall(activity.srcText, activity.sourceLang, activity.targetLang))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TranslateObserver(new MainActivityHolder(this)));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.binding = DataBindingUtil.setContentView(this,
                R.layout.activity_main);
        this.binding.setHandler(new MainActivityListener());

        AppUtils.setStatusBarStyle(this, false);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.languageSheetLayout);
        // The sheet starts hidden, a state that toggleLanguageSheet opens to expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetBehavior.setBottomSheetCallback(new MainSheetCallback(this));

        String result = null;
        try {
            // Lines are joined without separators, which keeps JSON valid because line breaks
            // there are only whitespace.
            InputStreamReader isr = new InputStreamReader(this.getAssets().open("country.json"), "UTF-8");

            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            isr.close();
            LogUtils.error("json: " + sb.toString());
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.countries = JsonUtils.fromJson(result, Countries.class);

        // Flags are assigned by position, so the asset must list at least ten countries in the
        // order these drawables assume: index 0 gets ic_china and index 9 gets ic_italy.
        List<Country> countries = this.countries.getCountry();
        countries.get(0).setImage(R.mipmap.ic_china);
        countries.get(1).setImage(R.mipmap.ic_uk);
        countries.get(2).setImage(R.mipmap.ic_german);
        countries.get(3).setImage(R.mipmap.ic_russian);
        countries.get(4).setImage(R.mipmap.ic_france);
        countries.get(5).setImage(R.mipmap.ic_korea);
        countries.get(6).setImage(R.mipmap.ic_portugal);
        countries.get(7).setImage(R.mipmap.ic_japan);
        countries.get(8).setImage(R.mipmap.ic_spain);
        countries.get(9).setImage(R.mipmap.ic_italy);

        BaseQuickAdapter countryAdapter = new CountryListAdapter();

        this.binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // Item spacing is 15 dp and 18 dp, converted to pixels for the current screen density.
        this.binding.listView.addItemDecoration(
                new SpaceItemDecoration(DensityUtils.dp2px(getApplicationContext(), 15.0f),
                        DensityUtils.dp2px(getApplicationContext(), 18.0f)));
        this.binding.listView.setAdapter(countryAdapter);
        // The adapter receives the same list whose images were just set, so the rows show the
        // flags.
        countryAdapter.setList(this.countries.getCountry());
        countryAdapter.setOnItemClickListener(this);

        // The dialog appears only when backState is 1. A forceState of 0 makes it cancelable and
        // shows the close button; any other value hides that button, leaving only the confirm
        // area.
        if (AppUtils.getConfig().getInitDataVo().getBackState() == 1) {
            DialogParams params = new DialogParams(this,
                    AppUtils.getConfig().getInitDataVo().getBackFace(),
                    AppUtils.getConfig().getInitDataVo().getForceState() == 0,
                    new UpdateDownloadListener(this));
            params.view = LayoutInflater.from(this).inflate(R.layout.dialog_loadbean,
                    null);
            // params.text is the image source loaded into the dialog, with corners rounded by 10
            // dp.
            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(params.context).load(params.text);
            RoundedCorners transform = new RoundedCorners(DensityUtils.dp2px(params.context, 10.0f));
            requestBuilder.apply(new RequestOptions().transform(transform))
                    .into((ImageView) params.view.findViewById(R.id.img_content));
            params.view.findViewById(R.id.img_close).setOnClickListener(
                    new DismissClickListener(params));
            params.view.findViewById(R.id.rl_parent).setOnClickListener(
                    new ConfirmClickListener(params));

            if (params.cancelable) {
                params.view.findViewById(R.id.img_close).setVisibility(View.VISIBLE);
            } else {
                params.view.findViewById(R.id.img_close).setVisibility(View.GONE);
            }

            params.dialog = new Dialog(params.context, R.style.DialogStyle);
            // Back press and outside touches are both disabled, so the dialog can only be left
            // through the two click listeners.
            params.dialog.setCanceledOnTouchOutside(false);
            params.dialog.setCancelable(false);
            params.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            params.dialog.getWindow().setDimAmount(0.5f);
            WindowManager.LayoutParams lp = params.dialog.getWindow().getAttributes();
            // With MATCH_PARENT in both directions, the dialog window covers the screen over a 0.5
            // dim.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dialog.getWindow().setAttributes(lp);
            params.dialog.setContentView(params.view);
            params.dialog.show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view,
                            int position) {
        // The item comes from the adapter's own data, so the position always matches the row that
        // was tapped.
        Country vo = (Country) baseQuickAdapter.getData().get(position);

        // The label is the first character of getCh(), which therefore must not be empty.
        String text = vo.getCh().substring(0, 1);
        String tag = vo.getTag();

        if (this.pickerIndex == 0) {
            this.binding.srcLanguageText.setText(text);
            this.sourceLang = tag;
        } else if (this.pickerIndex == 1) {
            this.binding.dstLanguageText.setText(text);
            this.targetLang = tag;
        }

        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsCacheClear) {
            try {
                FileUtils fileUtils = new FileUtils();
                // A failure here is printed, and the flag is still cleared afterwards, so the
                // deletion is not retried on the next resume.
                fileUtils.deleteDirectory(getCacheDir() + "/myCache");
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.needsCacheClear = false;
        }
    }

    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String log = null;
            switch (msg.what) {
                case 10000:
                    // The dialog is created once and reused for later downloads.
                    if (MainActivity.this.loadingDialog == null) {
                        MainActivity.this.loadingDialog = new ProgressDialog(MainActivity.this,
                                true);
                    }
                    MainActivity.this.loadingDialog.show();

                    log = "handleMessage: start!";
                    break;
                case 10001:
                    Bundle bundle = msg.getData();
                    if (MainActivity.this.loadingDialog != null
                            && MainActivity.this.loadingDialog.isShowing()) {
                        ProgressDialog progressDialog = MainActivity.this.loadingDialog;
                        int percent = bundle.getInt("PERCENT");
                        // The max is fixed at 100, so PERCENT is read as 0 to 100; 42 fills the
                        // bar to 42 percent. The update is skipped while the dialog is not
                        // showing, but the value is still logged.
                        progressDialog.progressBar.setMax(100);
                        progressDialog.progressBar.setProgress(percent);
                    }

                    log = StringUtils.newBuilder("handleMessage: ").append(bundle.getInt("PERCENT")).append("%").toString();
                    break;
                case 10002:
                    if (MainActivity.this.loadingDialog != null) {
                        MainActivity.this.loadingDialog.dismiss();
                    }
                    // Dropping all four queued codes stops a late progress or start message from
                    // reopening or updating the closed dialog.
                    MainActivity.this.handler.removeMessages(10000);
                    MainActivity.this.handler.removeMessages(10001);
                    MainActivity.this.handler.removeMessages(10002);
                    MainActivity.this.handler.removeMessages(10003);

                    Bundle fileData = msg.getData();
                    String filePath = fileData.getString("filePath");
                    fileData.getString("fileName");

                    if (filePath != null) {
                        File file = new File(filePath);

                        // Both the downloaded file and the myCache folder get mode 755 before the
                        // installer is asked to open the file; an IOException is printed and
                        // installation still goes ahead.
                        Runtime runtime = Runtime.getRuntime();
                        String cmd = "chmod -R 755 " + file;
                        String cmd2 = StringUtils.newBuilder("chmod -R 755 ").append(MainActivity.this.getCacheDir()).append("/myCache").toString();
                        try {
                            runtime.exec(cmd);
                            runtime.exec(cmd2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Above API 23 the file is exposed as a FileProvider content URI with a
                        // read grant, and the authority packageName + ".bga_update.file_provider"
                        // must match a provider declared by the app. API 23 and below use a plain
                        // file URI.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            Application application = App.instance;
                            Uri fileUri = FileProvider.getUriForFile(application, application.getPackageName() + ".bga_update.file_provider", file);
                            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }

                        // The installer starts only if some activity resolves the intent,
                        // otherwise nothing happens. FLAG_ACTIVITY_NEW_TASK is needed because it
                        // starts from the application context.
                        if (App.instance.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            App.instance.startActivity(intent);
                        }
                    }
                    log = "handleMessage: completed!";
                    break;
                case 10003:
                    if (MainActivity.this.loadingDialog != null) {
                        MainActivity.this.loadingDialog.dismiss();
                    }
                    MainActivity.this.handler.removeMessages(10000);
                    MainActivity.this.handler.removeMessages(10001);
                    MainActivity.this.handler.removeMessages(10002);
                    MainActivity.this.handler.removeMessages(10003);

                    log = "handleMessage: error!";
                    break;
            }
            if (log != null) {
                Log.i("main", log);
            }
        }
    };
}
