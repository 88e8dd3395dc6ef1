/*
 * Loads the system partition's build.prop file into a Properties table once, when create() runs
 * the private constructor, and then answers read queries against that table. Every public method
 * other than create() delegates straight to the loaded table, so the file is not read again after
 * construction.
 */
package com.ih.coffee.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Android build.prop
 */
public class BuildProp {

    /**
     * Filled only by the constructor; the entry, key and value views handed out below are backed
     * by this table, so changes made through them show up here.
     */
    private final Properties properties = new Properties();

    private BuildProp() throws IOException {
        // Environment.getRootDirectory() is the system directory, so this opens build.prop at its
        // top level.
        final FileInputStream inputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            this.properties.load(inputStream);
        } finally {
            // The finally closes the stream even when load fails; the IOException still propagates
            // to create().
            inputStream.close();
        }
    }

    public boolean hasKey(Object key) {
        return this.properties.containsKey(key);
    }

    public boolean hasValue(Object value) {
        return this.properties.containsValue(value);
    }

    public Set<Map.Entry<Object, Object>> getEntries() {
        return this.properties.entrySet();
    }

    public String getProperty(String name) {
        return this.properties.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return this.properties.getProperty(name, defaultValue);
    }

    public boolean isEmpty() {
        return this.properties.isEmpty();
    }

    public Enumeration<Object> getKeys() {
        return this.properties.keys();
    }

    public Set<Object> getKeySet() {
        return this.properties.keySet();
    }

    public int size() {
        return this.properties.size();
    }

    public Collection<Object> getValues() {
        return this.properties.values();
    }

    /**
     * Each call reads the file again and returns a new instance; an IOException from opening or
     * parsing reaches the caller.
     */
    public static BuildProp create() throws IOException {
        return new BuildProp();
    }
}
