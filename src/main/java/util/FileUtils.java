/*
 * Deletes a directory tree depth-first: files are deleted directly, subdirectories through a
 * recursive call, and the directory itself last.
 */
package util;

import java.io.File;

public class FileUtils {

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param dirPath 被删除目录的文件路径
     * @return 目录删除是否成功
     */
    public boolean deleteDirectory(String dirPath) {
        String separator = File.separator;
        if (!dirPath.endsWith(separator)) {
            dirPath = dirPath + separator;
        }
        File dirFile = new File(dirPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            // A missing path or a plain file returns false without deleting anything.
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                File file = new File(files[i].getAbsolutePath());
                // Rechecks that the entry still exists as a file; the first failed deletion stops
                // the loop, leaves later entries in place and makes the method return false.
                flag = file.exists() && file.isFile() && file.delete();
                if (!flag)
                    break;
            } else if (files[i].isDirectory()) { // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        // An empty directory skips the loop and goes straight to deleting itself; an entry that is
        // neither file nor directory is left in place, so deleting the directory then fails.
        if (!flag)
            return false;
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
