/*
 * Static settings read by the album picker; any caller may change them, and a change applies
 * process-wide.
 */
package config;

import engine.ImageEngine;

import imageloader.ImageLoaderEngine;

/**
 * Settings of the album picker: one video is picked at a time and videos show their duration.
 */
public final class AppConfig {
    public static int count = 1;
    public static ImageEngine imageEngine = new ImageLoaderEngine();
    public static boolean showVideo = true;
}
