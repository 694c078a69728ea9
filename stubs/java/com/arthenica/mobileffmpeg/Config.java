// Stand-in for the mobile-ffmpeg library's Config (com.arthenica.mobileffmpeg): the return codes of
// FFmpeg.execute and the output of the last command.
package com.arthenica.mobileffmpeg;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile String lastCommandOutput = "";

    /** What ffmpeg printed while running the last command. */
    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
