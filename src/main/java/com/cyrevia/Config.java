/*
 * Keeps one setting, the chat feedback flag, in a properties file in the game's config directory.
 * initialize resolves the file path and loads it into memory. getChatFeedback reads only the
 * in-memory copy, defaulting to true. setChatFeedback updates it and rewrites the whole file.
 * initialize must run before setChatFeedback, because saving needs configPath.
 */
package com.cyrevia;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class Config {

    private static final String CONFIG_FILE_NAME = "duperautowalk-barebones.properties";
    private static final String CHAT_FEEDBACK_KEY = "chat_feedback";
    private static final boolean DEFAULT_CHAT_FEEDBACK = true;

    private static Properties properties = new Properties();
    private static Path configPath;

    public static void initialize() {
        Path configDir = Minecraft.getInstance().gameDirectory.toPath().resolve("config");

        try {
            // A failure here is only logged, so loading and saving go on and log their own errors.
            Files.createDirectories(configDir);
        } catch (IOException e) {
            Constants.LOG.error("Failed to create config directory", e);
        }

        configPath = configDir.resolve(CONFIG_FILE_NAME);
        loadConfig();
    }

    private static void loadConfig() {
        if (Files.exists(configPath)) {
            try (FileInputStream fis = new FileInputStream(configPath.toFile())) {
                properties.load(fis);
                Constants.LOG.info("Config loaded from {}", configPath);
            } catch (IOException e) {
                Constants.LOG.error("Failed to load config from {}", configPath, e);
                // Drops any partly read entries, so every setting falls back to its default.
                properties.clear();
            }
        } else {
            Constants.LOG.info("Config file {} does not exist, using defaults", configPath);
        }
    }

    private static void saveConfig() {
        try (FileOutputStream fos = new FileOutputStream(configPath.toFile())) {
            properties.store(fos, "DuperAutoWalk Barebones Configuration");
            Constants.LOG.info("Config saved to {}", configPath);
        } catch (IOException e) {
            Constants.LOG.error("Failed to save config to {}", configPath, e);
        }
    }

    public static boolean getChatFeedback() {
        // Missing key gives "true" and so true; a stored value other than "true" in any letter
        // case, e.g. "yes", reads as false.
        return Boolean.parseBoolean(properties.getProperty(CHAT_FEEDBACK_KEY, String.valueOf(DEFAULT_CHAT_FEEDBACK)));
    }

    public static void setChatFeedback(boolean enabled) {
        properties.setProperty(CHAT_FEEDBACK_KEY, String.valueOf(enabled));
        // Every change is written to disk straight away.
        saveConfig();
    }
}
