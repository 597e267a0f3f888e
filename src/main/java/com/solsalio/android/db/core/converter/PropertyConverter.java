/*
 * Converts an entity property of type P to and from database type D.
 */
package com.solsalio.android.db.core.converter;

public interface PropertyConverter<P, D> {

    P convertToEntityProperty(D databaseValue);
    D convertToDatabaseValue(P entityProperty);

}
