/*
 * Holds the ReadNoticeDao for one session, built on the master's database and a per-session copy
 * of its DAO config. Cloning the config gives the session its own identity scope, which clearCache
 * empties without touching other sessions.
 */
package com.vincent.loan.greendao;

import com.vincent.loan.bean.other.ReadNotice;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class ReadNoticeDaoSession extends AbstractDaoSession {

    private final DaoConfig readNoticeDaoConfig;

    private final ReadNoticeDao readNoticeDao;

    public ReadNoticeDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Expects the map to contain ReadNoticeDao's config, which ReadNoticeDaoMaster's
        // constructor registers; the clone keeps identity scopes separate between sessions.
        readNoticeDaoConfig = daoConfigMap.get(ReadNoticeDao.class).clone();
        readNoticeDaoConfig.initIdentityScope(type);

        readNoticeDao = new ReadNoticeDao(readNoticeDaoConfig, this);

        registerDao(ReadNotice.class, readNoticeDao);
    }
    
    public void clearCache() {
        readNoticeDaoConfig.clearIdentityScope();
    }

    public ReadNoticeDao getReadNoticeDao() {
        return readNoticeDao;
    }

}
