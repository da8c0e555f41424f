/*
 * Maps one notification rule to one Room row: a variable, a comparison against value, a time unit
 * and a notification frequency, each with a grouping count, plus the next time to notify and an
 * active flag. The fields are private, so Room reads and writes the row through the getters and
 * setters. The column types in BackgroundJobDatabase_Impl follow the Java types: wrapper fields
 * may be NULL and primitive fields may not.
 */
package com.ixtazo.plugins.healthfitness.background.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A background job: a condition on a health variable and how often to notify about it. One row of
 * backgroundJob_2.
 */
@Entity(tableName = "backgroundJob_2")
public class BackgroundJob {
  /**
   * Primary key, so inserting an id that is already stored fails with SQLiteConstraintException
   * and leaves the first row as it was.
   */
  @PrimaryKey
  @NonNull
  private String id;

  private String variable;

  private String comparison;

  private float value;

  @ColumnInfo(name = "time_unit")
  private String timeUnit;

  @ColumnInfo(name = "time_unit_grouping")
  private Integer timeUnitGrouping;

  @ColumnInfo(name = "notification_id")
  private Long notificationId;

  @ColumnInfo(name = "notification_frequency")
  private String notificationFrequency;

  /**
   * Unlike timeUnitGrouping this is a primitive, so it is never null, and a job that never sets it
   * stores 0.
   */
  @ColumnInfo(name = "notification_frequency_grouping")
  private int notificationFrequencyGrouping;

  @ColumnInfo(name = "next_notification_timestamp")
  private long nextNotificationTimestamp;

  private boolean isActive;

  @NonNull
  public String getId() {
    return id;
  }

  public void setId(@NonNull String id) {
    this.id = id;
  }

  public String getVariable() {
    return variable;
  }

  public void setVariable(String variable) {
    this.variable = variable;
  }

  public String getComparison() {
    return comparison;
  }

  public void setComparison(String comparison) {
    this.comparison = comparison;
  }

  public float getValue() {
    return value;
  }

  public void setValue(float value) {
    this.value = value;
  }

  public String getTimeUnit() {
    return timeUnit;
  }

  public void setTimeUnit(String timeUnit) {
    this.timeUnit = timeUnit;
  }

  public Integer getTimeUnitGrouping() {
    return timeUnitGrouping;
  }

  public void setTimeUnitGrouping(Integer timeUnitGrouping) {
    this.timeUnitGrouping = timeUnitGrouping;
  }

  public Long getNotificationId() {
    return notificationId;
  }

  public void setNotificationId(Long notificationId) {
    this.notificationId = notificationId;
  }

  public String getNotificationFrequency() {
    return notificationFrequency;
  }

  public void setNotificationFrequency(String notificationFrequency) {
    this.notificationFrequency = notificationFrequency;
  }

  public int getNotificationFrequencyGrouping() {
    return notificationFrequencyGrouping;
  }

  public void setNotificationFrequencyGrouping(int notificationFrequencyGrouping) {
    this.notificationFrequencyGrouping = notificationFrequencyGrouping;
  }

  public long getNextNotificationTimestamp() {
    return nextNotificationTimestamp;
  }

  public void setNextNotificationTimestamp(long nextNotificationTimestamp) {
    this.nextNotificationTimestamp = nextNotificationTimestamp;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setActive(boolean active) {
    isActive = active;
  }
}
