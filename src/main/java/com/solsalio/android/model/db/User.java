/*
 * The logged-in user's profile as a greenDAO entity. Its ten fields map one to one onto the USER
 * table columns: the Long id goes to _id and every other field to a TEXT column. When reading a
 * row, UserDao builds an instance with the no-arg constructor and then calls each setter. When
 * binding a row for insert or update, it calls the getters.
 */
package com.solsalio.android.model.db;

/**
 * The logged-in user, one row (id 1) of table USER in "users-db".
 */
public class User {

    /**
     * A Long rather than a long, so null can mean not yet stored. UserDao then leaves the _id
     * binding empty, SQLite assigns the key, and updateKeyAfterInsert writes it back here.
     */
    private Long id;
    private String headImage;
    private String nickName;
    private String email;
    private String realName;
    private String gender;
    private String birthday;
    private String contactAddress;
    private String phoneNumber;
    /**
     * Stored in the SESSION_ID column like any other field, so it persists with the row.
     */
    private String sessionId;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order of UserDao.Properties, ordinals 0 through 9.
     */
    public User(Long id, String headImage, String nickName, String email, String realName, String gender, String birthday, String contactAddress, String phoneNumber, String sessionId) {
        this.id = id;
        this.headImage = headImage;
        this.nickName = nickName;
        this.email = email;
        this.realName = realName;
        this.gender = gender;
        this.birthday = birthday;
        this.contactAddress = contactAddress;
        this.phoneNumber = phoneNumber;
        this.sessionId = sessionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
