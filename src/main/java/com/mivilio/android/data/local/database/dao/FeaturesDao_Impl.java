/*
 * Writes and clears the org_features table, whose rows hold a single feature string; no read
 * method is defined here. insertFeatures upserts a whole list in one blocking transaction.
 * clearFeatures is a suspend call that deletes every row in its own transaction on Room's
 * executor. The two are separate transactions, so replacing the set by clearing and then inserting
 * can briefly leave the table empty.
 */
package com.mivilio.android.data.local.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mivilio.android.data.local.database.model.FeaturesEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FeaturesDao over the org_features table.
 */
public final class FeaturesDao_Impl implements FeaturesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeaturesEntity> __insertionAdapterOfFeaturesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearFeatures;

  public FeaturesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeaturesEntity = new EntityInsertionAdapter<FeaturesEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a row that clashes with an existing key instead of aborting the
        // whole batch.
        return "INSERT OR REPLACE INTO `org_features` (`feature`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FeaturesEntity entity) {
        // feature is bound without a null check, so every entity must carry a non-null string.
        statement.bindString(1, entity.getFeature());
      }
    };
    this.__preparedStmtOfClearFeatures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM org_features";
        return _query;
      }
    };
  }

  @Override
  public void insertFeatures(final List<FeaturesEntity> feature) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together; if any insert throws, none of it is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeaturesEntity.insert(feature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearFeatures(final Continuation<? super Unit> arg0) {
    // true runs the delete on Room's transaction executor while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally even on failure, so the shared statement stays available.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeatures.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearFeatures.release(_stmt);
        }
      }
    }, arg0);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
