package com.lantarel.reslibrary.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The library's settings: the ad SDKs' app ids, the vivo splash text and the slot id of each
 * placement key, read once from ad_config.properties, which ships with the library.
 */
public class AppConfig {
    private static final String FILE = "/ad_config.properties";
    private static AppConfig instance;

    private final Properties config = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getResourceAsStream(FILE)) {
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            ADLog.log_E("can't read " + FILE + ": " + e.getMessage());
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** The value set for key, or null when the settings don't name it. */
    public String getConfigValue(String key) {
        return config.getProperty(key);
    }
}
