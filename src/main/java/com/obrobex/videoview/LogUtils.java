/*
 * Routes log messages to a log file by a numeric level, but each level method writes only when
 * IS_WRITE is true; with it false as set here, every call is a no-op. A Throwable is first turned
 * into its full stack trace text. write builds one entry from a timestamp, the tag, an arrow
 * marker, the message and a divider line. It then appends that entry to the file whose path comes
 * from FileUtils.createMkdirsAndFiles.
 */
package com.obrobex.videoview;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

class LogUtils {
    // 错误
    public static final int ERROR = 1;
    // 警告
    public static final int WARN = 2;
    // 信息
    public static final int INFO = 3;
    // 除错
    public static final int DEBUG = 4;
    // 信息
    public static final int VERBOSE = 5;
    // 是否需要写入LOGCAT
    private static final boolean IS_DEBUG = false;
    // TAG
    private static final String TAG = "com.obrobex.videoview";
    // 是否需要将LOG写入文件
    private static final boolean IS_WRITE = false;
    // 文件路径
    private static final String DIRPATH = "/SWOlog";
    // 文件名称
    private static final String LOGNAME = "SWOlog.txt";
    // 时间格式
    private static final String INFORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The throwable must be non-null, since exToString calls printStackTrace on it. Its stack
     * trace then takes the same level dispatch as a plain message.
     */
    protected static void log(Throwable throwable, int type) {
        log(exToString(throwable), type);
    }

    protected static void log(String message, int type) {
        // The level only picks which method runs. A value outside 1 to 5, such as 0 or 6, reaches
        // default and the message is dropped.
        switch (type) {
            case ERROR:
                e(message);
                break;
            case WARN:
                w(message);
                break;
            case INFO:
                i(message);
                break;
            case DEBUG:
                d(message);
                break;
            case VERBOSE:
                v(message);
                break;
            default:

                break;
        }

    }

    /**
     * All five level methods have the same body, so the level never changes the text written, only
     * whether IS_WRITE lets it through.
     */
    protected static void v(String msg) {
        if (IS_WRITE) {
            write(TAG, msg);
        }
    }

    protected static void d(String msg) {
        if (IS_WRITE) {
            write(TAG, msg);
        }
    }

    protected static void i(String msg) {
        if (IS_WRITE) {
            write(TAG, msg);
        }
    }

    protected static void w(String msg) {
        if (IS_WRITE) {
            write(TAG, msg);
        }
    }

    protected static void e(String msg) {
        if (IS_WRITE) {
            write(TAG, msg);
        }
    }

    /**
     * The TAG parameter hides the class field. Callers choose the tag, and write(Throwable) passes
     * an empty one. If FileUtils returns an empty or null path, nothing is written. The final true
     * argument asks write2File to append.
     */
    protected static void write(String TAG, String msg) {
        // 文件路径
        String path = FileUtils.createMkdirsAndFiles(DIRPATH, LOGNAME);
        if (!TextUtils.isEmpty(path)) {
            // 时间
            CharSequence time = DateFormat.format(INFORMAT, System.currentTimeMillis());
            StringBuilder logMsg = new StringBuilder();
            // Time and tag are joined with nothing between them. The tag is followed directly by
            // the "========>>" marker.
            logMsg.append(time);
            logMsg.append(TAG);
            logMsg.append("========>>");
            logMsg.append(msg);
            logMsg.append("\n=================================分割线=================================");
            String content = logMsg.toString();
            FileUtils.write2File(path, content, true);
        }
    }

    protected static void write(Throwable exception) {
        write("", exToString(exception));
    }

    /**
     * The PrintWriter is closed before the StringWriter is read, so any buffered stack trace text
     * is flushed into it first.
     */
    private static String exToString(Throwable exception) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        exception.printStackTrace(printWriter);
        printWriter.close();
        String stackInfoString = writer.toString();
        return stackInfoString;
    }

}
