/*
 * Implements the join-row insert. One prepared INSERT with three bound columns is reused for every
 * row of the list. The whole list is written inside one transaction, so either all rows are kept
 * or, if any row throws, none of them are.
 */
package com.braririo.core.modules.braririo_activities_categories.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.braririo_activities_categories.data.models.CoreActivityCategoryModel;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class BraririoActivityCategoryDao_Impl implements BraririoActivityCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreActivityCategoryModel> __insertionAdapterOfCoreActivityCategoryModel;

  public BraririoActivityCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreActivityCategoryModel = new EntityInsertionAdapter<CoreActivityCategoryModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE carries out the DAO's REPLACE rule: a stored row that clashes on a
        // unique key is deleted and the new row is written.
        return "INSERT OR REPLACE INTO `activities_categories` (`activityUrl`,`categoryIdLanguage`,`activityId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreActivityCategoryModel value) {
        stmt.bindString(1, value.getActivityUrl());
        stmt.bindString(2, value.getCategoryIdLanguage());
        // activityId is bound as it stands; rows built with the two-argument constructor and never
        // assigned an id carry 0 here.
        stmt.bindLong(3, value.getActivityId());
      }
    };
  }

  @Override
  public void insert(final List<CoreActivityCategoryModel> activitiesCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreActivityCategoryModel.insert(activitiesCategories);
      // Without this mark, endTransaction rolls back. An exception from any row skips this line,
      // so the rows written before it are undone too.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
