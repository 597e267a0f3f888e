/*
 * Per-session holder of the USER DAO. The constructor clones the master's UserDao config, gives
 * the clone an identity scope of the requested type and registers the DAO; getUserDao then returns
 * it.
 */
package com.solsalio.android.model.db.core;

import android.database.sqlite.SQLiteDatabase;

import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO's session: hands out the DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps each session's identity scope apart, since initIdentityScope changes the
        // config it is called on.
        DaoConfig userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        userDao = new UserDao(userDaoConfig, this);
        registerDao(User.class, userDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
