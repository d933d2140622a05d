/*
 * Static helpers shared by the activities, plus static fields used as process-wide state: a reused
 * Toast, a login response and a cached ConfigResponse. extractZip opens an archive with GBK entry
 * names and applies the password if the archive is encrypted. It then starts a ProgressTask thread
 * on the zip's progress monitor, checks the output folder and every entry path, sums the
 * compressed sizes into the monitor's total work and extracts every entry. sendFileMessage posts
 * the first entry's path to a Handler. getConfig and getProtocol rebuild objects from JSON stored
 * in PrefsHelper preferences, and setLoginStatus writes a flag there. The remaining helpers read
 * package info or network state, style the status bar, or fetch the daily sentence off the main
 * thread.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.ui.sentence.SentenceCallback;
import app.ui.sentence.SentenceObserver;
import app.ui.feature.sentence.SentenceRequest;

import com.yy.base.model.ConfigResponse;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.ProtocolVo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.CommonUtils;
import util.JsonUtils;
import util.PrefsHelper;
import util.ProgressTask;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.CentralDirectory;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.Zip64ExtendedInfo;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.unzip.Unzip;
import net.lingala.zip4j.util.Zip4jUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppUtils {
    
    /**
     * BaseActivity.showToast creates this once and reuses it for every message from any activity,
     * so its Context is the base context of the activity that first created it.
     */
    public static Toast toast;
    public static LoginResponse loginResponse;
    /**
     * Cache filled by getConfig. It stays null until a call finds a non-blank stored JSON string.
     */
    public static ConfigResponse config;

    /**
     * 解压缩文件
     *
     * @param targetFile   目标文件
     * @param dst     文件存储路径
     * @param password 密码
     */
    public static void extractZip(File targetFile, String dst, String password,Handler handler) throws Exception {
        // The constructor only records the file. The central directory is read on the first
        // getFileHeaders call, so the file-name charset has to be set before that call for entry
        // names to decode as GBK.
        ZipFile zip = new ZipFile(targetFile);
        /* 检查字符编码是否为空 */
        if (!Zip4jUtil.isStringNotNullAndNotEmpty("GBK")) {
            throw new ZipException("null or empty charset name");
        } else {
		    /* 根据传过来的 charset 检测 Java 虚拟机是否支持 */
            if (!Zip4jUtil.isStringNotNullAndNotEmpty("GBK")) {
                throw new ZipException("charset is null or empty, cannot check if it is supported");
            }

            // Decoding a sample through GBK is the support test. UnsupportedEncodingException
            // marks GBK as missing on this JVM, and any other failure is wrapped in a
            // ZipException.
            boolean isSupported;
            try {
                new String("a".getBytes(), "GBK");
                isSupported = true;
            } catch (UnsupportedEncodingException e) {
                isSupported = false;
            } catch (Exception e) {
                throw new ZipException(e);
            }

            if (!isSupported) {
                throw new ZipException("unsupported charset: GBK");
            }
        }
        /* 设置字符编码 */
        zip.setFileNameCharset("GBK");
        /* 读取 Zip 文件压缩信息 */
        try {
            // This is the first read of the central directory. Any failure here, such as a non-zip
            // or truncated file, is replaced by one ZipException with a fixed message, and the
            // original cause is not attached.
            zip.getFileHeaders();
        } catch (Exception e) {
            throw new ZipException("\u538b\u7f29\u6587\u4ef6\u4e0d\u5408\u6cd5,\u53ef\u80fd\u88ab\u635f\u574f.");
        }
        File outPath = new File(dst);
        /* 目标路径是不存在的文件夹时创建 */
        if (outPath.isDirectory() && !outPath.exists()) {
            outPath.mkdir();
        }
        /* 检查整个 Zip 文件中所有文件是否加密 */
        // getFileHeaders reads the archive again, so the list is taken once here, before the
        // password is set on its entries.
        List headers = zip.getFileHeaders();
        // If no headers come back, control skips this block and reaches the final throw.
        if (headers != null) {
                // The password is set once on the ZipFile and is used for every encrypted entry. A
                // null password on an encrypted archive makes toCharArray throw
                // NullPointerException.
                if (zip.isEncrypted()) {
                    /* 将密码传入整个压缩文件中，让所有属于密码保护的文件将密码获取到 */
                    zip.setPassword(password.toCharArray());
                }
                /* 解压缩 */
                ProgressMonitor progressMonitor = zip.getProgressMonitor();
                // ProgressTask gets the handler, the monitor, the output path and the zip, and
                // runs on its own thread. It is started before the folder checks and the
                // extraction, so it is already running if any of them throw.
                ProgressTask task = new ProgressTask(handler, progressMonitor, dst, zip);
                Thread progressThread = new Thread(task);
                progressThread.start();

                if (!Zip4jUtil.isStringNotNullAndNotEmpty(dst)) {
                    throw new ZipException("output path is null or invalid");
                } else if (!Zip4jUtil.isStringNotNullAndNotEmpty(dst)) {
                    throw new ZipException(new NullPointerException("output path is null"));
                } else {
                    // An existing path must be a writable directory. A missing path is created
                    // with mkdirs. Any exception inside the creation block, including the two
                    // ZipExceptions thrown there, is caught and rethrown as "Cannot create
                    // destination folder".
                    File outFile = new File(dst);
                    if (outFile.exists()) {
                        if (!outFile.isDirectory()) {
                            throw new ZipException("output folder is not valid");
                        }
                        if (!outFile.canWrite()) {
                            throw new ZipException("no write access to output folder");
                        }
                    } else {
                        try {
                            outFile.mkdirs();
                            if (!outFile.isDirectory()) {
                                throw new ZipException("output folder is not valid");
                            }
                            if (!outFile.canWrite()) {
                                throw new ZipException("no write access to destination folder");
                            }
                        } catch (Exception e) {
                            throw new ZipException("Cannot create destination folder");
                        }
                    }
                    // STATE_BUSY is set at the end of this method, so a second extraction on the
                    // same ZipFile is refused here.
                    if (progressMonitor.getState() == ProgressMonitor.STATE_BUSY) {
                        throw new ZipException("invalid operation - Zip4j is in busy state");
                    }

                    progressMonitor = zip.getProgressMonitor();
                    if (headers != null) {
                        List fileHeaders = headers;


                        Objects.requireNonNull(progressMonitor);
                        // Canonical paths resolve ".." and symbolic links, so each entry's
                        // resolved path must equal the root or start with the root plus a
                        // separator. For example, with root /data/x an entry named ../y resolves
                        // to /data/y, which fails the prefix test, so the whole extraction is
                        // refused before anything is written. The trailing separator also stops
                        // /data/xy from passing as a child of /data/x.
                        String outRoot = outFile.getCanonicalPath();
                        String outPrefix = outRoot.endsWith(File.separator) ? outRoot : outRoot + File.separator;
                        long totalWork = 0L;
                        for (int i = 0; i < fileHeaders.size(); ++i) {
                            FileHeader header = (FileHeader) fileHeaders.get(i);
                            if (header.getFileName() != null) {
                                String entryPath = new File(outFile, header.getFileName()).getCanonicalPath();
                                if (!entryPath.equals(outRoot) && !entryPath.startsWith(outPrefix)) {
                                    throw new ZipException("illegal file name: " + header.getFileName());
                                }
                            }
                            // For Zip64 entries whose extended record reports an uncompressed size
                            // above zero, the record's compressed size is used. Otherwise the
                            // header's compressed size is used. For example, entries of 100 and
                            // 250 compressed bytes give a total work of 350.
                            Zip64ExtendedInfo zip64ExtendedInfo = header.getZip64ExtendedInfo();
                            if (zip64ExtendedInfo != null && zip64ExtendedInfo.getUnCompressedSize() > 0L) {
                                totalWork += zip64ExtendedInfo.getCompressedSize();
                            } else {
                                totalWork += header.getCompressedSize();
                            }
                        }
                        progressMonitor.setTotalWork(totalWork);

                        // The run-in-thread option is not set here, so extractAll blocks the
                        // caller until every entry is written. Meanwhile the ProgressTask thread
                        // holds the same monitor.
                        zip.extractAll(dst);
                    } else {
                        throw new ZipException("invalid central directory in zipModel");
                    }
                }
                return;
        }
        // Reached only when getFileHeaders returned null.
        throw new ZipException("invalid zip file");
    }

    /**
     * Parses the "configResponse" preference lazily and caches the result in config. A blank
     * preference returns a fresh empty ConfigResponse without caching it, so a later call still
     * parses the preference once it is written. After caching, later preference changes are not
     * seen until config is set back to null.
     */
    public static ConfigResponse getConfig(){
        if(AppUtils.config == null){
            PrefsHelper prefsHelper = PrefsHelper.getInstance();
            String configStr = prefsHelper.preferences.getString("configResponse","");
            if(CommonUtils.isBlank(configStr)){
                //如果拿不到对象,那么直接伪造一个
                return new ConfigResponse();
            }
            AppUtils.config = JsonUtils.fromJson(configStr, ConfigResponse.class);
        }
        return AppUtils.config;
    }

    // 异步请求每日一句并回调结果
    public static void loadSentence(String date,String type,SentenceCallback callBack){
        // SentenceRequest is the ObservableOnSubscribe source passed to create. The request runs
        // on the io scheduler, and the SentenceObserver wrapping callBack is notified on the
        // Android main thread. The returned subscription is not kept, so it cannot be disposed
        // from here.
        SentenceRequest request = new SentenceRequest(date,type);
        Observable.create(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SentenceObserver(callBack));
    }

    /**
     * 发送解压缩后文件路径消息
     *
     * @param handler  发送消息用
     * @param path     解压目录
     * @param zipFile  压缩文件
     */
    public static void sendFileMessage(Handler handler, String path, ZipFile zipFile) {
        // Only the first header is used. For example, path /sdcard/out and entry a.txt give
        // filePath /sdcard/out/a.txt. If reading the headers throws ZipException, the message is
        // still sent with an empty Bundle, so receivers must allow for missing keys. An archive
        // with no entries makes get(0) throw IndexOutOfBoundsException, which is not caught.
        Bundle data = new Bundle();
        Message message = new Message();

        try {
            FileHeader header = (FileHeader) zipFile.getFileHeaders().get(0);
            String filePath = path + "/" + header.getFileName();
            data.putString("filePath", filePath);
            data.putString("fileName", header.getFileName());
        } catch (ZipException e) {
            e.printStackTrace();
        }

        message.what = 10002;
        message.setData(data);
        handler.sendMessage(message);
    }

    public static void setLoginStatus(boolean logged){
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        // commit writes synchronously and returns only after the preference is stored.
        prefsHelper.editor.putBoolean("loginStatus", logged);
        prefsHelper.editor.commit();
    }

    public static ProtocolVo getProtocol(){
        // Unlike getConfig, nothing is cached, so the JSON is parsed on every call. A blank
        // "protocolResponse" preference returns null rather than an empty object.
        String protocolStr = PrefsHelper.getInstance().preferences.getString("protocolResponse","");
        if(CommonUtils.isBlank(protocolStr)){
            return null;
        }
        return JsonUtils.fromJson(protocolStr, ProtocolVo.class);
    }

    /**
     * 获取当前程序的版本名
     */
    public static synchronized String getVersionName(Context context) {
        // 获取packagemanager的实例
        try {
            // Any failure, such as NameNotFoundException, is printed and the method returns null.
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getPackageName(Context context) {
        // 获取packagemanager的实例
        try {
            // Returns the same name as context.getPackageName(), but looked up through
            // PackageManager, and gives null if that lookup fails.
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            return packInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前程序的应用名
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the label was declared as a literal string rather than a
            // resource. getString(0) then throws, and the catch turns that into null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which is reported as not
        // connected. The call needs the ACCESS_NETWORK_STATE permission.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    // 设置状态栏样式
    public static void setStatusBarStyle(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        // lightStatusBar adds the light-status-bar flag, which draws dark icons. Both variants lay
        // content out under the status bar.
        int uiFlags = lightStatusBar
                ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(uiFlags);
        // This flag makes the window draw the status bar background itself, so the transparent
        // color below takes effect and the content laid out underneath shows through. Both calls
        // need API 21, and the light-status-bar flag needs API 23.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }




}
