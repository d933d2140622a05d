/*
 * Reports zip4j extraction progress from a worker thread. run polls the ProgressMonitor and posts
 * its progress to the handler. On success it hands destPath and zipFile to
 * AppUtils.sendFileMessage.
 */
package util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.base.AppUtils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;

/**
 * Polls task.progress every 50 ms and posts it to the handler. Message 10000 means started, 10001
 * carries "PERCENT", and 10003 carries "ERROR" when the thread is interrupted or the extraction
 * fails.
 */
public final class ProgressTask implements Runnable {
    public final Handler handler;
    public final ProgressMonitor task;
    public final String destPath;
    public final ZipFile zipFile;

    public ProgressTask(Handler handler, ProgressMonitor task, String destPath, ZipFile zipFile) {
        this.handler = handler;
        this.task = task;
        this.destPath = destPath;
        this.zipFile = zipFile;
    }

    @Override
    public void run() {
        try {
            if (null == handler) {
                // Without a handler nothing can be reported, so the task ends at once.
                return;
            }
            handler.sendEmptyMessage(10000);
            int percent;

            // The do-while sends at least one progress message, and the last one sent may already
            // carry 100.
            do {
                Thread.sleep(50);
                percent = task.getPercentDone();

                Bundle bundle = new Bundle();
                bundle.putInt("PERCENT", percent);
                Message message = new Message();
                message.what = 10001;
                message.setData(bundle);
                handler.sendMessage(message);
            } while (percent < 100 && task.getResult() != ProgressMonitor.RESULT_ERROR);
            // The error message carries String.valueOf of the monitor's exception, which is "null"
            // if none was recorded.
            if (task.getResult() == ProgressMonitor.RESULT_ERROR) {
                Message message = handler.obtainMessage(10003);
                message.getData().putString("ERROR", String.valueOf(task.getException()));
                handler.sendMessage(message);
                return;
            }

            // Waits one second after progress reaches 100 before handing over the result.
            Thread.sleep(1000);
            AppUtils.sendFileMessage(handler, destPath, zipFile);
        } catch (InterruptedException e) {
            // An interruption during either sleep reports 10003 with the exception's message
            // instead of the file result.
            Bundle bundle = new Bundle();
            bundle.putString("ERROR", e.getMessage());
            Message message = new Message();
            message.what = 10003;
            message.setData(bundle);
            handler.sendMessage(message);
            e.printStackTrace();
        }
    }
}
