/*
 * Declares the queries on backgroundJob_2 that Room implements: insert, update and delete by whole
 * entity, plus lookups by id or by variable.
 */
package com.ixtazo.plugins.healthfitness.background.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BackgroundJobDao {
  @Insert
  long insert(BackgroundJob backgroundJob);

  @Delete
  void delete(BackgroundJob backgroundJob);

  @Update
  void update(BackgroundJob backgroundJob);

  @Query("SELECT * FROM backgroundJob_2")
  List<BackgroundJob> getAll();

  /**
   * variable = ? never matches NULL in SQL, so a null argument counts 0 even when some rows have
   * no variable.
   */
  @Query("SELECT COUNT(*) FROM backgroundJob_2 WHERE variable = ?")
  int getBackgroundJobCountForVariable(String variable);

  @Query("SELECT * FROM backgroundJob_2 WHERE id = ?")
  BackgroundJob findById(String id);

  @Query("SELECT * FROM backgroundJob_2 WHERE variable = ?")
  List<BackgroundJob> findByVariableName(String variableName);
}
