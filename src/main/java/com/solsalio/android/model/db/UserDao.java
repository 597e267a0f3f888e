/*
 * Maps User objects to rows of the USER table for greenDAO. The Properties ordinals, the CREATE
 * TABLE column order, the bind indices and the cursor offsets all follow one fixed order: _id,
 * then the nine TEXT columns. AbstractDao drives the calls: bindValues on writes, readKey and
 * readEntity on reads, and updateKeyAfterInsert after an insert. A new column must therefore be
 * added at the same position in every one of them.
 */
package com.solsalio.android.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.solsalio.android.model.db.core.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO's DAO of table USER.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /** The properties of entity User, in column order. */
    public static class Properties {
        /**
         * Ordinal 0, the only primary key, stored in column _id. The ordinals here set the cursor
         * offset each value is read from.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HeadImage = new Property(1, String.class, "headImage", false, "HEAD_IMAGE");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property RealName = new Property(4, String.class, "realName", false, "REAL_NAME");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property ContactAddress = new Property(7, String.class, "contactAddress", false, "CONTACT_ADDRESS");
        public final static Property PhoneNumber = new Property(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property SessionId = new Property(9, String.class, "sessionId", false, "SESSION_ID");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if USER already exists. DaoMaster's onCreate
     * passes false, and SQLiteOpenHelper runs onCreate only when the database has no tables yet.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"HEAD_IMAGE\" TEXT," +
                "\"NICK_NAME\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"REAL_NAME\" TEXT," +
                "\"GENDER\" TEXT," +
                "\"BIRTHDAY\" TEXT," +
                "\"CONTACT_ADDRESS\" TEXT," +
                "\"PHONE_NUMBER\" TEXT," +
                "\"SESSION_ID\" TEXT);");
    }

    /**
     * With ifExists true a missing table is not an error, which onUpgrade relies on.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused between rows and null fields are skipped below. Without this
        // clear, a null field would inherit the previous row's value instead of binding NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so property ordinal n goes to index n + 1; sessionId,
            // ordinal 9, binds at 10.
            stmt.bindLong(1, id);
        }
        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(2, headImage);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(8, contactAddress);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(9, phoneNumber);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(10, sessionId);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset; a NULL column gives a null Long rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected User readEntity(Cursor cursor, int offset) {
        // Fills a fresh User through the three-argument overload, so both read paths share one
        // mapping.
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, User entity, int offset) {
        // Each column sits at offset plus its ordinal. With offset 0, phoneNumber comes from
        // column 8; with a query placing USER at offset 3, it comes from 11. NULL columns become
        // null fields.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setHeadImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRealName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContactAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoneNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSessionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the SQLite row id into the entity, so after the insert the same object carries
        // its key and later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
