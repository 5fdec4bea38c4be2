/*
 * Holds the version-check block of the init config response.
 */
package com.welrenor.main.model.response;

/**
 * Payload of initConfig.
 */
public class InitConfigModel {

    private VersionModel version;

    public VersionModel getVersion() {
        return version;
    }
}
