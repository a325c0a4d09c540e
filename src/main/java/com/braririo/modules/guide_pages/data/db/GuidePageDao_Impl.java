/*
 * Stores guide pages and favourite marks in a Room SQLite database, and offers both blocking calls
 * and LiveData streams over them. Writes go through statement holders built once in the
 * constructor. Each holder runs inside a begin, mark-successful, end transaction, so a failure
 * rolls the whole call back. Reads acquire a RoomSQLiteQuery, bind its arguments, and map each
 * cursor row to a GuidePageModel. Depending on the query, that model is wrapped in a
 * FavouritePageModel carrying an EXISTS-derived favourite flag, and that in turn in a
 * LocationPageModel carrying a distance score. List-valued fields go to and from text through
 * converter instances held in fields, and the LiveData methods tell the invalidation tracker which
 * tables they read so the query reruns after writes to them.
 */
package com.braririo.modules.guide_pages.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braririo.app.data.db.converters.ActivitiesRelatedConverter;
import com.braririo.app.data.db.converters.ComfortPageCollectionConverter;
import com.braririo.app.data.db.converters.CompactPageCollectionConverter;
import com.braririo.app.data.db.converters.CosyImagePageCollectionConverter;
import com.braririo.app.data.db.converters.CosyPageCollectionConverter;
import com.braririo.app.data.db.converters.DateConverter;
import com.braririo.app.data.db.converters.GalleryPageCollectionConverter;
import com.braririo.app.data.db.converters.HighlightPageCollectionConverter;
import com.braririo.app.data.db.converters.NearbyPlaceConverter;
import com.braririo.app.data.db.converters.PhotosPageCollectionConverter;
import com.braririo.app.data.db.converters.TextPageCollectionConverter;
import com.braririo.modules.guide_pages.domain.models.CollectionGuidePageModel;
import com.braririo.modules.guide_pages.domain.models.GuidePageModel;
import com.braririo.modules.map_activities.domain.models.CategoryPageModel;
import com.braririo.modules.nearby.domain.LocationPageModel;
import com.braririo.modules.what_to_see.data.db.FavouritePageDbModel;
import com.braririo.modules.what_to_see.domain.FavouritePageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GuidePageDao over a single RoomDatabase, and every method touches guide_pages,
 * favourite_pages or both. The column order in each SQL string, the bind indexes in the adapters
 * and the names passed to getColumnIndexOrThrow all have to agree. If a column is renamed in one
 * place, inserts bind to the wrong slot, or reads throw when the named column is missing from the
 * result.
 */
public final class GuidePageDao_Impl implements GuidePageDao {
  /**
   * The one database shared by every adapter and query. It supplies transactions, cursor queries
   * through DBUtil, and the invalidation tracker that reruns the LiveData queries after their
   * tables change.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole GuidePageModel as one guide_pages row of 35 columns. Only insert uses it, and
   * it can take many models in one call.
   */
  private final EntityInsertionAdapter<GuidePageModel> __insertionAdapterOfGuidePageModel;

  /**
   * Writes one favourite_pages row per model. Only insertFavouritePage uses it, and because its
   * SQL is INSERT OR REPLACE, saving the same key twice replaces the earlier row instead of
   * failing.
   */
  private final EntityInsertionAdapter<FavouritePageDbModel> __insertionAdapterOfFavouritePageDbModel;

  /**
   * Deletes favourite rows keyed only by slug. The updatedAt, language, pageId and email of the
   * model passed in play no part in choosing which rows are removed.
   */
  private final EntityDeletionOrUpdateAdapter<FavouritePageDbModel> __deletionAdapterOfFavouritePageDbModel;

  /**
   * Holds the compiled DELETE statement used by deleteAllGuidePages. Each use must acquire it,
   * bind, execute and then release it, so that later calls can reuse the compiled form.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGuidePages;

  /**
   * Serializes the nearby-places list to one text column and parses it back. This field and the
   * converter fields below are created once per DAO and used in both directions: toString while
   * binding, toList while reading. A format change on one side must be mirrored on the other, or
   * rows already stored will not read back.
   */
  private final NearbyPlaceConverter __nearbyPlaceConverter = new NearbyPlaceConverter();

  /**
   * Converts the activitiesRelated list, stored in its own column next to nearbyPlaces.
   */
  private final ActivitiesRelatedConverter __activitiesRelatedConverter = new ActivitiesRelatedConverter();

  /**
   * This and the seven converters after it each map exactly one of the eight collection_ columns
   * of the embedded CollectionGuidePageModel; this one handles collection_comfortList.
   */
  private final ComfortPageCollectionConverter __comfortPageCollectionConverter = new ComfortPageCollectionConverter();

  /**
   * Maps collection_textPageList; it is bound at index 28 and read through
   * _cursorIndexOfTextPageList.
   */
  private final TextPageCollectionConverter __textPageCollectionConverter = new TextPageCollectionConverter();

  /**
   * Maps collection_galleryList, index 29 in the insert.
   */
  private final GalleryPageCollectionConverter __galleryPageCollectionConverter = new GalleryPageCollectionConverter();

  /**
   * Maps collection_cosyList, index 30 in the insert.
   */
  private final CosyPageCollectionConverter __cosyPageCollectionConverter = new CosyPageCollectionConverter();

  /**
   * Maps collection_cosyImageList, index 31 in the insert.
   */
  private final CosyImagePageCollectionConverter __cosyImagePageCollectionConverter = new CosyImagePageCollectionConverter();

  /**
   * Maps collection_compactList, index 32 in the insert.
   */
  private final CompactPageCollectionConverter __compactPageCollectionConverter = new CompactPageCollectionConverter();

  /**
   * Maps collection_photosList, index 33 in the insert.
   */
  private final PhotosPageCollectionConverter __photosPageCollectionConverter = new PhotosPageCollectionConverter();

  /**
   * Maps collection_highlightList, the last collection column at index 34; categoryNumber at index
   * 35 follows it.
   */
  private final HighlightPageCollectionConverter __highlightPageCollectionConverter = new HighlightPageCollectionConverter();

