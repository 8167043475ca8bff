// Stand-in for the App Inventor component runtime.
package com.google.appinventor.components.common;

public class PropertyTypeConstants {
    public static final String PROPERTY_TYPE_ASSET = "asset";
}
