/*
 * One device video as VideoHelper.getVideos reads it from the media store: path, display name,
 * size and duration. It does not override equals, so lists compare entries by reference.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.video;

public class VideoInfo {

    private String fileName;
    private String filePath;
    private long fileSize;
    private long duration;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
