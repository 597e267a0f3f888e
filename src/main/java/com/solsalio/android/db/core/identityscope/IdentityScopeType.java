package com.solsalio.android.db.core.identityscope;

/**
 * Chooses whether loaded entities are cached per session or rebuilt on every load.
 */
public enum IdentityScopeType {
    /**
     * Keep track of loaded entities and stops database access if an entity is already in the identity scope; reduces DB
     * accesses and tries to return always the same instance for one entity
     */
    Session,

    /**
     * For each row always a new entity object is constructed during loads and queries (does not keep track of loaded
     * entities, returns always the most up-to-date data)
     */
    None
}
