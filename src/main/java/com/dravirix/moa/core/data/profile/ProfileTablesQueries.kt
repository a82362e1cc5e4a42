/*
 * Reads and writes one profile table and three per-profile tables of likes, bookmarks and areas
 * through a SqlDriver, and tells live queries when any of those tables change. Each read has two
 * forms. The generic form turns each cursor row into any T through a caller's mapper. The typed
 * form supplies that mapper with the constructor of the matching row class. The generic form
 * returns one of the private Query subclasses at the end of the class, which keeps its bind values
 * and runs its SELECT only when executed. Each write runs one statement and then calls
 * notifyQueries with the table it touched, which reaches the Query objects registered on that same
 * table name through addListener.
 */
package com.dravirix.moa.core.data.profile

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl so the writes can call notifyQueries; the driver passed in is the one
 * every read and write below runs on.
 */
public class ProfileTablesQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indices 0 to 4 follow the column order of the SELECT in
   * SelectProfileDataForCustomerIdQuery, so a column added or moved there must be moved here too.
   * Every column is read with !!, so a NULL in any of them throws a NullPointerException while the
   * row is mapped, before the mapper is called.
   */
  public fun <T : Any> selectProfileDataForCustomerId(customerId: String,
    mapper: (id: String, customerId: String, likeVersion: Long, bookmarkVersion: Long,
        areaVersion: Long) -> T): Query<T> = SelectProfileDataForCustomerIdQuery(customerId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!
    )
  }

  /**
   * Passes the ProfileSQL constructor as the mapper. The lambda names its second value customerId_
   * so it does not shadow the customerId argument that is bound into the WHERE clause.
   */
  public fun selectProfileDataForCustomerId(customerId: String): Query<ProfileSQL> =
      selectProfileDataForCustomerId(customerId) { id, customerId_, likeVersion, bookmarkVersion,
      areaVersion ->
    ProfileSQL(
      id,
      customerId_,
      likeVersion,
      bookmarkVersion,
      areaVersion
    )
  }

  /**
   * Unlike the profile read, id is read without !! and may reach the mapper as null. Columns 1 to
   * 5 are forced non-null and throw on NULL, while long, lat and synced (indices 6 to 8) pass
   * through as nullable values. The index order must match the SELECT in
   * SelectAllLikesForProfileIdQuery.
   */
  public fun <T : Any> selectAllLikesForProfileId(profileId: String, mapper: (
    id: String?,
    profile_id: String,
    status: String,
    eor_id: String,
    eor_type: String,
    eor_system: String,
    long_: Double?,
    lat: Double?,
    synced: Long?,
  ) -> T): Query<T> = SelectAllLikesForProfileIdQuery(profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getLong(8)
    )
  }

  /**
   * Builds one ProfileLikeSQL per row, with arguments in column order. Swapping two arguments of
   * the same type, such as eor_type and eor_system, would still compile but would put values in
   * the wrong fields.
   */
  public fun selectAllLikesForProfileId(profileId: String): Query<ProfileLikeSQL> =
      selectAllLikesForProfileId(profileId) { id, profileId_, status, eor_id, eor_type, eor_system,
      long, lat, synced ->
    ProfileLikeSQL(
      id,
      profileId_,
      status,
      eor_id,
      eor_type,
      eor_system,
      long,
      lat,
      synced
    )
  }

  /**
   * Uses the same nullability split as the likes read. synced sits at index 6 because bookmark
   * rows have no coordinates. The indices follow SelectAllBookmarksForProfileIdQuery.
   */
  public fun <T : Any> selectAllBookmarksForProfileId(profileId: String, mapper: (
    id: String?,
    profile_id: String,
    status: String,
    eor_id: String,
    eor_type: String,
    eor_system: String,
    synced: Long?,
  ) -> T): Query<T> = SelectAllBookmarksForProfileIdQuery(profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)
    )
  }

  /**
   * Maps each bookmark row to ProfileBookmarkSQL, with arguments in column order.
   */
  public fun selectAllBookmarksForProfileId(profileId: String): Query<ProfileBookmarkSQL> =
      selectAllBookmarksForProfileId(profileId) { id, profileId_, status, eor_id, eor_type,
      eor_system, synced ->
    ProfileBookmarkSQL(
      id,
      profileId_,
      status,
      eor_id,
      eor_type,
      eor_system,
      synced
    )
  }

  /**
   * Area rows have twelve columns. id, label, radius, long, lat, personalLocation and synced may
   * be NULL, while profile_id, status and the three eor_ columns are forced with !!.
   * personalLocation is read with getLong, like synced. The indices follow
   * SelectAllAreasForProfileIdQuery.
   */
  public fun <T : Any> selectAllAreasForProfileId(profileId: String, mapper: (
    id: String?,
    profile_id: String,
    status: String,
    eor_id: String,
    eor_type: String,
    eor_system: String,
    label: String?,
    radius: Double?,
    long_: Double?,
    lat: Double?,
    personalLocation: Long?,
    synced: Long?,
  ) -> T): Query<T> = SelectAllAreasForProfileIdQuery(profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getDouble(9),
      cursor.getLong(10),
      cursor.getLong(11)
    )
  }

  /**
   * Maps each area row to ProfileAreaSQL; the nullable values pass through unchanged.
   */
  public fun selectAllAreasForProfileId(profileId: String): Query<ProfileAreaSQL> =
      selectAllAreasForProfileId(profileId) { id, profileId_, status, eor_id, eor_type, eor_system,
      label, radius, long, lat, personalLocation, synced ->
    ProfileAreaSQL(
      id,
      profileId_,
      status,
      eor_id,
      eor_type,
      eor_system,
      label,
      radius,
      long,
      lat,
      personalLocation,
      synced
    )
  }

  /**
   * Narrows the likes read to one external object within one profile, filtering on eor_id,
   * eor_type and profileId together. The arguments are bound in the order they are declared here.
   * Nothing in this code limits the result to one row, so it is returned as a Query rather than a
   * single value.
   */
  public fun <T : Any> selectLikeOfExtObj(
    eor_id: String,
    eor_type: String,
    profileId: String,
    mapper: (
      id: String?,
      profile_id: String,
      status: String,
      eor_id: String,
      eor_type: String,
      eor_system: String,
      long_: Double?,
      lat: Double?,
      synced: Long?,
    ) -> T,
  ): Query<T> = SelectLikeOfExtObjQuery(eor_id, eor_type, profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getDouble(6),
      cursor.getDouble(7),
      cursor.getLong(8)
    )
  }

  /**
   * The lambda values eor_id_ and eor_type_ carry a trailing underscore so they don't shadow the
   * method's filter arguments of the same names.
   */
  public fun selectLikeOfExtObj(
    eor_id: String,
    eor_type: String,
    profileId: String,
  ): Query<ProfileLikeSQL> = selectLikeOfExtObj(eor_id, eor_type, profileId) { id, profile_id,
      status, eor_id_, eor_type_, eor_system, long, lat, synced ->
    ProfileLikeSQL(
      id,
      profile_id,
      status,
      eor_id_,
      eor_type_,
      eor_system,
      long,
      lat,
      synced
    )
  }

  /**
   * Bookmark counterpart of selectLikeOfExtObj. It uses the same three filters in the same binding
   * order and the same column mapping as selectAllBookmarksForProfileId.
   */
  public fun <T : Any> selectBookmarkOfExtObj(
    eor_id: String,
    eor_type: String,
    profileId: String,
    mapper: (
      id: String?,
      profile_id: String,
      status: String,
      eor_id: String,
      eor_type: String,
      eor_system: String,
      synced: Long?,
    ) -> T,
  ): Query<T> = SelectBookmarkOfExtObjQuery(eor_id, eor_type, profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)
    )
  }

  /**
   * Returns ProfileBookmarkSQL rows for one external object, mapped in column order.
   */
  public fun selectBookmarkOfExtObj(
    eor_id: String,
    eor_type: String,
    profileId: String,
  ): Query<ProfileBookmarkSQL> = selectBookmarkOfExtObj(eor_id, eor_type, profileId) { id,
      profile_id, status, eor_id_, eor_type_, eor_system, synced ->
    ProfileBookmarkSQL(
      id,
      profile_id,
      status,
      eor_id_,
      eor_type_,
      eor_system,
      synced
    )
  }

  /**
   * Area counterpart of selectLikeOfExtObj, using the twelve-column area mapping with the same
   * nullable columns as selectAllAreasForProfileId.
   */
  public fun <T : Any> selectAreaOfExtObj(
    eor_id: String,
    eor_type: String,
    profileId: String,
    mapper: (
      id: String?,
      profile_id: String,
      status: String,
      eor_id: String,
      eor_type: String,
      eor_system: String,
      label: String?,
      radius: Double?,
      long_: Double?,
      lat: Double?,
      personalLocation: Long?,
      synced: Long?,
    ) -> T,
  ): Query<T> = SelectAreaOfExtObjQuery(eor_id, eor_type, profileId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getDouble(7),
      cursor.getDouble(8),
      cursor.getDouble(9),
      cursor.getLong(10),
      cursor.getLong(11)
    )
  }

  /**
   * Returns ProfileAreaSQL rows for one external object, mapped in column order.
   */
  public fun selectAreaOfExtObj(
    eor_id: String,
    eor_type: String,
    profileId: String,
  ): Query<ProfileAreaSQL> = selectAreaOfExtObj(eor_id, eor_type, profileId) { id, profile_id,
      status, eor_id_, eor_type_, eor_system, label, radius, long, lat, personalLocation, synced ->
    ProfileAreaSQL(
      id,
      profile_id,
      status,
      eor_id_,
      eor_type_,
      eor_system,
      label,
      radius,
      long,
      lat,
      personalLocation,
      synced
    )
  }

  /**
   * INSERT OR REPLACE makes this an upsert. In SQLite, when the new row conflicts with an existing
   * one on a unique or primary key, the old row is deleted and the new one inserted, so every
   * column is overwritten rather than merged. For example, a stored row with likeVersion 3 and an
   * incoming ProfileSQL with likeVersion 0 for the same key ends with likeVersion 0.
   */
  public fun upsertProfileData(profileSQL: ProfileSQL): QueryResult<Long> {
    // The same integer is passed to notifyQueries below. The 5 is the placeholder count and must
    // equal the number of ? in the statement.
    val result = driver.execute(429046714,
        """INSERT OR REPLACE INTO profileSQL (id, customerId, likeVersion, bookmarkVersion, areaVersion) VALUES (?, ?, ?, ?, ?)""",
        5) {
          // Bind indices are zero-based and follow the column list in the INSERT text, not the
          // order of the fields in ProfileSQL.
          bindString(0, profileSQL.id)
          bindString(1, profileSQL.customerId)
          bindLong(2, profileSQL.likeVersion)
          bindLong(3, profileSQL.bookmarkVersion)
          bindLong(4, profileSQL.areaVersion)
        }
    // Runs after the write, so queries listening on profileSQL re-run and read the new row. A
    // write that skipped this call would leave live queries showing the old contents.
    notifyQueries(429046714) { emit ->
      emit("profileSQL")
    }
    return result
  }

  /**
   * Upserts one like row and replaces the whole row on a key conflict, as upsertProfileData does.
   * It notifies only profileLikeSQL, so queries on the other tables are not re-run.
   */
  public fun upsertProfileLikeData(profileLikeSQL: ProfileLikeSQL): QueryResult<Long> {
    val result = driver.execute(758297585,
        """INSERT OR REPLACE INTO profileLikeSQL (id, profileId, status, eor_id, eor_type, eor_system, long, lat, synced) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          bindString(0, profileLikeSQL.id)
          bindString(1, profileLikeSQL.profileId)
          bindString(2, profileLikeSQL.status)
          bindString(3, profileLikeSQL.eor_id)
          bindString(4, profileLikeSQL.eor_type)
          bindString(5, profileLikeSQL.eor_system)
          bindDouble(6, profileLikeSQL.long)
          bindDouble(7, profileLikeSQL.lat)
          bindLong(8, profileLikeSQL.synced)
        }
    notifyQueries(758297585) { emit ->
      emit("profileLikeSQL")
    }
    return result
  }

  /**
   * Upserts one bookmark row with seven bound values, replacing the whole row on a conflict. Only
   * profileBookmarkSQL listeners are notified.
   */
  public fun upsertProfileBookmarkData(profileBookmarkSQL: ProfileBookmarkSQL): QueryResult<Long> {
    val result = driver.execute(1197816336,
        """INSERT OR REPLACE INTO profileBookmarkSQL (id, profileId, status, eor_id, eor_type, eor_system, synced) VALUES (?, ?, ?, ?, ?, ?, ?)""",
        7) {
          bindString(0, profileBookmarkSQL.id)
          bindString(1, profileBookmarkSQL.profileId)
          bindString(2, profileBookmarkSQL.status)
          bindString(3, profileBookmarkSQL.eor_id)
          bindString(4, profileBookmarkSQL.eor_type)
          bindString(5, profileBookmarkSQL.eor_system)
          bindLong(6, profileBookmarkSQL.synced)
        }
    notifyQueries(1197816336) { emit ->
      emit("profileBookmarkSQL")
    }
    return result
  }

  /**
   * Upserts one area row with twelve bound values. Index 10 carries personalLocation and index 11
   * carries synced, both bound with bindLong. Only profileAreaSQL listeners are notified.
   */
  public fun upsertProfileAreaData(profileAreaSQL: ProfileAreaSQL): QueryResult<Long> {
    val result = driver.execute(-2010617369,
        """INSERT OR REPLACE INTO profileAreaSQL (id, profileId, status, eor_id, eor_type, eor_system, label, radius, long, lat, personalLocation, synced) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        12) {
          bindString(0, profileAreaSQL.id)
          bindString(1, profileAreaSQL.profileId)
          bindString(2, profileAreaSQL.status)
          bindString(3, profileAreaSQL.eor_id)
          bindString(4, profileAreaSQL.eor_type)
          bindString(5, profileAreaSQL.eor_system)
          bindString(6, profileAreaSQL.label)
          bindDouble(7, profileAreaSQL.radius)
          bindDouble(8, profileAreaSQL.long)
          bindDouble(9, profileAreaSQL.lat)
          bindLong(10, profileAreaSQL.personalLocation)
          bindLong(11, profileAreaSQL.synced)
        }
    notifyQueries(-2010617369) { emit ->
      emit("profileAreaSQL")
    }
    return result
  }

  /**
   * Removes every row of profileSQL and notifies only that table. The statement names no like,
   * bookmark or area table, and queries on those tables are not told to refresh.
   */
  public fun deleteAllProfileData(): QueryResult<Long> {
    // The trailing 0 is the placeholder count; the statement has none, so no binder block is
    // passed.
    val result = driver.execute(-1637822489, """DELETE FROM profileSQL""", 0)
    notifyQueries(-1637822489) { emit ->
      emit("profileSQL")
    }
    return result
  }

  /**
   * Sets status on every like row with this profileId and eor_id. Unlike selectLikeOfExtObj, it
   * does not filter on eor_type, so two rows that share an eor_id under different eor_type values
   * both change. All three arguments are Strings bound in the order status, profileId, eorId, so
   * passing them in another order compiles but matches the wrong rows. When no row matches,
   * nothing changes, yet profileLikeSQL listeners are still notified.
   */
  public fun updateProfileLikeStatus(
    status: String,
    profileId: String,
    eorId: String,
  ): QueryResult<Long> {
    // trimMargin strips the indentation and leading bars, so the driver receives plain multi-line
    // SQL.
    val result = driver.execute(-2126748129, """
        |UPDATE profileLikeSQL
        |SET status = ?
        |WHERE profileId = ?
        |  AND eor_id = ?
        """.trimMargin(), 3) {
          bindString(0, status)
          bindString(1, profileId)
          bindString(2, eorId)
        }
    notifyQueries(-2126748129) { emit ->
      emit("profileLikeSQL")
    }
    return result
  }

  /**
   * Bookmark counterpart of updateProfileLikeStatus, with the same match that ignores eor_type,
   * the same argument order and the same notification even when no row changes.
   */
  public fun updateProfileBookmarkStatus(
    status: String,
    profileId: String,
    eorId: String,
  ): QueryResult<Long> {
    val result = driver.execute(558734718, """
        |UPDATE profileBookmarkSQL
        |SET status = ?
        |WHERE profileId = ?
        |  AND eor_id = ?
        """.trimMargin(), 3) {
          bindString(0, status)
          bindString(1, profileId)
          bindString(2, eorId)
        }
    notifyQueries(558734718) { emit ->
      emit("profileBookmarkSQL")
    }
    return result
  }

  /**
   * Area counterpart of updateProfileLikeStatus. It matches on profileId and eor_id only and
   * notifies profileAreaSQL after the update.
   */
  public fun updateProfileAreaStatus(
    status: String,
    profileId: String,
    eorId: String,
  ): QueryResult<Long> {
    val result = driver.execute(-174295403, """
        |UPDATE profileAreaSQL
        |SET status = ?
        |WHERE profileId = ?
        |  AND eor_id = ?
        """.trimMargin(), 3) {
          bindString(0, status)
          bindString(1, profileId)
          bindString(2, eorId)
        }
    notifyQueries(-174295403) { emit ->
      emit("profileAreaSQL")
    }
    return result
  }

  /**
   * Stores its bind value as a field and binds it again on every execute, so the same Query object
   * can be re-run after a notification and read the current table contents. As an inner class it
   * uses the enclosing class's driver.
   */
  private inner class SelectProfileDataForCustomerIdQuery<out T : Any>(
    public val customerId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the table name profileSQL, the same string that the profile writes emit. If
     * the two strings differ, refreshes never arrive.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("profileSQL", listener = listener)
    }

    /**
     * Uses the same table name as addListener so that the listener registered there is the one
     * removed.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("profileSQL", listener = listener)
    }

    /**
     * Runs the SELECT again on each call. The 1 is the placeholder count, and the column order in
     * this text fixes the cursor indices used in selectProfileDataForCustomerId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(472081013,
        """SELECT profileSQL.id, profileSQL.customerId, profileSQL.likeVersion, profileSQL.bookmarkVersion, profileSQL.areaVersion FROM profileSQL WHERE customerId = ?""",
        mapper, 1) {
      bindString(0, customerId)
    }

    /**
     * The label pairs a query file name with the query name and is what this Query shows when
     * printed.
     */
    override fun toString(): String = "ProfileTables.sq:selectProfileDataForCustomerId"
  }

  /**
   * Holds profileId for the likes read. Every like row of that profile is returned, with no filter
   * on status or synced.
   */
  private inner class SelectAllLikesForProfileIdQuery<out T : Any>(
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on profileLikeSQL, so upsertProfileLikeData and updateProfileLikeStatus both make
     * this query re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("profileLikeSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileLikeSQL", listener = listener)
    }

    /**
     * The column order here fixes indices 0 to 8 read in selectAllLikesForProfileId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2130265212,
        """SELECT profileLikeSQL.id, profileLikeSQL.profileId, profileLikeSQL.status, profileLikeSQL.eor_id, profileLikeSQL.eor_type, profileLikeSQL.eor_system, profileLikeSQL.long, profileLikeSQL.lat, profileLikeSQL.synced FROM profileLikeSQL WHERE profileId = ?""",
        mapper, 1) {
      bindString(0, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAllLikesForProfileId"
  }

  /**
   * Holds profileId for the bookmark read and returns every bookmark row of that profile.
   */
  private inner class SelectAllBookmarksForProfileIdQuery<out T : Any>(
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileBookmarkSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileBookmarkSQL", listener = listener)
    }

    /**
     * The column order here fixes indices 0 to 6 read in selectAllBookmarksForProfileId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1665614147,
        """SELECT profileBookmarkSQL.id, profileBookmarkSQL.profileId, profileBookmarkSQL.status, profileBookmarkSQL.eor_id, profileBookmarkSQL.eor_type, profileBookmarkSQL.eor_system, profileBookmarkSQL.synced FROM profileBookmarkSQL WHERE profileId = ?""",
        mapper, 1) {
      bindString(0, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAllBookmarksForProfileId"
  }

  /**
   * Holds profileId for the area read and returns every area row of that profile.
   */
  private inner class SelectAllAreasForProfileIdQuery<out T : Any>(
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileAreaSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileAreaSQL", listener = listener)
    }

    /**
     * The column order here fixes indices 0 to 11 read in selectAllAreasForProfileId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1395778374,
        """SELECT profileAreaSQL.id, profileAreaSQL.profileId, profileAreaSQL.status, profileAreaSQL.eor_id, profileAreaSQL.eor_type, profileAreaSQL.eor_system, profileAreaSQL.label, profileAreaSQL.radius, profileAreaSQL.long, profileAreaSQL.lat, profileAreaSQL.personalLocation, profileAreaSQL.synced FROM profileAreaSQL WHERE profileId = ?""",
        mapper, 1) {
      bindString(0, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAllAreasForProfileId"
  }

  /**
   * Holds the three filter values for one external object. They are bound in the order eor_id,
   * eor_type, profileId to match the WHERE clause below.
   */
  private inner class SelectLikeOfExtObjQuery<out T : Any>(
    public val eor_id: String,
    public val eor_type: String,
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Shares the profileLikeSQL listener key with the full likes read, so any like write re-runs
     * both queries.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("profileLikeSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileLikeSQL", listener = listener)
    }

    /**
     * The three conditions are joined with AND, so a row must match all of them; the 3 is the
     * placeholder count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-215788822,
        """
        |SELECT profileLikeSQL.id, profileLikeSQL.profileId, profileLikeSQL.status, profileLikeSQL.eor_id, profileLikeSQL.eor_type, profileLikeSQL.eor_system, profileLikeSQL.long, profileLikeSQL.lat, profileLikeSQL.synced FROM profileLikeSQL
        |WHERE eor_id = ?
        |AND eor_type = ?
        |AND profileId = ?
        """.trimMargin(), mapper, 3) {
      bindString(0, eor_id)
      bindString(1, eor_type)
      bindString(2, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectLikeOfExtObj"
  }

  /**
   * Bookmark counterpart of SelectLikeOfExtObjQuery, with the same three fields in the same
   * binding order.
   */
  private inner class SelectBookmarkOfExtObjQuery<out T : Any>(
    public val eor_id: String,
    public val eor_type: String,
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileBookmarkSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileBookmarkSQL", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1737320823,
        """
        |SELECT profileBookmarkSQL.id, profileBookmarkSQL.profileId, profileBookmarkSQL.status, profileBookmarkSQL.eor_id, profileBookmarkSQL.eor_type, profileBookmarkSQL.eor_system, profileBookmarkSQL.synced FROM profileBookmarkSQL
        |WHERE eor_id = ?
        |AND eor_type = ?
        |AND profileId = ?
        """.trimMargin(), mapper, 3) {
      bindString(0, eor_id)
      bindString(1, eor_type)
      bindString(2, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectBookmarkOfExtObj"
  }

  /**
   * Area counterpart of SelectLikeOfExtObjQuery, re-run after any write to profileAreaSQL.
   */
  private inner class SelectAreaOfExtObjQuery<out T : Any>(
    public val eor_id: String,
    public val eor_type: String,
    public val profileId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("profileAreaSQL", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("profileAreaSQL", listener = listener)
    }

    /**
     * Selects the same twelve columns, in the same order, as the full area read, so both reads can
     * share one cursor mapping.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-809427488,
        """
        |SELECT profileAreaSQL.id, profileAreaSQL.profileId, profileAreaSQL.status, profileAreaSQL.eor_id, profileAreaSQL.eor_type, profileAreaSQL.eor_system, profileAreaSQL.label, profileAreaSQL.radius, profileAreaSQL.long, profileAreaSQL.lat, profileAreaSQL.personalLocation, profileAreaSQL.synced FROM profileAreaSQL
        |WHERE eor_id = ?
        |AND eor_type = ?
        |AND profileId = ?
        """.trimMargin(), mapper, 3) {
      bindString(0, eor_id)
      bindString(1, eor_type)
      bindString(2, profileId)
    }

    override fun toString(): String = "ProfileTables.sq:selectAreaOfExtObj"
  }
}
