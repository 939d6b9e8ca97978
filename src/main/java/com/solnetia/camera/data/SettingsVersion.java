/*
 * Holds the settings version number, currently 5, as a compile-time constant.
 */
package com.solnetia.camera.data;

public final class SettingsVersion {
    public static final int CURRENT_VERSION = 5;
}
