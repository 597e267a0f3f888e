package com.solsalio.android.model;

import java.io.Serializable;

/**
 * Base of the app's list item models.
 */
public class BaseModel implements Serializable {

    /**
     * Fixed so serialized BaseModel data stays readable across builds. Subclasses declare their
     * own.
     */
    private static final long serialVersionUID = 1L;
}
