// Stand-in for Easemob's EMImageMessageBody: an image message's content (a local file).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final File imageFile;

    public EMImageMessageBody(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getLocalUrl() {
        return imageFile == null ? null : imageFile.getAbsolutePath();
    }

    public String getFileName() {
        return imageFile == null ? null : imageFile.getName();
    }
}
