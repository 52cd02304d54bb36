/*
 * Empty class with no fields or methods.
 */
package com.dornenex.mycimavip.new_version.ui.dataBase;

public class DownloadItem {
}
