/*
 * Holds one progress update: the bytes read so far and the total size of the content.
 */
package app.download;

public class ProgressInfo {
    //该文件被读取的总字节
    public long bytesRead;
    
    public long totalBytes;

    public ProgressInfo(long totalBytes, long bytesRead) {
        
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }
}
