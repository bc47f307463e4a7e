/*
 * Checks that read marks saved through ReadNoticeDao outlive the session that wrote them. open()
 * builds a new helper, writable database and session on the "notice-db" file each time it is
 * called. The second DAO therefore sees only rows that reached that database, not objects cached
 * by the first session.
 */
package com.vincent.loan.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.vincent.loan.bean.other.ReadNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadNoticeStoreTest {

    /**
     * Each call opens the same named database again, so two calls give two separate sessions over
     * shared storage.
     */
    private ReadNoticeDaoSession open() {
        ReadNoticeDaoMaster.UpgradeOpenHelper helper =
                new ReadNoticeDaoMaster.UpgradeOpenHelper(RuntimeEnvironment.getApplication(), "notice-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        return new ReadNoticeDaoMaster(db).newSession();
    }

    @Test
    public void readMarksOutliveTheSession() {
        ReadNoticeDao dao = open().getReadNoticeDao();
        dao.insertOrReplace(new ReadNotice(7));
        dao.insertOrReplace(new ReadNotice(9));
        // insertOrReplace with key 7 a second time overwrites the first row instead of adding one,
        // which is why the count below is 2 and not 3.
        dao.insertOrReplace(new ReadNotice(7));

        ReadNoticeDao again = open().getReadNoticeDao();
        assertEquals(2, again.count());
        assertNotNull(again.load(9L));
        // Key 8 was never written, so load returns null rather than a default object.
        assertNull(again.load(8L));
    }
}
