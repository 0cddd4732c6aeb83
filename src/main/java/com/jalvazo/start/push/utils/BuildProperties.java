/*
 * Loads the system build.prop from the Android root directory into an in-memory Properties table
 * once, at construction, so each later key lookup queries only that copy and never rereads the
 * file.
 */
package com.jalvazo.start.push.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取系统的 build.prop，用来判断 ROM 类型。
 */
public class BuildProperties {

    private final Properties properties = new Properties();

    /**
     * Throws IOException if the file cannot be opened or read; try-with-resources closes the
     * stream whether loading succeeds or fails.
     */
    private BuildProperties() throws IOException {
        try (InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }
}
