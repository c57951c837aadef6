/*
 * Defines and maintains the on-device SQLite schema for five linked tables: sites, BLE devices
 * under a site, address books under a device, and two kinds of address-book detail rows.
 * createOpenHelper hands Room a delegate that creates the tables on a fresh file, drops them for a
 * destructive migration, turns on foreign keys at every open and checks the live schema against
 * the expected one. Deletes and key changes cascade down the chain site → ble_device → addressbook
 * → ulto_addressbook / udir_addressbook. clearAllTables empties all five tables in one transaction
 * and then compacts the file. The five DAO getters each build their DAO once, on first use, bound
 * to this database.
 */
package com.bratetix.database_ultra;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratetix.database_ultra.entity.UltraBleDeviceDao;
import com.bratetix.database_ultra.entity.UltraBleDeviceDao_Impl;
import com.bratetix.database_ultra.entity.UltraSiteDao;
import com.bratetix.database_ultra.entity.UltraSiteDao_Impl;
import com.bratetix.database_ultra.entity.addressbook.UltraAddressbookDao;
import com.bratetix.database_ultra.entity.addressbook.UltraAddressbookDao_Impl;
import com.bratetix.database_ultra.entity.addressbook.UltraUdirAddressbookDao;
import com.bratetix.database_ultra.entity.addressbook.UltraUdirAddressbookDao_Impl;
import com.bratetix.database_ultra.entity.addressbook.UltraUltoAddressbookDao;
import com.bratetix.database_ultra.entity.addressbook.UltraUltoAddressbookDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for UltraDatabase. Room calls createOpenHelper and
 * createInvalidationTracker during database initialisation, before any DAO can run a query, and
 * the DAOs returned below all share the single connection helper built there.
 */
@SuppressWarnings("unchecked")
public final class UltraDatabase_Impl extends UltraDatabase {
  /**
   * Each of the five volatile DAO fields stays null until its getter first runs. The volatile
   * keyword lets the unlocked null check in the getter see a fully built DAO that another thread
   * published inside the synchronized block.
   */
  private volatile UltraBleDeviceDao _ultraBleDeviceDao;

  private volatile UltraAddressbookDao _ultraAddressbookDao;

  private volatile UltraUltoAddressbookDao _ultraUltoAddressbookDao;

  private volatile UltraUdirAddressbookDao _ultraUdirAddressbookDao;

