/*
 * Declares a cache of entities by key, with locked and unlocked get and put, detaching, removal,
 * clearing and capacity reservation.
 */
package com.solsalio.android.db.core.identityscope;

public interface IdentityScope<K, T> {

    public T get(K key);

    public void put(K key, T entity);

    public void putNoLock(K key, T entity);

    public T getNoLock(K key);

    public boolean detach(K key, T entity);

    public void clear();

    public void lock();

    public void unlock();

    public void reserveRoom(int count);

    public void remove(K key);

    public void remove(Iterable<K> key);
}
