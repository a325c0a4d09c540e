package com.braririo.core.modules.categories.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.core.modules.categories.data.CoreCategoryModel;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreCategoryModel> __insertionAdapterOfCoreCategoryModel;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreCategoryModel = new EntityInsertionAdapter<CoreCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`categoryId`,`slug`,`name`,`priority`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreCategoryModel value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getCategoryId());
        stmt.bindString(3, value.getSlug());
        stmt.bindString(4, value.getName());
        if (value.getPriority() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriority());
        }
        stmt.bindString(6, value.getLanguage());
      }
    };
  }

  @Override
  public void insertCategories(final List<? extends CoreCategoryModel> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreCategoryModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