  private volatile UltraSiteDao _ultraSiteDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version written to the file. The two hash strings passed
    // after the delegate are what RoomOpenHelper compares with the identity hash stored in
    // room_master_table. A mismatch on an existing file without a matching migration stops the
    // open instead of letting code run against an unknown schema. Both strings must change
    // whenever a table definition here changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // ble_device names site as its parent before site exists. SQLite accepts forward
        // references in a FOREIGN KEY clause and checks them only when rows change, so this
        // creation order is allowed. Deleting a site removes its devices, and changing a site's
        // authentication_id rewrites site_authentication_id in every child row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ble_device` (`mac_address` TEXT NOT NULL, `name` TEXT NOT NULL, `uuid` TEXT NOT NULL, `anomalies` INTEGER NOT NULL, `authentication_id` TEXT NOT NULL, `device_id32` TEXT NOT NULL, `device_model_id` TEXT NOT NULL, `device_model_description` TEXT NOT NULL, `device_model_group` TEXT NOT NULL, `new_flag` INTEGER NOT NULL, `owner_authentication_id` TEXT NOT NULL, `owner_user_identifier` TEXT NOT NULL, `resource_context` TEXT NOT NULL, `site_authentication_id` TEXT NOT NULL, PRIMARY KEY(`mac_address`), FOREIGN KEY(`site_authentication_id`) REFERENCES `site`(`authentication_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexing the child key lets a cascading delete or update from site find its device rows
        // without scanning the whole ble_device table. onValidateSchema expects this index under
        // exactly this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ble_device_site_authentication_id` ON `ble_device` (`site_authentication_id`)");
        // ble_device_mac_address is the only nullable key column in the chain. In SQLite a NULL
        // child key satisfies the foreign key, so an address book with no device is valid and is
        // left untouched when devices are deleted. id is AUTOINCREMENT, so SQLite never reuses a
        // deleted row's id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `addressbook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `sub_type` TEXT NOT NULL, `card_type` TEXT NOT NULL, `electronic_key_type` TEXT NOT NULL, `access_code_length` INTEGER NOT NULL, `ble_device_mac_address` TEXT, `sorting` TEXT NOT NULL, `uuid` TEXT, FOREIGN KEY(`ble_device_mac_address`) REFERENCES `ble_device`(`mac_address`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_addressbook_ble_device_mac_address` ON `addressbook` (`ble_device_mac_address`)");
        // Each ulto_addressbook row hangs off one addressbook row through addressbook_id. Deleting
        // that address book, or a device or site above it, removes these rows through the cascade
        // chain, but only while foreign_keys is ON.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ulto_addressbook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressbook_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `kr` INTEGER NOT NULL, `logical_address` TEXT NOT NULL, `name` TEXT NOT NULL, `password` TEXT NOT NULL, `rfid_code` TEXT NOT NULL, `visible` INTEGER NOT NULL, `maps_image` INTEGER NOT NULL, `relay_id` INTEGER NOT NULL, `remote_server` TEXT NOT NULL, `logo` INTEGER NOT NULL, `sbc_address` INTEGER NOT NULL, `sbc_top_address` INTEGER NOT NULL, `indirect_address` TEXT NOT NULL, `second_name` TEXT NOT NULL, `description` TEXT NOT NULL, `UUID` INTEGER NOT NULL, `position` INTEGER NOT NULL, `hash` TEXT NOT NULL, `error` INTEGER NOT NULL, FOREIGN KEY(`addressbook_id`) REFERENCES `addressbook`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ulto_addressbook_addressbook_id` ON `ulto_addressbook` (`addressbook_id`)");
        // udir_addressbook uses the same parent link and cascade rules as ulto_addressbook, with
        // its own set of columns. Every column here is NOT NULL, so inserts must supply a value
        // for each one or SQLite rejects the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `udir_addressbook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addressbook_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `kr` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `second_name` TEXT NOT NULL, `call_code` TEXT NOT NULL, `alias` TEXT NOT NULL, `mac_address` TEXT NOT NULL, `visible` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `build` INTEGER NOT NULL, `call_type` INTEGER NOT NULL, `access_code` TEXT NOT NULL, `validity` INTEGER NOT NULL, `number_of_access` INTEGER NOT NULL, `start_validity` TEXT NOT NULL, `end_validity` TEXT NOT NULL, `enable_timeslot_1` INTEGER NOT NULL, `start_hour_validity_1` TEXT NOT NULL, `end_hour_validity_1` TEXT NOT NULL, `enable_timeslot_2` INTEGER NOT NULL, `start_hour_validity_2` TEXT NOT NULL, `end_hour_validity_2` TEXT NOT NULL, `bitwise_day_validity` INTEGER NOT NULL, `UUID` INTEGER NOT NULL, `position` INTEGER NOT NULL, `hash` TEXT NOT NULL, `error` INTEGER NOT NULL, FOREIGN KEY(`addressbook_id`) REFERENCES `addressbook`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_udir_addressbook_addressbook_id` ON `udir_addressbook` (`addressbook_id`)");
        // site is the root of the chain and has no foreign keys. The address_* columns are the
        // only nullable ones in the table, so a site may be stored without any address data while
        // every other column must be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `site` (`authentication_id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `root_node` TEXT NOT NULL, `device_number` INTEGER NOT NULL, `device_with_alarms` INTEGER NOT NULL, `device_with_errors` INTEGER NOT NULL, `offline_devices` INTEGER NOT NULL, `privacy_safe_devices` TEXT NOT NULL, `notes` TEXT NOT NULL, `user_metadata` TEXT NOT NULL, `owner_authentication_id` TEXT NOT NULL, `owner_user_id` TEXT NOT NULL, `contains_vip` INTEGER NOT NULL, `contains_safe` INTEGER NOT NULL, `contains_domo` INTEGER NOT NULL, `address_addressLine1` TEXT, `address_addressLine2` TEXT, `address_city` TEXT, `address_country` TEXT, `address_zipCode` TEXT, `address_latitude` REAL, `address_longitude` REAL, PRIMARY KEY(`authentication_id`))");
        // room_master_table holds a single row that records which schema identity the file was
        // built with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 instead of failing if it already exists.
        // The stored string must equal the first hash passed to RoomOpenHelper, or the next open
        // treats the file as a different schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02d476397dd7c1df1d409a2c175dadc0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room falls back to destroying the schema: all five tables go, and
        // createAllTables then rebuilds them empty. room_master_table is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `ble_device`");
        db.execSQL("DROP TABLE IF EXISTS `addressbook`");
        db.execSQL("DROP TABLE IF EXISTS `ulto_addressbook`");
        db.execSQL("DROP TABLE IF EXISTS `udir_addressbook`");
        db.execSQL("DROP TABLE IF EXISTS `site`");
        // mCallbacks is null when no callbacks were registered, hence the check. The loop caches
        // the size, so each callback present at the start gets exactly one onDestructiveMigration
        // call after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called once, after createAllTables, only when the file is new. Each registered callback
        // gets onCreate with the freshly built database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so the invalidation tracker and the onOpen callbacks below
        // already see the open connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection, so later writes to the five tables
        // can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step and removes Room's FTS content-sync triggers, so a
        // migration does not trip over them while it rewrites tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrating. Validation happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room runs this after creation or migration. It returns success only if all five live
      // tables match the expected definitions. Tables are checked in order: ble_device,
      // addressbook, ulto_addressbook, udir_addressbook, site. The first mismatch returns at once,
      // so a report names one table even if several differ.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The initial capacity equals the column count, 14 here, matching the 14 columns in the
        // CREATE statement. Each table below follows the same rule, for example 22 for
        // ulto_addressbook and 29 for udir_addressbook.
        final HashMap<String, TableInfo.Column> _columnsBleDevice = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are: name, SQL type, not-null flag, primary-key position, default
        // value, and origin. Position 1 marks mac_address as the first and only key column.
        // Position 0 on the other columns means they are not part of the key.
        _columnsBleDevice.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("anomalies", new TableInfo.Column("anomalies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("authentication_id", new TableInfo.Column("authentication_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("device_id32", new TableInfo.Column("device_id32", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("device_model_id", new TableInfo.Column("device_model_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("device_model_description", new TableInfo.Column("device_model_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("device_model_group", new TableInfo.Column("device_model_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("new_flag", new TableInfo.Column("new_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("owner_authentication_id", new TableInfo.Column("owner_authentication_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("owner_user_identifier", new TableInfo.Column("owner_user_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("resource_context", new TableInfo.Column("resource_context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDevice.put("site_authentication_id", new TableInfo.Column("site_authentication_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TableInfo.equals compares foreign keys as a set, so the table, the ON DELETE and ON
        // UPDATE actions, and the column pairing must all match the live definition exactly.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBleDevice = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments pair child columns with parent columns by position: site_authentication_id in
        // ble_device references authentication_id in site, and both actions are CASCADE.
        _foreignKeysBleDevice.add(new TableInfo.ForeignKey("site", "CASCADE", "CASCADE", Arrays.asList("site_authentication_id"), Arrays.asList("authentication_id")));
        final HashSet<TableInfo.Index> _indicesBleDevice = new HashSet<TableInfo.Index>(1);
        // The index must be non-unique, on the same column, in ascending order, and carry the same
        // name as in createAllTables, or validation fails.
        _indicesBleDevice.add(new TableInfo.Index("index_ble_device_site_authentication_id", false, Arrays.asList("site_authentication_id"), Arrays.asList("ASC")));
        final TableInfo _infoBleDevice = new TableInfo("ble_device", _columnsBleDevice, _foreignKeysBleDevice, _indicesBleDevice);
        // TableInfo.read reads the live columns, foreign keys and indices of the named table from
        // the open database, so the comparison reflects what the file actually holds.
        final TableInfo _existingBleDevice = TableInfo.read(db, "ble_device");
        // On a mismatch the message prints both the expected and the found definitions. This makes
        // the differing column or key visible in the failure without opening the file.
        if (!_infoBleDevice.equals(_existingBleDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "ble_device(com.bratetix.database_ultra.entity.UltraBleDeviceEntity).\n"
                  + " Expected:\n" + _infoBleDevice + "\n"
                  + " Found:\n" + _existingBleDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsAddressbook = new HashMap<String, TableInfo.Column>(10);
        _columnsAddressbook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("sub_type", new TableInfo.Column("sub_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("electronic_key_type", new TableInfo.Column("electronic_key_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("access_code_length", new TableInfo.Column("access_code_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag here is false, matching the nullable ble_device_mac_address column. If
        // this flag and the CREATE statement disagree, every open fails validation.
        _columnsAddressbook.put("ble_device_mac_address", new TableInfo.Column("ble_device_mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressbook.put("sorting", new TableInfo.Column("sorting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid is also nullable in addressbook, unlike uuid in ble_device, which is NOT NULL.
        // Changing either side means editing both the CREATE statement and this entry.
        _columnsAddressbook.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressbook = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAddressbook.add(new TableInfo.ForeignKey("ble_device", "CASCADE", "CASCADE", Arrays.asList("ble_device_mac_address"), Arrays.asList("mac_address")));
        final HashSet<TableInfo.Index> _indicesAddressbook = new HashSet<TableInfo.Index>(1);
        _indicesAddressbook.add(new TableInfo.Index("index_addressbook_ble_device_mac_address", false, Arrays.asList("ble_device_mac_address"), Arrays.asList("ASC")));
        final TableInfo _infoAddressbook = new TableInfo("addressbook", _columnsAddressbook, _foreignKeysAddressbook, _indicesAddressbook);
        final TableInfo _existingAddressbook = TableInfo.read(db, "addressbook");
        if (!_infoAddressbook.equals(_existingAddressbook)) {
          return new RoomOpenHelper.ValidationResult(false, "addressbook(com.bratetix.database_ultra.entity.addressbook.UltraAddressbookEntity).\n"
                  + " Expected:\n" + _infoAddressbook + "\n"
                  + " Found:\n" + _existingAddressbook);
        }
        final HashMap<String, TableInfo.Column> _columnsUltoAddressbook = new HashMap<String, TableInfo.Column>(22);
        _columnsUltoAddressbook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("addressbook_id", new TableInfo.Column("addressbook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("kr", new TableInfo.Column("kr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("logical_address", new TableInfo.Column("logical_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("rfid_code", new TableInfo.Column("rfid_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("maps_image", new TableInfo.Column("maps_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("relay_id", new TableInfo.Column("relay_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("remote_server", new TableInfo.Column("remote_server", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("logo", new TableInfo.Column("logo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("sbc_address", new TableInfo.Column("sbc_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("sbc_top_address", new TableInfo.Column("sbc_top_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("indirect_address", new TableInfo.Column("indirect_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("second_name", new TableInfo.Column("second_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The UUID column is spelled in upper case and typed INTEGER in this table, while the uuid
        // columns of ble_device and addressbook are lower case TEXT. The names here must match the
        // CREATE statement exactly.
        _columnsUltoAddressbook.put("UUID", new TableInfo.Column("UUID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUltoAddressbook.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUltoAddressbook = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUltoAddressbook.add(new TableInfo.ForeignKey("addressbook", "CASCADE", "CASCADE", Arrays.asList("addressbook_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUltoAddressbook = new HashSet<TableInfo.Index>(1);
        _indicesUltoAddressbook.add(new TableInfo.Index("index_ulto_addressbook_addressbook_id", false, Arrays.asList("addressbook_id"), Arrays.asList("ASC")));
        final TableInfo _infoUltoAddressbook = new TableInfo("ulto_addressbook", _columnsUltoAddressbook, _foreignKeysUltoAddressbook, _indicesUltoAddressbook);
        final TableInfo _existingUltoAddressbook = TableInfo.read(db, "ulto_addressbook");
        if (!_infoUltoAddressbook.equals(_existingUltoAddressbook)) {
          return new RoomOpenHelper.ValidationResult(false, "ulto_addressbook(com.bratetix.database_ultra.entity.addressbook.UltraUltoAddressbookEntity).\n"
                  + " Expected:\n" + _infoUltoAddressbook + "\n"
                  + " Found:\n" + _existingUltoAddressbook);
        }
        final HashMap<String, TableInfo.Column> _columnsUdirAddressbook = new HashMap<String, TableInfo.Column>(29);
        // Same layout as the ulto_addressbook check: an id key column at position 1, then
        // addressbook_id feeding the single foreign key and index.
        _columnsUdirAddressbook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("addressbook_id", new TableInfo.Column("addressbook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("kr", new TableInfo.Column("kr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("second_name", new TableInfo.Column("second_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("call_code", new TableInfo.Column("call_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("is_pro", new TableInfo.Column("is_pro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("build", new TableInfo.Column("build", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("call_type", new TableInfo.Column("call_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("access_code", new TableInfo.Column("access_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("validity", new TableInfo.Column("validity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("number_of_access", new TableInfo.Column("number_of_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("start_validity", new TableInfo.Column("start_validity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("end_validity", new TableInfo.Column("end_validity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("enable_timeslot_1", new TableInfo.Column("enable_timeslot_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("start_hour_validity_1", new TableInfo.Column("start_hour_validity_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("end_hour_validity_1", new TableInfo.Column("end_hour_validity_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("enable_timeslot_2", new TableInfo.Column("enable_timeslot_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("start_hour_validity_2", new TableInfo.Column("start_hour_validity_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("end_hour_validity_2", new TableInfo.Column("end_hour_validity_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("bitwise_day_validity", new TableInfo.Column("bitwise_day_validity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("UUID", new TableInfo.Column("UUID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUdirAddressbook.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUdirAddressbook = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUdirAddressbook.add(new TableInfo.ForeignKey("addressbook", "CASCADE", "CASCADE", Arrays.asList("addressbook_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUdirAddressbook = new HashSet<TableInfo.Index>(1);
        _indicesUdirAddressbook.add(new TableInfo.Index("index_udir_addressbook_addressbook_id", false, Arrays.asList("addressbook_id"), Arrays.asList("ASC")));
        final TableInfo _infoUdirAddressbook = new TableInfo("udir_addressbook", _columnsUdirAddressbook, _foreignKeysUdirAddressbook, _indicesUdirAddressbook);
        final TableInfo _existingUdirAddressbook = TableInfo.read(db, "udir_addressbook");
        if (!_infoUdirAddressbook.equals(_existingUdirAddressbook)) {
          return new RoomOpenHelper.ValidationResult(false, "udir_addressbook(com.bratetix.database_ultra.entity.addressbook.UltraUdirAddressbookEntity).\n"
                  + " Expected:\n" + _infoUdirAddressbook + "\n"
                  + " Found:\n" + _existingUdirAddressbook);
        }
        final HashMap<String, TableInfo.Column> _columnsSite = new HashMap<String, TableInfo.Column>(24);
        // authentication_id is site's only primary-key column. It is the target of the foreign key
        // declared by ble_device.
        _columnsSite.put("authentication_id", new TableInfo.Column("authentication_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("root_node", new TableInfo.Column("root_node", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("device_number", new TableInfo.Column("device_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("device_with_alarms", new TableInfo.Column("device_with_alarms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("device_with_errors", new TableInfo.Column("device_with_errors", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("offline_devices", new TableInfo.Column("offline_devices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("privacy_safe_devices", new TableInfo.Column("privacy_safe_devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("user_metadata", new TableInfo.Column("user_metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("owner_authentication_id", new TableInfo.Column("owner_authentication_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("owner_user_id", new TableInfo.Column("owner_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("contains_vip", new TableInfo.Column("contains_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("contains_safe", new TableInfo.Column("contains_safe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("contains_domo", new TableInfo.Column("contains_domo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The seven address_* columns are the only ones here with the not-null flag set to false.
        // They match the nullable columns in the CREATE statement, and the latitude and longitude
        // columns are REAL rather than TEXT.
        _columnsSite.put("address_addressLine1", new TableInfo.Column("address_addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("address_addressLine2", new TableInfo.Column("address_addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("address_city", new TableInfo.Column("address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("address_country", new TableInfo.Column("address_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("address_zipCode", new TableInfo.Column("address_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("address_latitude", new TableInfo.Column("address_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("address_longitude", new TableInfo.Column("address_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // site declares no foreign keys and no indices, so both expected sets stay empty.
        // Validation then fails if the live table has gained either one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSite = new TableInfo("site", _columnsSite, _foreignKeysSite, _indicesSite);
        final TableInfo _existingSite = TableInfo.read(db, "site");
        if (!_infoSite.equals(_existingSite)) {
          return new RoomOpenHelper.ValidationResult(false, "site(com.bratetix.database_ultra.entity.UltraSiteEntity).\n"
                  + " Expected:\n" + _infoSite + "\n"
                  + " Found:\n" + _existingSite);
        }
        // Reached only when all five tables matched. A null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02d476397dd7c1df1d409a2c175dadc0", "ded94d5149982c69cc8296ca77af140a");
    // The helper takes the context, file name and callback from Room's configuration. A null name,
    // as used for in-memory databases, means no file on disk.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database builder, so the actual SQLite implementation behind this
    // helper is chosen there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the five tables for changes. Writes through Room to any listed
   * table are reported to observers registered on that table's name.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only the five
    // base table names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ble_device","addressbook","ulto_addressbook","udir_addressbook","site");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses how to stop foreign keys from blocking the deletes. On Lollipop and later, checks
    // are deferred to commit. On older versions, enforcement is switched off around the whole
    // transaction.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With deferred checks, constraint violations are only counted at commit. By commit time
        // all five tables are empty, so no violation remains and the delete order does not matter.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes run parent-first (ble_device before addressbook) and site last. This works because
      // of the deferral or the disabled enforcement set up above.
      _db.execSQL("DELETE FROM `ble_device`");
      _db.execSQL("DELETE FROM `addressbook`");
      _db.execSQL("DELETE FROM `ulto_addressbook`");
      _db.execSQL("DELETE FROM `udir_addressbook`");
      _db.execSQL("DELETE FROM `site`");
      // Marks the transaction to commit. If any DELETE throws, this is skipped and endTransaction
      // rolls back every deletion.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, ending the transaction by committing or rolling back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log back into the main file. The returned cursor
      // is only closed and never read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // the file is left uncompacted rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are given back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type-converter classes reported by its implementation. Room
   * uses this map to check that every converter a DAO needs was supplied to the database builder.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UltraBleDeviceDao.class, UltraBleDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UltraAddressbookDao.class, UltraAddressbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UltraUltoAddressbookDao.class, UltraUltoAddressbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UltraUdirAddressbookDao.class, UltraUdirAddressbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UltraSiteDao.class, UltraSiteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared. Any upgrade of this database has to come from migrations
    // passed to the builder, or from the destructive path in dropAllTables.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The unlocked read returns quickly once the DAO exists. The
   * second null check inside the lock stops two racing threads from each building one. All five
   * getters lock on this database object, so they briefly serialise each other only on first use.
   */
  @Override
  public UltraBleDeviceDao bleDeviceDao() {
    if (_ultraBleDeviceDao != null) {
      return _ultraBleDeviceDao;
    } else {
      synchronized(this) {
        if(_ultraBleDeviceDao == null) {
          // The DAO is built with this database, so its queries run through the open helper and
          // invalidation tracker set up above.
          _ultraBleDeviceDao = new UltraBleDeviceDao_Impl(this);
        }
        return _ultraBleDeviceDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as bleDeviceDao, for the addressbook DAO.
   */
  @Override
  public UltraAddressbookDao addressbookDao() {
    if (_ultraAddressbookDao != null) {
      return _ultraAddressbookDao;
    } else {
      synchronized(this) {
        if(_ultraAddressbookDao == null) {
          _ultraAddressbookDao = new UltraAddressbookDao_Impl(this);
        }
        return _ultraAddressbookDao;
      }
    }
  }

  /**
   * Same lazy, locked creation pattern, for the ulto_addressbook DAO.
   */
  @Override
  public UltraUltoAddressbookDao ultoAddressbookDao() {
    if (_ultraUltoAddressbookDao != null) {
      return _ultraUltoAddressbookDao;
    } else {
      synchronized(this) {
        if(_ultraUltoAddressbookDao == null) {
          _ultraUltoAddressbookDao = new UltraUltoAddressbookDao_Impl(this);
        }
        return _ultraUltoAddressbookDao;
      }
    }
  }

  /**
   * Same lazy, locked creation pattern, for the udir_addressbook DAO.
   */
  @Override
  public UltraUdirAddressbookDao udirAddressbookDao() {
    if (_ultraUdirAddressbookDao != null) {
      return _ultraUdirAddressbookDao;
    } else {
      synchronized(this) {
        if(_ultraUdirAddressbookDao == null) {
          _ultraUdirAddressbookDao = new UltraUdirAddressbookDao_Impl(this);
        }
        return _ultraUdirAddressbookDao;
      }
    }
  }

  /**
   * Same lazy, locked creation pattern, for the site DAO. Once built, the instance is returned on
   * every later call.
   */
  @Override
  public UltraSiteDao siteDao() {
    if (_ultraSiteDao != null) {
      return _ultraSiteDao;
    } else {
      synchronized(this) {
        if(_ultraSiteDao == null) {
          _ultraSiteDao = new UltraSiteDao_Impl(this);
        }
        return _ultraSiteDao;
      }
    }
  }
}