  /**
   * Builds the four statement holders against the given database. No SQL runs here: each holder
   * supplies its text through createQuery, and the statement is compiled only when a write method
   * first uses it.
   */
  public GuidePageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one GuidePageModel into the 35 bound values of an INSERT OR REPLACE on guide_pages.
    this.__insertionAdapterOfGuidePageModel = new EntityInsertionAdapter<GuidePageModel>(__db) {
      @Override
      public String createQuery() {
        // Binding index n fills the n-th column in this list, so hasPicture is 1 and
        // categoryNumber is 35. Because of OR REPLACE, an incoming row that clashes with an
        // existing one on the primary key or a unique constraint deletes the old row first, so a
        // page written twice by insert ends up as a single, updated row.
        return "INSERT OR REPLACE INTO `guide_pages` (`hasPicture`,`title`,`shortTitle`,`description`,`introduction`,`slug`,`keywords`,`locationDescription`,`transportDescription`,`scheduleDescription`,`priceDescription`,`nearbyPlaces`,`latitude`,`longitude`,`latitudeSinRad`,`latitudeCosRad`,`longitudeSinRad`,`longitudeCosRad`,`zoom`,`imageUrl`,`language`,`activitiesRelated`,`positionInRoute`,`updatedAt`,`urlRelative`,`id`,`collection_comfortList`,`collection_textPageList`,`collection_galleryList`,`collection_cosyList`,`collection_cosyImageList`,`collection_compactList`,`collection_photosList`,`collection_highlightList`,`categoryNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per model inside the adapter's insert, on the same compiled statement, before
      // that statement executes.
      @Override
      public void bind(SupportSQLiteStatement stmt, GuidePageModel value) {
        // The boolean is stored as the integer 1 or 0. Every read path turns it back with
        // getInt(...) != 0, so any non-zero stored value counts as true.
        final int _tmp = value.hasPicture() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // A null string is bound with bindNull because Android's bindString rejects null. The same
        // null check repeats for every optional text column below.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntroduction());
        }
        // The slug is read from a public field rather than a getter. Every read path writes it
        // back the same way, through _item.slug, so the field is the value that goes into and
        // comes out of the slug column.
        if (value.slug == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.slug);
        }
        // Keywords end up in the column that filterBy searches with LIKE alongside title.
        if (value.getKeywords() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeywords());
        }
        // The getter is named for a location text description, but the value goes to the
        // locationDescription column. The read side reads that column back through
        // setLocationTextDescription.
        if (value.getLocationTextDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationTextDescription());
        }
        if (value.getTransportDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransportDescription());
        }
        if (value.getScheduleDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScheduleDescription());
        }
        if (value.getPriceDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPriceDescription());
        }
        // Whatever string the converter returns is stored as is, and a null result becomes SQL
        // NULL. On read, toList receives that string or null unchanged, so the converter decides
        // what a missing list reads back as.
        final String _tmp_1 = __nearbyPlaceConverter.toString(value.getNearbyPlaces());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Latitude and longitude are stored as doubles and bound unconditionally. The queries that
        // list pages with a location treat 0 in either one as having no location.
        stmt.bindDouble(13, value.getLatitude());
        stmt.bindDouble(14, value.getLongitude());
        // The four sine and cosine values are stored exactly as the model holds them; nothing here
        // derives them from latitude and longitude. getNearbyPages multiplies these stored columns
        // by the caller's values, so if they disagree with the plain coordinates, the nearby
        // ordering follows these four columns.
        stmt.bindDouble(15, value.getLatitudeSinRad());
        stmt.bindDouble(16, value.getLatitudeCosRad());
        stmt.bindDouble(17, value.getLongitudeSinRad());
        stmt.bindDouble(18, value.getLongitudeCosRad());
        // The int zoom is widened to long for bindLong, and the read side narrows it back with
        // getInt.
        stmt.bindLong(19, value.getZoom());
        if (value.getImageUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImageUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLanguage());
        }
        // Serializes the related activities, with the same null handling as nearbyPlaces.
        final String _tmp_2 = __activitiesRelatedConverter.toString(value.getActivitiesRelated());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        // The route position is always bound as a number, never NULL, so a page built without
        // setting it stores whatever default the model holds.
        stmt.bindLong(23, value.getPositionInRoute());
        // The Date goes through DateConverter.toTimestamp into an integer column. Every read path
        // uses DateConverter.toDate on the same column, so both directions must use the same unit.
        stmt.bindLong(24, DateConverter.toTimestamp(value.getUpdatedAt()));
        if (value.getUrlRelative() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUrlRelative());
        }
        // The id is always bound as a number and never NULL, so two pages saved with the same id
        // clash if id is the key.
        stmt.bindLong(26, value.getId());
        // The embedded collection object is split over eight columns, 27 to 34. When the object is
        // present, each list goes through its own converter; when the object itself is null, all
        // eight columns are set to NULL.
        final CollectionGuidePageModel _tmpCollectionGuidePage = value.getCollectionGuidePage();
        if (_tmpCollectionGuidePage != null) {
          // As with the other converted columns, a null converter result is stored as NULL. This
          // matters on read: a collection object whose eight lists all convert to null looks the
          // same as no collection at all.
          final String _tmp_4 = __comfortPageCollectionConverter.toString(_tmpCollectionGuidePage.getComfortList());
          if (_tmp_4 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_4);
          }
          final String _tmp_5 = __textPageCollectionConverter.toString(_tmpCollectionGuidePage.getTextPageList());
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_5);
          }
          final String _tmp_6 = __galleryPageCollectionConverter.toString(_tmpCollectionGuidePage.getGalleryList());
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_6);
          }
          final String _tmp_7 = __cosyPageCollectionConverter.toString(_tmpCollectionGuidePage.getCosyList());
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_7);
          }
          final String _tmp_8 = __cosyImagePageCollectionConverter.toString(_tmpCollectionGuidePage.getCosyImageList());
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_8);
          }
          final String _tmp_9 = __compactPageCollectionConverter.toString(_tmpCollectionGuidePage.getCompactList());
          if (_tmp_9 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_9);
          }
          final String _tmp_10 = __photosPageCollectionConverter.toString(_tmpCollectionGuidePage.getPhotosList());
          if (_tmp_10 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_10);
          }
          final String _tmp_11 = __highlightPageCollectionConverter.toString(_tmpCollectionGuidePage.getHighlightList());
          if (_tmp_11 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_11);
          }
        } else {
          // Every read path rebuilds the collection object only when at least one of these eight
          // columns is non-null. For example, a page saved with a non-null
          // CollectionGuidePageModel whose eight lists all convert to null reads back with
          // collection set to null, not to an empty object.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // Only the category number is stored; any other state of CategoryPageModel is dropped. On
        // read a fresh CategoryPageModel is created with only its number set, or null when the
        // column is NULL.
        final CategoryPageModel _tmpPageCategory = value.getPageCategory();
        if (_tmpPageCategory != null) {
          stmt.bindLong(35, _tmpPageCategory.getNumber());
        } else {
          stmt.bindNull(35);
        }
      }
    };
    // Turns a FavouritePageDbModel into the five bound values of an INSERT OR REPLACE on
    // favourite_pages.
    this.__insertionAdapterOfFavouritePageDbModel = new EntityInsertionAdapter<FavouritePageDbModel>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders pair by position: slug 1, updatedAt 2, language 3, pageId 4,
        // email 5. The slug column is the one every favourite lookup in the read queries compares
        // against guide_pages.slug.
        return "INSERT OR REPLACE INTO `favourite_pages` (`slug`,`updatedAt`,`language`,`pageId`,`email`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouritePageDbModel value) {
        // A null slug is stored as NULL. Such a row can never match a guide page, because the
        // lookups compare slugs with = or LIKE, and both yield NULL against NULL.
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
        // The favourite's timestamp uses the same DateConverter encoding as guide_pages.updatedAt.
        stmt.bindLong(2, DateConverter.toTimestamp(value.getUpdatedAt()));
        if (value.getLanguage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage());
        }
        // The page id is bound as a plain number and is never NULL.
        stmt.bindLong(4, value.getPageId());
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
      }
    };
    // Removes favourite rows whose slug equals the slug of the model passed in.
    this.__deletionAdapterOfFavouritePageDbModel = new EntityDeletionOrUpdateAdapter<FavouritePageDbModel>(__db) {
      @Override
      public String createQuery() {
        // The match is by = on slug alone, so every row sharing that slug goes, including rows
        // with a different email or language. A null slug binds NULL, and slug = NULL is never
        // true, so nothing is deleted.
        return "DELETE FROM `favourite_pages` WHERE `slug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouritePageDbModel value) {
        // This is the only value bound; the statement has one placeholder.
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
      }
    };
    // A single DELETE statement that deleteAllGuidePages reuses across calls, binding the language
    // pattern fresh each time.
    this.__preparedStmtOfDeleteAllGuidePages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE means the bound value is a pattern, not an exact match: SQLite matches ASCII
        // letters case-insensitively, so "en" also deletes rows stored as "EN". A % or _ in the
        // value acts as a wildcard, so "%" deletes every row with a non-null language.
        final String _query = "DELETE FROM guide_pages WHERE guide_pages.language LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Saves any number of pages in one transaction, so either all rows are written or, if one fails,
   * none are. Called with no arguments, it opens and commits an empty transaction.
   */
  @Override
  public void insert(final GuidePageModel... model) {
    // Refuses a blocking write while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    // Explicit transaction: if the adapter throws, setTransactionSuccessful below is skipped and
    // endTransaction rolls back every row written so far in this call.
    __db.beginTransaction();
    try {
      // Binds and executes the shared INSERT OR REPLACE once for each model, in argument order.
      // When two models carry the same key, the later one wins.
      __insertionAdapterOfGuidePageModel.insert(model);
      // Marks the work to be committed; the commit itself happens in endTransaction. Skipping this
      // line would make every insert roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction never stays open on the database.
      __db.endTransaction();
    }
  }

  /**
   * Adds or replaces one favourite row. LiveData from the read methods that observe
   * favourite_pages reruns after the commit.
   */
  @Override
  public void insertFavouritePage(final FavouritePageDbModel model) {
    // Same guard as in insert: no blocking write while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row through INSERT OR REPLACE. A clash on the favourite table's key replaces the older
      // row.
      __insertionAdapterOfFavouritePageDbModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran, otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Deletes favourites by the slug of the given model, inside a transaction.
   */
  @Override
  public void deleteFavouritePage(final FavouritePageDbModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the slug and runs the DELETE. It returns the number of rows removed, which is
      // discarded here, so callers cannot tell whether anything was deleted.
      __deletionAdapterOfFavouritePageDbModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      // A commit here invalidates favourite_pages, which reruns the LiveData queries that observe
      // it.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every guide page whose language matches the given LIKE pattern, and leaves
   * favourite_pages untouched. Favourite rows for deleted pages therefore stay until removed
   * separately.
   */
  @Override
  public void deleteAllGuidePages(final String language) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement for this call, and the finally block hands
    // it back with release. Binding happens before the transaction starts; only the execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGuidePages.acquire();
    int _argIndex = 1;
    // A null language binds NULL, and LIKE against NULL is never true, so no rows are deleted.
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    // The transaction wraps only the single DELETE, so the call deletes either every matching row
    // or none.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and also when the DELETE throws, so the next call can reuse
      // the statement.
      __preparedStmtOfDeleteAllGuidePages.release(_stmt);
    }
  }

  /**
   * Streams every guide page that has a matching favourite row, each wrapped with its favourite
   * flag and sorted by title. The flag is true on every element, because the WHERE keeps only rows
   * where it is 1.
   */
  @Override
  public LiveData<List<FavouritePageModel>> getOnlyFavouriteGuidePages() {
    // For each guide page, the scalar subquery yields 1 if some favourite slug matches and 0
    // otherwise, aliased as favourite. The slug comparison uses LIKE, so it is case-insensitive
    // for ASCII, and a % or _ inside a stored favourite slug acts as a wildcard. favourite LIKE 1
    // compares the values as text, '1' against '1', so only rows with the flag set pass.
    final String _sql = "SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug LIKE favourite_pages.slug)) AS favourite FROM guide_pages WHERE favourite LIKE 1 ORDER BY title";
    // The query has no parameters, so 0 arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable whenever favourite_pages or guide_pages is written, since the result
    // depends on both. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_pages","guide_pages"}, false, new Callable<List<FavouritePageModel>>() {
      @Override
      public List<FavouritePageModel> call() throws Exception {
        // Runs on whatever thread the LiveData machinery uses. The false and null arguments ask
        // for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if a column is absent, so renaming a column in the table
          // without updating these names fails here.
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // The favourite column exists only because of the alias in the SELECT, and so is looked
          // up like a table column.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          // The list is sized from the cursor's row count; with zero matching rows it stays empty
          // rather than null.
          final List<FavouritePageModel> _result = new ArrayList<FavouritePageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidePageModel _item;
            // The guide page is left null only when all 35 guide_pages columns of the row are
            // NULL. The favourite column is not part of this test, so a row with only favourite
            // set still yields a wrapper with a null page.
            if (! (_cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
              final CollectionGuidePageModel _tmpCollectionGuidePage;
              // The embedded collection is rebuilt only if at least one of its eight columns is
              // non-null. With all eight NULL it stays null, matching how bind stores a null
              // collection.
              if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
                _tmpCollectionGuidePage = new CollectionGuidePageModel();
                final String _tmp;
                // getString returns null for a NULL column, and the converter then receives null;
                // the same applies to each collection column below.
                _tmp = _cursor.getString(_cursorIndexOfComfortList);
                _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
                _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
                _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
                _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
                _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
                _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
                _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
                _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
              } else  {
                _tmpCollectionGuidePage = null;
              }
              final CategoryPageModel _tmpPageCategory;
              // A NULL categoryNumber gives a null category. Otherwise a new CategoryPageModel
              // carries only the number read here.
              if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
                _tmpPageCategory = new CategoryPageModel();
                _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
              } else  {
                _tmpPageCategory = null;
              }
              _item = new GuidePageModel();
              final boolean _tmpHasPicture;
              // Any non-zero integer reads as true. A NULL hasPicture reads as 0 and becomes
              // false.
              _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
              _item.setHasPicture(_tmpHasPicture);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpShortTitle;
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
              _item.setShortTitle(_tmpShortTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpIntroduction;
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
              _item.setIntroduction(_tmpIntroduction);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              // Written through the public field, mirroring how bind reads value.slug.
              _item.slug = _tmpSlug;
              final String _tmpKeywords;
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
              _item.setKeywords(_tmpKeywords);
              final String _tmpLocationTextDescription;
              _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
              _item.setLocationTextDescription(_tmpLocationTextDescription);
              final String _tmpTransportDescription;
              _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
              _item.setTransportDescription(_tmpTransportDescription);
              final String _tmpScheduleDescription;
              _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
              _item.setScheduleDescription(_tmpScheduleDescription);
              final String _tmpPriceDescription;
              _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
              _item.setPriceDescription(_tmpPriceDescription);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
              // nearbyPlaces text is handed straight to the converter, which decides what a NULL
              // column becomes.
              _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
              final double _tmpLatitude;
              // getDouble on a NULL column returns 0.0, so a page with no stored coordinate reads
              // back as 0.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final double _tmpLatitudeSinRad;
              _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
              _item.setLatitudeSinRad(_tmpLatitudeSinRad);
              final double _tmpLatitudeCosRad;
              _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
              _item.setLatitudeCosRad(_tmpLatitudeCosRad);
              final double _tmpLongitudeSinRad;
              _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
              _item.setLongitudeSinRad(_tmpLongitudeSinRad);
              final double _tmpLongitudeCosRad;
              _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
              _item.setLongitudeCosRad(_tmpLongitudeCosRad);
              final int _tmpZoom;
              // getInt narrows the stored long back to int. A stored value outside the int range
              // would not survive the round trip.
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
              _item.setZoom(_tmpZoom);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
              _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
              final int _tmpPositionInRoute;
              _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
              _item.setPositionInRoute(_tmpPositionInRoute);
              final long _tmp_10;
              _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              // getLong returns 0 for NULL, so DateConverter.toDate receives 0 rather than null
              // when updatedAt is missing.
              _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
              final String _tmpUrlRelative;
              _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
              _item.setUrlRelative(_tmpUrlRelative);
              final int _tmpId;
              // A NULL id reads as 0.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              // The collection and category were built before the page, and are attached last.
              _item.setCollectionGuidePage(_tmpCollectionGuidePage);
              _item.setPageCategory(_tmpPageCategory);
            } else  {
              // Only reached when every guide_pages column is NULL, as tested above.
              _item = null;
            }
            final FavouritePageModel _tmpItem;
            _tmpItem = new FavouritePageModel();
            final boolean _tmpFavourite;
            // The EXISTS subquery yields 1 or 0, so the flag is true exactly when a favourite
            // matched.
            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            _tmpItem.setFavourite(_tmpFavourite);
            // The wrapper is added even when _item is null, so list size always equals the
            // cursor's row count.
            _tmpItem.setGuidePage(_item);
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit, including exceptions thrown while converting a
          // row.
          _cursor.close();
        }
      }

      // The compiled query is bound once and reused on every rerun after invalidation. It is
      // returned to Room's pool only when the callable itself is garbage-collected, which is why
      // release is here rather than in call.
      @Override
      protected void finalize() {
        // Releasing hands the RoomSQLiteQuery back for reuse. After that, this callable must not
        // run again.
        _statement.release();
      }
    });
  }

  /**
   * Streams every guide page in every language, with no favourite flag and no ordering clause, so
   * row order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<GuidePageModel>> all() {
    // guide_pages alone is read, so the result holds only the 35 stored columns.
    final String _sql = "SELECT * FROM guide_pages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only guide_pages is observed: adding or removing favourites does not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guide_pages"}, false, new Callable<List<GuidePageModel>>() {
      @Override
      public List<GuidePageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 35 name lookups as in the favourite queries, but without the favourite
          // column.
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // One GuidePageModel per row. There is no all-columns-NULL test here, so every row
          // yields a non-null page.
          final List<GuidePageModel> _result = new ArrayList<GuidePageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidePageModel _item;
            final CollectionGuidePageModel _tmpCollectionGuidePage;
            // Same rule as elsewhere: an all-NULL group of eight collection columns reads back as
            // a null collection.
            if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
              _tmpCollectionGuidePage = new CollectionGuidePageModel();
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfComfortList);
              _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
              _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
              _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
              _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
              _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
              _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
              _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
              _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
            } else  {
              _tmpCollectionGuidePage = null;
            }
            final CategoryPageModel _tmpPageCategory;
            // Category is built only when the number column is non-null.
            if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
              _tmpPageCategory = new CategoryPageModel();
              _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
            } else  {
              _tmpPageCategory = null;
            }
            _item = new GuidePageModel();
            final boolean _tmpHasPicture;
            // Stored 1 or 0 becomes true or false.
            _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
            _item.setHasPicture(_tmpHasPicture);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _item.setShortTitle(_tmpShortTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            _item.setIntroduction(_tmpIntroduction);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // The slug field is set directly, as in every read path.
            _item.slug = _tmpSlug;
            final String _tmpKeywords;
            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            _item.setKeywords(_tmpKeywords);
            final String _tmpLocationTextDescription;
            _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
            _item.setLocationTextDescription(_tmpLocationTextDescription);
            final String _tmpTransportDescription;
            _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
            _item.setTransportDescription(_tmpTransportDescription);
            final String _tmpScheduleDescription;
            _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
            _item.setScheduleDescription(_tmpScheduleDescription);
            final String _tmpPriceDescription;
            _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
            _item.setPriceDescription(_tmpPriceDescription);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
            // The nearby-places converter gets the raw stored text or null.
            _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpLatitudeSinRad;
            _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
            _item.setLatitudeSinRad(_tmpLatitudeSinRad);
            final double _tmpLatitudeCosRad;
            _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
            _item.setLatitudeCosRad(_tmpLatitudeCosRad);
            final double _tmpLongitudeSinRad;
            _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
            _item.setLongitudeSinRad(_tmpLongitudeSinRad);
            final double _tmpLongitudeCosRad;
            _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
            _item.setLongitudeCosRad(_tmpLongitudeCosRad);
            final int _tmpZoom;
            _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            _item.setZoom(_tmpZoom);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
            _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
            final int _tmpPositionInRoute;
            _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
            _item.setPositionInRoute(_tmpPositionInRoute);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // updatedAt round-trips through DateConverter; a NULL column arrives as 0.
            _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
            final String _tmpUrlRelative;
            _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
            _item.setUrlRelative(_tmpUrlRelative);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.setCollectionGuidePage(_tmpCollectionGuidePage);
            _item.setPageCategory(_tmpPageCategory);
            // Each built page is appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Always closed, even if a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when the callable is collected. Until then the pooled query stays held by this
        // LiveData.
        _statement.release();
      }
    });
  }

  /**
   * Same rows as all(), but read once, synchronously, on the caller's thread, with no later
   * updates.
   */
  @Override
  public List<GuidePageModel> allWithoutLiveData() {
    // Reads all rows of guide_pages in every language.
    final String _sql = "SELECT * FROM guide_pages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses the blocking read while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately. Unlike the LiveData versions, the statement is used once and
    // released in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
      final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
      final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
      final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
      final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
      final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
      final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
      final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
      final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
      final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
      final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
      final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
      final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
      final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
      final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
      final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
      final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
      // Sized from the row count; with an empty table the method returns an empty list.
      final List<GuidePageModel> _result = new ArrayList<GuidePageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuidePageModel _item;
        final CollectionGuidePageModel _tmpCollectionGuidePage;
        // A row whose eight collection columns are all NULL gets a null collection.
        if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
          _tmpCollectionGuidePage = new CollectionGuidePageModel();
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfComfortList);
          _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
          _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
          _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
          _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
          _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
          _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
          _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
          _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
        } else  {
          _tmpCollectionGuidePage = null;
        }
        final CategoryPageModel _tmpPageCategory;
        // categoryNumber NULL gives a null category; otherwise a category holding only the number.
        if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
          _tmpPageCategory = new CategoryPageModel();
          _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
        } else  {
          _tmpPageCategory = null;
        }
        _item = new GuidePageModel();
        final boolean _tmpHasPicture;
        // Any non-zero value reads as true.
        _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
        _item.setHasPicture(_tmpHasPicture);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        _item.setShortTitle(_tmpShortTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpIntroduction;
        _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        _item.setIntroduction(_tmpIntroduction);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        // Public-field write, matching the field read in bind.
        _item.slug = _tmpSlug;
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final String _tmpLocationTextDescription;
        _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
        _item.setLocationTextDescription(_tmpLocationTextDescription);
        final String _tmpTransportDescription;
        _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
        _item.setTransportDescription(_tmpTransportDescription);
        final String _tmpScheduleDescription;
        _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
        _item.setScheduleDescription(_tmpScheduleDescription);
        final String _tmpPriceDescription;
        _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
        _item.setPriceDescription(_tmpPriceDescription);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
        _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpLatitudeSinRad;
        _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
        _item.setLatitudeSinRad(_tmpLatitudeSinRad);
        final double _tmpLatitudeCosRad;
        _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
        _item.setLatitudeCosRad(_tmpLatitudeCosRad);
        final double _tmpLongitudeSinRad;
        _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
        _item.setLongitudeSinRad(_tmpLongitudeSinRad);
        final double _tmpLongitudeCosRad;
        _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
        _item.setLongitudeCosRad(_tmpLongitudeCosRad);
        final int _tmpZoom;
        _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
        _item.setZoom(_tmpZoom);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
        _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
        final int _tmpPositionInRoute;
        _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
        _item.setPositionInRoute(_tmpPositionInRoute);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // A missing timestamp arrives at DateConverter.toDate as 0.
        _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
        final String _tmpUrlRelative;
        _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
        _item.setUrlRelative(_tmpUrlRelative);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setCollectionGuidePage(_tmpCollectionGuidePage);
        _item.setPageCategory(_tmpPageCategory);
        // Every row gives one non-null page; nothing is skipped.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first, then releasing the statement, frees both on success and on
      // exceptions.
      _cursor.close();
      // Safe to release right away here, because no LiveData will rerun this statement.
      _statement.release();
    }
  }

  /**
   * Streams the single guide page whose slug equals the argument, or null when none matches. The
   * LiveData re-emits after every write to guide_pages, even writes that touch other pages.
   */
  @Override
  public LiveData<GuidePageModel> getGuidePage(final String slug) {
    // An exact = comparison, unlike the LIKE used for language elsewhere. "abc" does not match
    // "ABC", and % has no special meaning.
    final String _sql = "SELECT * FROM guide_pages WHERE slug = ?";
    // One argument slot is reserved for the slug.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds NULL, and slug = NULL is never true, so the LiveData emits null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // Observes guide_pages only. Favourite changes do not affect the result and do not trigger a
    // rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guide_pages"}, false, new Callable<GuidePageModel>() {
      @Override
      public GuidePageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up before reading the single row.
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          final GuidePageModel _result;
          // Only the first row is read. If several rows share the slug, the rest are ignored, and
          // which one comes first is not fixed by the SQL.
          if(_cursor.moveToFirst()) {
            final CollectionGuidePageModel _tmpCollectionGuidePage;
            // All eight collection columns NULL gives a null collection; otherwise each column
            // goes through its converter.
            if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
              _tmpCollectionGuidePage = new CollectionGuidePageModel();
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfComfortList);
              _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
              _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
              _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
              _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
              _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
              _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
              _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
              _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
            } else  {
              _tmpCollectionGuidePage = null;
            }
            final CategoryPageModel _tmpPageCategory;
            // A non-NULL number gives a new CategoryPageModel holding just that number.
            if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
              _tmpPageCategory = new CategoryPageModel();
              _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
            } else  {
              _tmpPageCategory = null;
            }
            _result = new GuidePageModel();
            final boolean _tmpHasPicture;
            // Stored 1 or 0 becomes true or false.
            _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
            _result.setHasPicture(_tmpHasPicture);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _result.setShortTitle(_tmpShortTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            _result.setIntroduction(_tmpIntroduction);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // The slug field is set directly, as in the other read paths.
            _result.slug = _tmpSlug;
            final String _tmpKeywords;
            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            _result.setKeywords(_tmpKeywords);
            final String _tmpLocationTextDescription;
            _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
            _result.setLocationTextDescription(_tmpLocationTextDescription);
            final String _tmpTransportDescription;
            _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
            _result.setTransportDescription(_tmpTransportDescription);
            final String _tmpScheduleDescription;
            _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
            _result.setScheduleDescription(_tmpScheduleDescription);
            final String _tmpPriceDescription;
            _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
            _result.setPriceDescription(_tmpPriceDescription);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
            // The converter decides what a NULL nearbyPlaces column reads back as.
            _result.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final double _tmpLatitudeSinRad;
            _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
            _result.setLatitudeSinRad(_tmpLatitudeSinRad);
            final double _tmpLatitudeCosRad;
            _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
            _result.setLatitudeCosRad(_tmpLatitudeCosRad);
            final double _tmpLongitudeSinRad;
            _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
            _result.setLongitudeSinRad(_tmpLongitudeSinRad);
            final double _tmpLongitudeCosRad;
            _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
            _result.setLongitudeCosRad(_tmpLongitudeCosRad);
            final int _tmpZoom;
            _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            _result.setZoom(_tmpZoom);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
            _result.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
            final int _tmpPositionInRoute;
            _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
            _result.setPositionInRoute(_tmpPositionInRoute);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // DateConverter.toDate gets 0 when the column is NULL.
            _result.setUpdatedAt(DateConverter.toDate(_tmp_10));
            final String _tmpUrlRelative;
            _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
            _result.setUrlRelative(_tmpUrlRelative);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            _result.setCollectionGuidePage(_tmpCollectionGuidePage);
            _result.setPageCategory(_tmpPageCategory);
          } else {
            // No matching row: the LiveData value is null rather than an empty model.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including a miss.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because each invalidation reruns the same
        // bound query.
        _statement.release();
      }
    });
  }

  /**
   * Streams guide pages of one language whose title or keywords match a pattern. Both arguments
   * are LIKE patterns, so the caller chooses whether to add wildcards.
   */
  @Override
  public LiveData<List<GuidePageModel>> filterBy(final String language, final String keyword) {
    // Matching is case-insensitive for ASCII. A keyword without % must equal the whole title or
    // keywords text, while "%castle%" matches any page containing "castle" in either column. The
    // parentheses make the OR apply inside the language filter, so only pages of that language are
    // returned.
    final String _sql = "SELECT * FROM guide_pages WHERE language LIKE ? AND (title LIKE ? OR keywords LIKE ?)";
    // Three slots: one for language, and two that both take the keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null language binds NULL, LIKE NULL is never true, and the result is an empty list.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The same keyword fills the title placeholder here and the keywords placeholder below, so
    // both columns are searched with one pattern.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    // A null keyword makes both LIKE tests NULL, so no row passes regardless of language.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Observes guide_pages only; the three bound arguments stay fixed for the life of this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guide_pages"}, false, new Callable<List<GuidePageModel>>() {
      @Override
      public List<GuidePageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // One page per matching row, appended in cursor order with no ORDER BY.
          final List<GuidePageModel> _result = new ArrayList<GuidePageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidePageModel _item;
            final CollectionGuidePageModel _tmpCollectionGuidePage;
            // All eight collection columns NULL gives a null collection.
            if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
              _tmpCollectionGuidePage = new CollectionGuidePageModel();
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfComfortList);
              _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
              _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
              _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
              _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
              _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
              _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
              _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
              _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
            } else  {
              _tmpCollectionGuidePage = null;
            }
            final CategoryPageModel _tmpPageCategory;
            // A NULL number gives a null category.
            if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
              _tmpPageCategory = new CategoryPageModel();
              _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
            } else  {
              _tmpPageCategory = null;
            }
            _item = new GuidePageModel();
            final boolean _tmpHasPicture;
            // Any non-zero stored value reads as true.
            _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
            _item.setHasPicture(_tmpHasPicture);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            _item.setShortTitle(_tmpShortTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpIntroduction;
            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
            _item.setIntroduction(_tmpIntroduction);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // The slug field is written directly.
            _item.slug = _tmpSlug;
            final String _tmpKeywords;
            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            _item.setKeywords(_tmpKeywords);
            final String _tmpLocationTextDescription;
            _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
            _item.setLocationTextDescription(_tmpLocationTextDescription);
            final String _tmpTransportDescription;
            _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
            _item.setTransportDescription(_tmpTransportDescription);
            final String _tmpScheduleDescription;
            _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
            _item.setScheduleDescription(_tmpScheduleDescription);
            final String _tmpPriceDescription;
            _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
            _item.setPriceDescription(_tmpPriceDescription);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
            _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpLatitudeSinRad;
            _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
            _item.setLatitudeSinRad(_tmpLatitudeSinRad);
            final double _tmpLatitudeCosRad;
            _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
            _item.setLatitudeCosRad(_tmpLatitudeCosRad);
            final double _tmpLongitudeSinRad;
            _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
            _item.setLongitudeSinRad(_tmpLongitudeSinRad);
            final double _tmpLongitudeCosRad;
            _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
            _item.setLongitudeCosRad(_tmpLongitudeCosRad);
            final int _tmpZoom;
            _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            _item.setZoom(_tmpZoom);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
            _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
            final int _tmpPositionInRoute;
            _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
            _item.setPositionInRoute(_tmpPositionInRoute);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // A NULL timestamp reaches DateConverter.toDate as 0.
            _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
            final String _tmpUrlRelative;
            _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
            _item.setUrlRelative(_tmpUrlRelative);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.setCollectionGuidePage(_tmpCollectionGuidePage);
            _item.setPageCategory(_tmpPageCategory);
            // Every row yields a non-null page; there is no all-NULL test in this loop.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if a converter fails partway through a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Reads one guide page together with its favourite flag, synchronously and once. It returns null
   * when no page has that slug.
   */
  @Override
  public FavouritePageModel getGuidePageWithFavouriteState(final String slug) {
    // The subquery matches favourites with = on slug, so unlike getOnlyFavouriteGuidePages, case
    // and % count here. The outer WHERE uses the same = comparison with the single bound slug.
    final String _sql = "SELECT guide_pages.*,  (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite  FROM guide_pages WHERE guide_pages.slug = ?";
    // One slot for the slug in the outer WHERE; the subquery refers to the current row rather than
    // to a parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug matches no guide page, so the method returns null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // Checked after binding and before running the query; the binding itself touches no database
    // state.
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread, and the result is not observed afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
      final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
      final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
      final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
      final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
      final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
      final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
      final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
      final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
      final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
      final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
      final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
      final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
      final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
      final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
      final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
      final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
      // The favourite alias column, read after the 35 guide_pages columns.
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final FavouritePageModel _result;
      // Only the first matching row counts; any further row with the same slug is ignored.
      if(_cursor.moveToFirst()) {
        final GuidePageModel _item;
        // The inner page is null only if all 35 guide_pages columns of the row are NULL; the
        // favourite value is not tested here.
        if (! (_cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
          final CollectionGuidePageModel _tmpCollectionGuidePage;
          // The collection is rebuilt only when at least one of its eight columns holds a value.
          if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
            _tmpCollectionGuidePage = new CollectionGuidePageModel();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComfortList);
            _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
            _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
            _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
            _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
            _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
            _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
            _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
            _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
          } else  {
            _tmpCollectionGuidePage = null;
          }
          final CategoryPageModel _tmpPageCategory;
          // A NULL category number gives a null category.
          if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
            _tmpPageCategory = new CategoryPageModel();
            _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
          } else  {
            _tmpPageCategory = null;
          }
          _item = new GuidePageModel();
          final boolean _tmpHasPicture;
          // Stored 1 or 0 becomes true or false.
          _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
          _item.setHasPicture(_tmpHasPicture);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          _item.setTitle(_tmpTitle);
          final String _tmpShortTitle;
          _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
          _item.setShortTitle(_tmpShortTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item.setDescription(_tmpDescription);
          final String _tmpIntroduction;
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
          _item.setIntroduction(_tmpIntroduction);
          final String _tmpSlug;
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          // Direct field write, mirroring bind.
          _item.slug = _tmpSlug;
          final String _tmpKeywords;
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
          _item.setKeywords(_tmpKeywords);
          final String _tmpLocationTextDescription;
          _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
          _item.setLocationTextDescription(_tmpLocationTextDescription);
          final String _tmpTransportDescription;
          _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
          _item.setTransportDescription(_tmpTransportDescription);
          final String _tmpScheduleDescription;
          _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
          _item.setScheduleDescription(_tmpScheduleDescription);
          final String _tmpPriceDescription;
          _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
          _item.setPriceDescription(_tmpPriceDescription);
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
          _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _item.setLatitude(_tmpLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _item.setLongitude(_tmpLongitude);
          final double _tmpLatitudeSinRad;
          _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
          _item.setLatitudeSinRad(_tmpLatitudeSinRad);
          final double _tmpLatitudeCosRad;
          _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
          _item.setLatitudeCosRad(_tmpLatitudeCosRad);
          final double _tmpLongitudeSinRad;
          _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
          _item.setLongitudeSinRad(_tmpLongitudeSinRad);
          final double _tmpLongitudeCosRad;
          _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
          _item.setLongitudeCosRad(_tmpLongitudeCosRad);
          final int _tmpZoom;
          _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
          _item.setZoom(_tmpZoom);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          _item.setImageUrl(_tmpImageUrl);
          final String _tmpLanguage;
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          _item.setLanguage(_tmpLanguage);
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
          _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
          final int _tmpPositionInRoute;
          _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
          _item.setPositionInRoute(_tmpPositionInRoute);
          final long _tmp_10;
          _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          // DateConverter.toDate receives 0 for a NULL column.
          _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
          final String _tmpUrlRelative;
          _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
          _item.setUrlRelative(_tmpUrlRelative);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          _item.setCollectionGuidePage(_tmpCollectionGuidePage);
          _item.setPageCategory(_tmpPageCategory);
        } else  {
          _item = null;
        }
        _result = new FavouritePageModel();
        final boolean _tmpFavourite;
        // EXISTS yields 1 or 0, so this is true exactly when a favourite with an equal slug
        // exists.
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
        _result.setFavourite(_tmpFavourite);
        // The wrapper may hold a null page only in the all-NULL case tested above.
        _result.setGuidePage(_item);
      } else {
        // No row with this slug: null, not a wrapper with favourite false.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      // Released at once, since no LiveData keeps this query.
      _statement.release();
    }
  }

  /**
   * Streams one guide page with its favourite flag. Writes to either table re-emit it, so marking
   * or unmarking a favourite updates observers.
   */
  @Override
  public LiveData<FavouritePageModel> getFavouriteGuidePageBySlug(final String slug) {
    // Unlike the other favourite queries, the subquery tests the bound slug directly instead of
    // the row's slug. The first placeholder feeds the EXISTS test and the second selects the page,
    // so the flag is about the argument even if the row's slug differed.
    final String _sql = "SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE favourite_pages.slug = ?)) AS favourite FROM guide_pages WHERE slug = ?";
    // Two slots, both filled with the same slug below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the favourite test inside the subquery. A null value makes it compare with
    // NULL, so favourite comes out 0.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // Placeholder 2 is the outer WHERE slug = ?. A null value here matches no page, and the
    // LiveData emits null.
    _argIndex = 2;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // Both tables are observed because the flag depends on favourite_pages and the page on
    // guide_pages.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_pages","guide_pages"}, false, new Callable<FavouritePageModel>() {
      @Override
      public FavouritePageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // The position of the favourite alias, read once per run.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final FavouritePageModel _result;
          // Only the first row is used; when the slug matches no page the value is null.
          if(_cursor.moveToFirst()) {
            final GuidePageModel _item;
            // The page stays null only if every guide_pages column of the row is NULL.
            if (! (_cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
              final CollectionGuidePageModel _tmpCollectionGuidePage;
              // Eight NULL collection columns give a null collection.
              if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
                _tmpCollectionGuidePage = new CollectionGuidePageModel();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfComfortList);
                _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
                _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
                _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
                _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
                _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
                _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
                _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
                _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
              } else  {
                _tmpCollectionGuidePage = null;
              }
              final CategoryPageModel _tmpPageCategory;
              // A NULL categoryNumber gives a null category.
              if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
                _tmpPageCategory = new CategoryPageModel();
                _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
              } else  {
                _tmpPageCategory = null;
              }
              _item = new GuidePageModel();
              final boolean _tmpHasPicture;
              // Any non-zero stored value reads as true.
              _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
              _item.setHasPicture(_tmpHasPicture);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpShortTitle;
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
              _item.setShortTitle(_tmpShortTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpIntroduction;
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
              _item.setIntroduction(_tmpIntroduction);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              // The slug is set through the public field.
              _item.slug = _tmpSlug;
              final String _tmpKeywords;
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
              _item.setKeywords(_tmpKeywords);
              final String _tmpLocationTextDescription;
              _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
              _item.setLocationTextDescription(_tmpLocationTextDescription);
              final String _tmpTransportDescription;
              _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
              _item.setTransportDescription(_tmpTransportDescription);
              final String _tmpScheduleDescription;
              _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
              _item.setScheduleDescription(_tmpScheduleDescription);
              final String _tmpPriceDescription;
              _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
              _item.setPriceDescription(_tmpPriceDescription);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
              _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final double _tmpLatitudeSinRad;
              _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
              _item.setLatitudeSinRad(_tmpLatitudeSinRad);
              final double _tmpLatitudeCosRad;
              _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
              _item.setLatitudeCosRad(_tmpLatitudeCosRad);
              final double _tmpLongitudeSinRad;
              _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
              _item.setLongitudeSinRad(_tmpLongitudeSinRad);
              final double _tmpLongitudeCosRad;
              _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
              _item.setLongitudeCosRad(_tmpLongitudeCosRad);
              final int _tmpZoom;
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
              _item.setZoom(_tmpZoom);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
              _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
              final int _tmpPositionInRoute;
              _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
              _item.setPositionInRoute(_tmpPositionInRoute);
              final long _tmp_10;
              _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              // A missing timestamp arrives as 0.
              _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
              final String _tmpUrlRelative;
              _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
              _item.setUrlRelative(_tmpUrlRelative);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              _item.setCollectionGuidePage(_tmpCollectionGuidePage);
              _item.setPageCategory(_tmpPageCategory);
            } else  {
              _item = null;
            }
            _result = new FavouritePageModel();
            final boolean _tmpFavourite;
            // True when favourite_pages holds a row whose slug equals the bound slug.
            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            _result.setFavourite(_tmpFavourite);
            _result.setGuidePage(_item);
          } else {
            // No page with this slug: the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query lives as long as the callable, because each invalidation reruns it.
        _statement.release();
      }
    });
  }

  /**
   * Streams all pages of one language that have a usable location, each with its favourite flag,
   * for uses that need coordinates. The flag can be true or false; pages are not limited to
   * favourites.
   */
  @Override
  public LiveData<List<FavouritePageModel>> getFavouriteGuidePagesWithLocation(final String language) {
    // language = ? is an exact, case-sensitive match, unlike the LIKE in getNearbyPages. A page
    // with latitude or longitude exactly 0, or NULL, is left out, so only pages with both
    // coordinates non-zero are returned. For example, latitude 41.4, longitude 0 is excluded.
    final String _sql = "SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite FROM guide_pages WHERE language = ? AND guide_pages.latitude NOT NULL AND guide_pages.latitude != 0 AND guide_pages.longitude NOT NULL AND guide_pages.longitude != 0";
    // One slot, for language.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language matches nothing under =, so the list is empty.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Both tables are observed, so toggling a favourite re-emits the whole list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_pages","guide_pages"}, false, new Callable<List<FavouritePageModel>>() {
      @Override
      public List<FavouritePageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // The alias column from the EXISTS subquery.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          // One wrapper per row, in cursor order with no ORDER BY.
          final List<FavouritePageModel> _result = new ArrayList<FavouritePageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidePageModel _item;
            // The page is null only when all 35 stored columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
              final CollectionGuidePageModel _tmpCollectionGuidePage;
              // The collection is rebuilt only if any of its eight columns holds a value.
              if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
                _tmpCollectionGuidePage = new CollectionGuidePageModel();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfComfortList);
                _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
                _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
                _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
                _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
                _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
                _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
                _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
                _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
              } else  {
                _tmpCollectionGuidePage = null;
              }
              final CategoryPageModel _tmpPageCategory;
              // A NULL categoryNumber gives a null category.
              if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
                _tmpPageCategory = new CategoryPageModel();
                _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
              } else  {
                _tmpPageCategory = null;
              }
              _item = new GuidePageModel();
              final boolean _tmpHasPicture;
              // Stored 1 or 0 becomes true or false.
              _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
              _item.setHasPicture(_tmpHasPicture);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpShortTitle;
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
              _item.setShortTitle(_tmpShortTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpIntroduction;
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
              _item.setIntroduction(_tmpIntroduction);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              // Direct field write of slug.
              _item.slug = _tmpSlug;
              final String _tmpKeywords;
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
              _item.setKeywords(_tmpKeywords);
              final String _tmpLocationTextDescription;
              _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
              _item.setLocationTextDescription(_tmpLocationTextDescription);
              final String _tmpTransportDescription;
              _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
              _item.setTransportDescription(_tmpTransportDescription);
              final String _tmpScheduleDescription;
              _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
              _item.setScheduleDescription(_tmpScheduleDescription);
              final String _tmpPriceDescription;
              _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
              _item.setPriceDescription(_tmpPriceDescription);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
              _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              // The WHERE clause has already dropped rows whose coordinates are 0 or NULL, so
              // these values are non-zero.
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final double _tmpLatitudeSinRad;
              _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
              _item.setLatitudeSinRad(_tmpLatitudeSinRad);
              final double _tmpLatitudeCosRad;
              _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
              _item.setLatitudeCosRad(_tmpLatitudeCosRad);
              final double _tmpLongitudeSinRad;
              _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
              _item.setLongitudeSinRad(_tmpLongitudeSinRad);
              final double _tmpLongitudeCosRad;
              _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
              _item.setLongitudeCosRad(_tmpLongitudeCosRad);
              final int _tmpZoom;
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
              _item.setZoom(_tmpZoom);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
              _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
              final int _tmpPositionInRoute;
              _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
              _item.setPositionInRoute(_tmpPositionInRoute);
              final long _tmp_10;
              _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              // A NULL timestamp reaches the converter as 0.
              _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
              final String _tmpUrlRelative;
              _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
              _item.setUrlRelative(_tmpUrlRelative);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              _item.setCollectionGuidePage(_tmpCollectionGuidePage);
              _item.setPageCategory(_tmpPageCategory);
            } else  {
              _item = null;
            }
            final FavouritePageModel _tmpItem;
            _tmpItem = new FavouritePageModel();
            final boolean _tmpFavourite;
            // 1 if a favourite with an equal slug exists, else 0.
            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            _tmpItem.setFavourite(_tmpFavourite);
            _tmpItem.setGuidePage(_item);
            // Appended even in the all-NULL case, with a null page inside.
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          // Closed even if a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, not after each run.
        _statement.release();
      }
    });
  }

  /**
   * Like getFavouriteGuidePagesWithLocation, but also limited to one category number. Pages with a
   * NULL categoryNumber never match.
   */
  @Override
  public LiveData<List<FavouritePageModel>> getFavouriteGuidePagesWithLocationByCategory(
      final String language, final int categoryNumber) {
    // categoryNumber = ? drops rows whose category is NULL, since NULL = n is never true. The
    // location filter matches the one in getFavouriteGuidePagesWithLocation exactly.
    final String _sql = "SELECT guide_pages.*, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite FROM guide_pages WHERE language = ? AND guide_pages.latitude NOT NULL AND guide_pages.latitude != 0 AND guide_pages.longitude NOT NULL AND guide_pages.longitude != 0 AND guide_pages.categoryNumber = ?";
    // Two slots: language first, then category number, in the order they appear in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null language makes language = NULL false for every row, so the list is empty.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // The int category is bound as a long and compared with the stored categoryNumber integers.
    _statement.bindLong(_argIndex, categoryNumber);
    // Both tables are observed, and both arguments stay bound for the life of the LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_pages","guide_pages"}, false, new Callable<List<FavouritePageModel>>() {
      @Override
      public List<FavouritePageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          // One wrapper per matching row, unordered.
          final List<FavouritePageModel> _result = new ArrayList<FavouritePageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GuidePageModel _item;
            // The page is null only when every guide_pages column of the row is NULL.
            if (! (_cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
              final CollectionGuidePageModel _tmpCollectionGuidePage;
              // The collection is null when all eight collection columns are NULL.
              if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
                _tmpCollectionGuidePage = new CollectionGuidePageModel();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfComfortList);
                _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
                _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
                _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
                _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
                _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
                _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
                _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
                _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
              } else  {
                _tmpCollectionGuidePage = null;
              }
              final CategoryPageModel _tmpPageCategory;
              // The WHERE clause has already required a non-NULL categoryNumber, so this branch
              // always builds a category.
              if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
                _tmpPageCategory = new CategoryPageModel();
                _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
              } else  {
                _tmpPageCategory = null;
              }
              _item = new GuidePageModel();
              final boolean _tmpHasPicture;
              // Any non-zero value reads as true.
              _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
              _item.setHasPicture(_tmpHasPicture);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpShortTitle;
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
              _item.setShortTitle(_tmpShortTitle);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpIntroduction;
              _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
              _item.setIntroduction(_tmpIntroduction);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              // Direct field write of slug.
              _item.slug = _tmpSlug;
              final String _tmpKeywords;
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
              _item.setKeywords(_tmpKeywords);
              final String _tmpLocationTextDescription;
              _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
              _item.setLocationTextDescription(_tmpLocationTextDescription);
              final String _tmpTransportDescription;
              _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
              _item.setTransportDescription(_tmpTransportDescription);
              final String _tmpScheduleDescription;
              _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
              _item.setScheduleDescription(_tmpScheduleDescription);
              final String _tmpPriceDescription;
              _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
              _item.setPriceDescription(_tmpPriceDescription);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
              _item.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
              final double _tmpLatitudeSinRad;
              _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
              _item.setLatitudeSinRad(_tmpLatitudeSinRad);
              final double _tmpLatitudeCosRad;
              _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
              _item.setLatitudeCosRad(_tmpLatitudeCosRad);
              final double _tmpLongitudeSinRad;
              _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
              _item.setLongitudeSinRad(_tmpLongitudeSinRad);
              final double _tmpLongitudeCosRad;
              _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
              _item.setLongitudeCosRad(_tmpLongitudeCosRad);
              final int _tmpZoom;
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
              _item.setZoom(_tmpZoom);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
              _item.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
              final int _tmpPositionInRoute;
              _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
              _item.setPositionInRoute(_tmpPositionInRoute);
              final long _tmp_10;
              _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              // A NULL updatedAt reaches DateConverter.toDate as 0.
              _item.setUpdatedAt(DateConverter.toDate(_tmp_10));
              final String _tmpUrlRelative;
              _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
              _item.setUrlRelative(_tmpUrlRelative);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              _item.setCollectionGuidePage(_tmpCollectionGuidePage);
              _item.setPageCategory(_tmpPageCategory);
            } else  {
              _item = null;
            }
            final FavouritePageModel _tmpItem;
            _tmpItem = new FavouritePageModel();
            final boolean _tmpFavourite;
            // 1 or 0 from EXISTS on an equal slug.
            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
            _tmpItem.setFavourite(_tmpFavourite);
            _tmpItem.setGuidePage(_item);
            // One wrapper per cursor row.
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          // Closed on every exit.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is freed only when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Streams the pages of one language with non-zero coordinates, sorted nearest first. Each result
   * holds a page, its favourite flag and the score used to sort it. The caller passes sine and
   * cosine of its own latitude and longitude in radians, to be multiplied with the stored per-page
   * values.
   */
  @Override
  public LiveData<List<LocationPageModel>> getNearbyPages(final String language,
      final double latitudeSin, final double latitudeCos, final double longitudeSin,
      final double longitudeCos) {
    // distanceAcos is the cosine of the angular distance to the given point, so larger values are closer
    final String _sql = "SELECT *, (SELECT EXISTS (SELECT 1 FROM favourite_pages WHERE guide_pages.slug = favourite_pages.slug)) AS favourite, (latitudeSinRad * ? + latitudeCosRad * ? * (longitudeSinRad * ? + longitudeCosRad * ?)) AS \"distanceAcos\" FROM guide_pages WHERE language LIKE ? AND latitude != 0 AND longitude != 0 ORDER BY distanceAcos DESC";
    // Worked example: a query point at latitude 0, longitude 0 passes latitudeSin 0, latitudeCos
    // 1, longitudeSin 0, longitudeCos 1. A page at latitude 0, longitude 90 stores sin 0, cos 1
    // for latitude and sin 1, cos 0 for longitude, so the score is 0 + 1 * 1 * (1 * 0 + 0 * 1) =
    // 0, a quarter circle away. A page at the query point itself scores sin² + cos² = 1, the
    // largest possible value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Placeholders are numbered by their order in the SQL text: the four in the distance
    // expression come before the language in the WHERE clause.
    int _argIndex = 1;
    // Multiplies latitudeSinRad.
    _statement.bindDouble(_argIndex, latitudeSin);
    _argIndex = 2;
    // Multiplies latitudeCosRad, and so scales the whole longitude term.
    _statement.bindDouble(_argIndex, latitudeCos);
    _argIndex = 3;
    // Multiplies longitudeSinRad.
    _statement.bindDouble(_argIndex, longitudeSin);
    _argIndex = 4;
    // Multiplies longitudeCosRad.
    _statement.bindDouble(_argIndex, longitudeCos);
    _argIndex = 5;
    // Language is matched with LIKE, so it is case-insensitive for ASCII and % or _ act as
    // wildcards. A null value matches no row and gives an empty list. The WHERE uses != 0 without
    // a separate NULL test, but NULL != 0 is NULL, so rows with a NULL coordinate are dropped as
    // well.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Both tables are observed, so a favourite toggle re-emits the sorted list. The four
    // trigonometric arguments stay fixed until the caller asks for a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite_pages","guide_pages"}, false, new Callable<List<LocationPageModel>>() {
      @Override
      public List<LocationPageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfLocationTextDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locationDescription");
          final int _cursorIndexOfTransportDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transportDescription");
          final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDescription");
          final int _cursorIndexOfPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
          final int _cursorIndexOfNearbyPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "nearbyPlaces");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSinRad");
          final int _cursorIndexOfLatitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeCosRad");
          final int _cursorIndexOfLongitudeSinRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSinRad");
          final int _cursorIndexOfLongitudeCosRad = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeCosRad");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActivitiesRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "activitiesRelated");
          final int _cursorIndexOfPositionInRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "positionInRoute");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUrlRelative = CursorUtil.getColumnIndexOrThrow(_cursor, "urlRelative");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComfortList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_comfortList");
          final int _cursorIndexOfTextPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_textPageList");
          final int _cursorIndexOfGalleryList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_galleryList");
          final int _cursorIndexOfCosyList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyList");
          final int _cursorIndexOfCosyImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_cosyImageList");
          final int _cursorIndexOfCompactList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_compactList");
          final int _cursorIndexOfPhotosList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_photosList");
          final int _cursorIndexOfHighlightList = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_highlightList");
          final int _cursorIndexOfCategoryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNumber");
          // The favourite column comes from the EXISTS subquery in the select list.
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          // The computed score from the distance expression; it exists only in this query's
          // result.
          final int _cursorIndexOfDistanceAcos = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceAcos");
          // One LocationPageModel per row, kept in the descending score order the SQL produces.
          final List<LocationPageModel> _result = new ArrayList<LocationPageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouritePageModel _item;
            // The favourite wrapper is null only if favourite and all 35 page columns are NULL.
            // EXISTS always yields 0 or 1, so favourite is never NULL and this test always passes,
            // which means every element gets a non-null FavouritePageModel.
            if (! (_cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
              final GuidePageModel _tmpGuidePage;
              // Inside the wrapper, the page itself is null only if all 35 guide_pages columns are
              // NULL.
              if (! (_cursor.isNull(_cursorIndexOfHasPicture) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfShortTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfIntroduction) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLocationTextDescription) && _cursor.isNull(_cursorIndexOfTransportDescription) && _cursor.isNull(_cursorIndexOfScheduleDescription) && _cursor.isNull(_cursorIndexOfPriceDescription) && _cursor.isNull(_cursorIndexOfNearbyPlaces) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitudeSinRad) && _cursor.isNull(_cursorIndexOfLatitudeCosRad) && _cursor.isNull(_cursorIndexOfLongitudeSinRad) && _cursor.isNull(_cursorIndexOfLongitudeCosRad) && _cursor.isNull(_cursorIndexOfZoom) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfActivitiesRelated) && _cursor.isNull(_cursorIndexOfPositionInRoute) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUrlRelative) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList) && _cursor.isNull(_cursorIndexOfCategoryNumber))) {
                final CollectionGuidePageModel _tmpCollectionGuidePage;
                // The collection is rebuilt when at least one of its eight columns holds a value.
                if (! (_cursor.isNull(_cursorIndexOfComfortList) && _cursor.isNull(_cursorIndexOfTextPageList) && _cursor.isNull(_cursorIndexOfGalleryList) && _cursor.isNull(_cursorIndexOfCosyList) && _cursor.isNull(_cursorIndexOfCosyImageList) && _cursor.isNull(_cursorIndexOfCompactList) && _cursor.isNull(_cursorIndexOfPhotosList) && _cursor.isNull(_cursorIndexOfHighlightList))) {
                  _tmpCollectionGuidePage = new CollectionGuidePageModel();
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfComfortList);
                  _tmpCollectionGuidePage.setComfortList(__comfortPageCollectionConverter.toList(_tmp));
                  final String _tmp_1;
                  _tmp_1 = _cursor.getString(_cursorIndexOfTextPageList);
                  _tmpCollectionGuidePage.setTextPageList(__textPageCollectionConverter.toList(_tmp_1));
                  final String _tmp_2;
                  _tmp_2 = _cursor.getString(_cursorIndexOfGalleryList);
                  _tmpCollectionGuidePage.setGalleryList(__galleryPageCollectionConverter.toList(_tmp_2));
                  final String _tmp_3;
                  _tmp_3 = _cursor.getString(_cursorIndexOfCosyList);
                  _tmpCollectionGuidePage.setCosyList(__cosyPageCollectionConverter.toList(_tmp_3));
                  final String _tmp_4;
                  _tmp_4 = _cursor.getString(_cursorIndexOfCosyImageList);
                  _tmpCollectionGuidePage.setCosyImageList(__cosyImagePageCollectionConverter.toList(_tmp_4));
                  final String _tmp_5;
                  _tmp_5 = _cursor.getString(_cursorIndexOfCompactList);
                  _tmpCollectionGuidePage.setCompactList(__compactPageCollectionConverter.toList(_tmp_5));
                  final String _tmp_6;
                  _tmp_6 = _cursor.getString(_cursorIndexOfPhotosList);
                  _tmpCollectionGuidePage.setPhotosList(__photosPageCollectionConverter.toList(_tmp_6));
                  final String _tmp_7;
                  _tmp_7 = _cursor.getString(_cursorIndexOfHighlightList);
                  _tmpCollectionGuidePage.setHighlightList(__highlightPageCollectionConverter.toList(_tmp_7));
                } else  {
                  _tmpCollectionGuidePage = null;
                }
                final CategoryPageModel _tmpPageCategory;
                // A NULL categoryNumber gives a null category.
                if (! _cursor.isNull(_cursorIndexOfCategoryNumber)) {
                  _tmpPageCategory = new CategoryPageModel();
                  _tmpPageCategory.setNumber(_cursor.getInt(_cursorIndexOfCategoryNumber));
                } else  {
                  _tmpPageCategory = null;
                }
                _tmpGuidePage = new GuidePageModel();
                final boolean _tmpHasPicture;
                // Stored 1 or 0 becomes true or false.
                _tmpHasPicture = _cursor.getInt(_cursorIndexOfHasPicture) != 0;
                _tmpGuidePage.setHasPicture(_tmpHasPicture);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _tmpGuidePage.setTitle(_tmpTitle);
                final String _tmpShortTitle;
                _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
                _tmpGuidePage.setShortTitle(_tmpShortTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpGuidePage.setDescription(_tmpDescription);
                final String _tmpIntroduction;
                _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                _tmpGuidePage.setIntroduction(_tmpIntroduction);
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                // Public-field write of slug, as in every read path.
                _tmpGuidePage.slug = _tmpSlug;
                final String _tmpKeywords;
                _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                _tmpGuidePage.setKeywords(_tmpKeywords);
                final String _tmpLocationTextDescription;
                _tmpLocationTextDescription = _cursor.getString(_cursorIndexOfLocationTextDescription);
                _tmpGuidePage.setLocationTextDescription(_tmpLocationTextDescription);
                final String _tmpTransportDescription;
                _tmpTransportDescription = _cursor.getString(_cursorIndexOfTransportDescription);
                _tmpGuidePage.setTransportDescription(_tmpTransportDescription);
                final String _tmpScheduleDescription;
                _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
                _tmpGuidePage.setScheduleDescription(_tmpScheduleDescription);
                final String _tmpPriceDescription;
                _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
                _tmpGuidePage.setPriceDescription(_tmpPriceDescription);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfNearbyPlaces);
                _tmpGuidePage.setNearbyPlaces(__nearbyPlaceConverter.toList(_tmp_8));
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                // Returned unchanged; the WHERE clause has already removed rows where these are 0.
                _tmpGuidePage.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpGuidePage.setLongitude(_tmpLongitude);
                final double _tmpLatitudeSinRad;
                _tmpLatitudeSinRad = _cursor.getDouble(_cursorIndexOfLatitudeSinRad);
                // The stored trigonometric values are returned as well, so a caller can recompute
                // the score for this page without another query.
                _tmpGuidePage.setLatitudeSinRad(_tmpLatitudeSinRad);
                final double _tmpLatitudeCosRad;
                _tmpLatitudeCosRad = _cursor.getDouble(_cursorIndexOfLatitudeCosRad);
                _tmpGuidePage.setLatitudeCosRad(_tmpLatitudeCosRad);
                final double _tmpLongitudeSinRad;
                _tmpLongitudeSinRad = _cursor.getDouble(_cursorIndexOfLongitudeSinRad);
                _tmpGuidePage.setLongitudeSinRad(_tmpLongitudeSinRad);
                final double _tmpLongitudeCosRad;
                _tmpLongitudeCosRad = _cursor.getDouble(_cursorIndexOfLongitudeCosRad);
                _tmpGuidePage.setLongitudeCosRad(_tmpLongitudeCosRad);
                final int _tmpZoom;
                _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
                _tmpGuidePage.setZoom(_tmpZoom);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _tmpGuidePage.setImageUrl(_tmpImageUrl);
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                _tmpGuidePage.setLanguage(_tmpLanguage);
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfActivitiesRelated);
                _tmpGuidePage.setActivitiesRelated(__activitiesRelatedConverter.toList(_tmp_9));
                final int _tmpPositionInRoute;
                _tmpPositionInRoute = _cursor.getInt(_cursorIndexOfPositionInRoute);
                _tmpGuidePage.setPositionInRoute(_tmpPositionInRoute);
                final long _tmp_10;
                _tmp_10 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // A NULL timestamp reaches DateConverter.toDate as 0.
                _tmpGuidePage.setUpdatedAt(DateConverter.toDate(_tmp_10));
                final String _tmpUrlRelative;
                _tmpUrlRelative = _cursor.getString(_cursorIndexOfUrlRelative);
                _tmpGuidePage.setUrlRelative(_tmpUrlRelative);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _tmpGuidePage.setId(_tmpId);
                _tmpGuidePage.setCollectionGuidePage(_tmpCollectionGuidePage);
                _tmpGuidePage.setPageCategory(_tmpPageCategory);
              } else  {
                _tmpGuidePage = null;
              }
              _item = new FavouritePageModel();
              final boolean _tmpFavourite;
              // 1 if a favourite shares this page's slug under =, else 0.
              _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
              _item.setFavourite(_tmpFavourite);
              _item.setGuidePage(_tmpGuidePage);
            } else  {
              _item = null;
            }
            final LocationPageModel _tmpItem;
            _tmpItem = new LocationPageModel();
            final double _tmpDistanceAcos;
            // The raw score in the range -1 to 1, where 1 is the query point itself; taking its
            // arc cosine gives the central angle in radians.
            _tmpDistanceAcos = _cursor.getDouble(_cursorIndexOfDistanceAcos);
            _tmpItem.setDistanceAcos(_tmpDistanceAcos);
            // The favourite wrapper, built on every row since favourite is never NULL, is attached
            // to the location result.
            _tmpItem.setFavouritePage(_item);
            // Appended in SQL order, so index 0 is the nearest page.
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          // Closed on every exit, including conversion failures.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The five bound arguments and the compiled query are released together when the callable
        // is collected.
        _statement.release();
      }
    });
  }
}
