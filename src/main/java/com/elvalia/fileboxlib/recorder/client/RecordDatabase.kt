/*
 * Abstract Room database base; declares no entities or DAOs here.
 */
package com.elvalia.fileboxlib.recorder.client

import androidx.room.RoomDatabase

abstract class RecordDatabase : RoomDatabase()
