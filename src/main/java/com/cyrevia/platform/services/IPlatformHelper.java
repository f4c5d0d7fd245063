/*
 * Platform queries, with getEnvironmentName derived from isDevelopmentEnvironment.
 */
package com.cyrevia.platform.services;

public interface IPlatformHelper {
    String getPlatformName();
    boolean isModLoaded(String modId);
    boolean isDevelopmentEnvironment();
    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
