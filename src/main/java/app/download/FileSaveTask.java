/*
 * Copies a downloaded input stream into a zip file in the app cache and returns that file, or null
 * if the copy failed. The file is named after the app's label, so each save replaces the one
 * before it. The call first works out the label, then deletes any old file and copies the stream
 * in 1 KB chunks. Both streams are always closed, whichever way the copy ends.
 */
package app.download;

import android.app.Application;

import app.base.App;
import app.util.common.Utils;
import app.util.strings.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 将输入流保存到缓存目录中的文件
 */
public final class FileSaveTask implements rx.functions.Func1 {
    public final String fileName;

    public FileSaveTask(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public Object call(Object obj) {
        InputStream input = (InputStream) obj;
        File object = null;
        boolean isSaved = false;
        String name = "";

        // If the label lookup throws, the name falls back to empty and the file becomes ".zip".
        // For a label "Foo" the path is cache/myCache/Foo.zip.
        try {
            Application application = App.instance;
            name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).applicationInfo.loadLabel(application.getPackageManager()).toString();
        } catch (Exception e) {
            name = "";
        }
        File rootDir = App.instance.getCacheDir();

        File root = new File(rootDir, "/myCache");
        if (!root.exists()) {
            root.mkdir();
        }

        root = root.getAbsoluteFile();
        name = StringUtils.concat(name, ".zip");
        File file = new File(root, name);
        object = file;
        // Any earlier file with the same name is removed before writing.
        Utils.deleteFile(file);

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int size;
            while ((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }
            output.flush();
            isSaved = true;
        } catch (Exception e) {
            // On failure a partly written file is only marked for deletion when the VM exits. It
            // is not removed at once.
            if (file.exists()) {
                file.deleteOnExit();
            }
            e.printStackTrace();
        } finally {
            Utils.closeQuietly(output);

            Utils.closeQuietly(input);
        }
        if (isSaved) {
            // Passing true as the second argument limits read and write access to the owner.
            object.setReadable(true, true);
            object.setWritable(true, true);
        } else {
            object = null;
        }
        return object;
    }
}
