/*
 * Holds only the backgroundJob_2 table at schema version 1, without exporting the schema, and
 * hands out its one DAO.
 */
package com.ixtazo.plugins.healthfitness.background.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The plugin's Room database; Room's builder finds BackgroundJobDatabase_Impl by its name. */
@Database(entities = {BackgroundJob.class}, version = 1, exportSchema = false)
public abstract class BackgroundJobDatabase extends RoomDatabase {
  public abstract BackgroundJobDao backgroundJobDao();
}
