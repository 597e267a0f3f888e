package com.solsalio.android.db.core.query;

import java.io.Closeable;
import java.util.ListIterator;

/** List iterator that provides a close() method. */
public interface CloseableListIterator<T> extends ListIterator<T>, Closeable {

}
