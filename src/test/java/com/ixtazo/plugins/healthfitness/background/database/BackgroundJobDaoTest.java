/*
 * Runs BackgroundJobDao against a fresh in-memory BackgroundJobDatabase in each test. One test
 * round-trips every field, the nullable ones included, then updates and deletes a row. The other
 * covers the edges: a duplicate id, a null variable and an unknown id.
 */
package com.ixtazo.plugins.healthfitness.background.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobDaoTest {
    private BackgroundJobDatabase db;
    private BackgroundJobDao dao;

    @Before
    public void open() {
        // In memory, so nothing survives close(); allowMainThreadQueries is needed because the
        // test calls the DAO on the main thread, which Room refuses by default.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BackgroundJobDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.backgroundJobDao();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Leaves timeUnitGrouping and notificationId unset, so they stay null unless a test sets them.
     */
    private static BackgroundJob job(String id, String variable, float value) {
        BackgroundJob job = new BackgroundJob();
        job.setId(id);
        job.setVariable(variable);
        job.setComparison(">");
        job.setValue(value);
        job.setTimeUnit("day");
        job.setNotificationFrequency("hour");
        job.setNotificationFrequencyGrouping(2);
        job.setNextNotificationTimestamp(1_700_000_000_000L);
        job.setActive(true);
        return job;
    }

    @Test
    public void storesUpdatesFindsAndDeletesJobs() {
        BackgroundJob steps = job("a", "steps", 10000f);
        steps.setTimeUnitGrouping(1);
        steps.setNotificationId(42L);
        dao.insert(steps);
        dao.insert(job("b", "heartRate", 120.5f));

        // The two rows have different variables, so each lookup by variable sees only its own row.
        assertEquals(2, dao.getAll().size());
        assertEquals(1, dao.getBackgroundJobCountForVariable("steps"));
        BackgroundJob found = dao.findById("a");
        assertEquals("steps", found.getVariable());
        assertEquals(10000f, found.getValue(), 0f);
        assertEquals(Integer.valueOf(1), found.getTimeUnitGrouping());
        assertEquals(Long.valueOf(42L), found.getNotificationId());
        assertEquals(1_700_000_000_000L, found.getNextNotificationTimestamp());
        assertTrue(found.isActive());
        List<BackgroundJob> heart = dao.findByVariableName("heartRate");
        assertEquals("b", heart.get(0).getId());
        // Job b never had these set, so the nullable columns read back as null.
        assertNull(heart.get(0).getTimeUnitGrouping());
        assertNull(heart.get(0).getNotificationId());

        found.setValue(8000f);
        found.setActive(false);
        found.setNotificationId(null);
        // update matches the row by id, so no new row appears and the count stays 2.
        dao.update(found);
        BackgroundJob updated = dao.findById("a");
        assertEquals(8000f, updated.getValue(), 0f);
        assertEquals(false, updated.isActive());
        assertNull(updated.getNotificationId());
        assertEquals(2, dao.getAll().size());

        dao.delete(updated);
        assertNull(dao.findById("a"));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void duplicateIdNullVariableAndUnknownIdAreRefusedOrEmpty() {
        dao.insert(job("a", "steps", 1f));
        // The second insert with id a fails on the primary key and leaves the first row, with
        // variable steps, unchanged.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(job("a", "weight", 2f)));
        assertEquals(1, dao.getAll().size());
        assertEquals("steps", dao.findById("a").getVariable());

        dao.insert(job("n", null, 3f));
        // Row n exists with a null variable, yet variable = NULL matches nothing, so both lookups
        // come back empty instead of finding it.
        assertEquals(0, dao.getBackgroundJobCountForVariable(null));
        assertTrue(dao.findByVariableName(null).isEmpty());
        assertNull(dao.findById("missing"));
    }
}
