// Stand-in for the FFmpeg wrapper's command runner: hands the arguments to Debian's ffmpeg program.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.ICallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegCommand {

    /**
     * onStart runs on the caller's thread, the rest on a new thread. Progress is the output time
     * as a percent of the input's Duration, or of -t when that is shorter.
     */
    public static void runAsync(String[] args, ICallBack callBack) {
        callBack.onStart();
        new Thread(() -> run(args, callBack), "ffmpeg").start();
    }

    static void run(String[] args, ICallBack callBack) {
        try {
            List<String> command = new ArrayList<>();
            command.add("ffmpeg");
            command.addAll(Arrays.asList(args));
            // Starts an external ffmpeg process found on the path; the library's command runner
            // calls its bundled native FFmpeg in-process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long limitMs = Long.MAX_VALUE;
            for (int i = 0; i + 1 < args.length; i++) {
                if (args[i].equals("-t")) {
                    limitMs = (long) (Double.parseDouble(args[i + 1]) * 1000);
                }
            }
            long totalMs = 0;
            String lastLine = "";
            StringBuilder line = new StringBuilder();
            Reader reader = new InputStreamReader(process.getInputStream());
            int c;
            // ffmpeg ends its progress lines with '\r', its other lines with '\n'.
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                lastLine = line.toString();
                line.setLength(0);
                int duration = lastLine.indexOf("Duration: ");
                if (duration >= 0 && totalMs == 0) {
                    totalMs = Math.min(limitMs, parseTime(lastLine, duration + 10));
                }
                int time = lastLine.indexOf("time=");
                if (time >= 0 && totalMs > 0) {
                    long timeMs = parseTime(lastLine, time + 5);
                    if (timeMs >= 0) {
                        callBack.onProgress((int) Math.min(100, timeMs * 100 / totalMs));
                    }
                }
            }
            int exitCode = process.waitFor();
            if (exitCode == 0) {
                callBack.onComplete();
            } else {
                callBack.onError(new IOException("ffmpeg exited with " + exitCode + ": " + lastLine));
            }
        } catch (Exception e) {
            callBack.onError(e);
        }
    }

    /** "00:01:02.50" at from gives 62500; N/A or a negative time gives -1. */
    static long parseTime(String text, int from) {
        int end = from;
        while (end < text.length() && text.charAt(end) != ',' && text.charAt(end) != ' ') {
            end++;
        }
        String[] parts = text.substring(from, end).split(":");
        try {
            if (parts.length != 3 || parts[0].startsWith("-")) {
                return -1;
            }
            return (long) ((Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
