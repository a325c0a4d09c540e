package com.braririo.modules.braririo_activities.data.db;

import androidx.room.RoomDatabase;

/**
 * The app's activity category DAO runs the core implementation.
 */
public final class BraririoActivityCategoryDao_Impl
    extends com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao_Impl
    implements BraririoActivityCategoryDao {
  public BraririoActivityCategoryDao_Impl(RoomDatabase __db) {
    super(__db);
  }
}
