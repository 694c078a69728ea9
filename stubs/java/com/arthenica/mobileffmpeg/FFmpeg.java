// Stand-in for the mobile-ffmpeg library's FFmpeg (com.arthenica.mobileffmpeg), the FFmpeg build an
// Android app runs in its own process. Here it hands the arguments to this machine's ffmpeg program
// (Debian's; .ci/run installs it), so the video is really made. A path on the device's shared
// storage (/storage/emulated/0/...) is read and written where Android keeps that storage on this
// host (Environment.getExternalStorageDirectory()), as the device would.
package com.arthenica.mobileffmpeg;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {

    private static final String DEVICE_STORAGE = "/storage/emulated/0";

    /**
     * Runs ffmpeg with these arguments (without the program name) and waits for it; returns its exit
     * code, Config.RETURN_CODE_SUCCESS when the output was written. The program's output is kept for
     * Config.getLastCommandOutput().
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String argument : arguments) {
            command.add(argument.startsWith(DEVICE_STORAGE + "/") ? storage + argument.substring(DEVICE_STORAGE.length()) : argument);
        }
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    output.write(buffer, 0, n);
                }
            }
            int code = process.waitFor();
            Config.lastCommandOutput = output.toString("UTF-8");
            return code;
        } catch (IOException e) {
            Config.lastCommandOutput = String.valueOf(e.getMessage());
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Config.lastCommandOutput = "interrupted";
            return Config.RETURN_CODE_CANCEL;
        }
    }
}
