package com.cyrevia;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constants and logger definitions for the mod.
 * <p>
 * This class contains mod identifiers, names, and the logger instance
 * used throughout the mod.
 */
public class Constants {
    public static final String MOD_ID = "dawbarebones";
    public static final String MOD_NAME = "DuperAutoWalk: Barebones";

    /**
     * The logger is named by MOD_NAME, not MOD_ID.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
