/*
 * Abstract Room database type without members; DataBaseDataHome_Impl supplies its implementation.
 */
package com.dornenex.scraping.dataBase;

import androidx.room.RoomDatabase;

public abstract class DataBaseDataHome extends RoomDatabase {
}
