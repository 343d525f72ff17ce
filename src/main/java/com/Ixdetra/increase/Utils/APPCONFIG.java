/*
 * Holds shared settings: the assets folder for images and a database file name.
 */
package com.Ixdetra.increase.Utils;

public class APPCONFIG {

    public static String IMAGES_FOLDER = "img";
    public static String DB_NAME = "Database.db";
}
