/*
 * Stores the app's favourites, playlists, play history and offline items in one SQLite file,
 * reached through static methods that share the single SQL handle _db. _process_globals creates
 * that handle and _initializedbfiles opens it: if the file is missing from the external directory
 * it is first copied from the bundled asset, so it must run before any query. Every query or write
 * catches its own exception, shows a localized toast, logs through crashlog and returns a neutral
 * value (false, 0, "", an empty map or list) instead of throwing. Most inserts and deletes set the
 * shared _datachanged flag, and the offline methods also keep the localplay download missions in
 * step with the rows.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class favouritedb 
{
private static favouritedb mostCurrent = new favouritedb();

/**
 * Every method here is static, so asking this class for an instance object always fails with a
 * RuntimeException.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
/**
 * The one connection used by every method: null until _process_globals replaces it with a new SQL
 * object, and unusable for queries until _initializedbfiles opens the database file on it.
 */
public static anywheresoftware.b4a.sql.SQL _db = null;
public static boolean _initialized = false;
public static int _dbversion = 0;
/**
 * Starts true after _process_globals and is set true after successful inserts and deletes; this
 * class only ever sets it to true, never back to false.
 */
public static boolean _datachanged = false;
/**
 * These instance fields stay null here; the static methods reach other modules such as starter,
 * crashlog and localplay through their static members instead.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public us.shandian.giga.service.DownloadManagerService _downloadservice = null;
public belraRa.ObjectCoverter.ObjectConverter _converter = null;
public gartalia.musicvideo.main _main = null;
public gartalia.musicvideo.videoplayer _videoplayer = null;
public gartalia.musicvideo.playservice _playservice = null;
public gartalia.musicvideo.starter _starter = null;
public gartalia.musicvideo.localplay _localplay = null;
public gartalia.musicvideo.firebasemessaging _firebasemessaging = null;
public gartalia.musicvideo.searchlogdb _searchlogdb = null;
public gartalia.musicvideo.crashlog _crashlog = null;
public gartalia.musicvideo.data _data = null;
public gartalia.musicvideo.language _language = null;
public gartalia.musicvideo.topchannel _topchannel = null;
public gartalia.musicvideo.articledb _articledb = null;
public gartalia.musicvideo.httputils2service _httputilsservice = null;

/**
 * The result starts true and drops to false only when no row matches or the query throws, so a
 * database error reads as "not a favourite". Removing "/channel/" lets "/channel/abc" and "abc"
 * both match, since _savefavourite stores ids with the same prefix removed.
 */
public static boolean  _isinfavourite(anywheresoftware.b4a.BA _ba,String _channelid) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_channelid = _channelid.replace("/channel/","");
// ExecQuerySingleResult2 returns null when no row matches, which is the only way a successful
// lookup yields false.
if (_db.ExecQuerySingleResult2("SELECT id FROM favourite WHERE id = ?",new String[]{_channelid})== null) { 
_b = Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// The toast joins the localized error text with the exception's text, and the same exception is
// then passed to the crash log under this method's tag.
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/alreadyinfavourite",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * The match needs both the item id and the playlist name, so one item may sit in several playlists
 * but is found only in the one asked for; _savePlaylist calls this to skip an insert that would
 * duplicate it.
 */
public static boolean  _isinplaylist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _taginfo,String _playlistname) throws Exception{
boolean _b = false;
_b = Common.True;
try {
// The id is read by key and converted with ObjectToString so a non-string value still binds as a
// text parameter.
if (_db.ExecQuerySingleResult2("SELECT id FROM playlist WHERE id = ? and playlistname = ?",new String[]{BA.ObjectToString(_taginfo.Get("id")),_playlistname})== null) { 
_b = Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/alreadyinplaylist",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Closes the shared handle; every method that touches _db fails into its catch block afterwards
 * until the database is opened again.
 */
public static String  _close(anywheresoftware.b4a.BA _ba) throws Exception{
_db.Close();
return "";
}
/**
 * Both kinds are preset to "0", so a kind with no rows, or a failed query, still shows "0". Counts
 * are kept as strings read from the cursor. Example: grouped rows (#channel, 3) and (#video, 5)
 * give {#channel: "3", #playlist: "0"}, because any other kind is skipped.
 */
public static anywheresoftware.b4a.objects.collections.Map  _countfavouritetypes(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put("#channel","0");
_m.Put("#playlist","0");
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT kind, count(*) AS c FROM favourite GROUP By kind ORDER BY kind")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
// Only the two preset keys may be overwritten; other kinds never add entries, so the map always
// has exactly these two keys.
if (_c1.GetString("kind").equals("#channel") || _c1.GetString("kind").equals("#playlist")) { 
_m.Put(_c1.GetString("kind"),_c1.GetString("c"));
 };
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/countfavouritetype",Common.LastException(_ba));
 };
return _m;
}
/**
 * The single result comes back as text, so it is parsed as a double and cast to int; a failure
 * returns 0 after the toast and log.
 */
public static int  _counthistory(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
_i = 0;
try {
_i = (int) (Double.parseDouble(_db.ExecQuerySingleResult("SELECT count(*) FROM history")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/counthistory",Common.LastException(_ba));
_i = 0;
 };
return _i;
}
/**
 * Counts rows of the localplay table, finished or not, with the same parse and the same 0 on
 * failure.
 */
public static int  _countoffline(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
_i = 0;
try {
_i = (int) (Double.parseDouble(_db.ExecQuerySingleResult("SELECT count(*) FROM localplay")));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/countoffline",Common.LastException(_ba));
_i = 0;
 };
return _i;
}
/**
 * Counts groups, not rows: GROUP BY playlistname yields one row per distinct name, excluding the
 * reserved name that _countwatchlater counts. Example: rows named A, A, B and the reserved name
 * give two groups, so 2. With no rows the cursor is empty and the result is 0.
 */
public static int  _countplaylists(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _counts = 0;
_counts = 0;
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT count(*) as c FROM playlist WHERE playlistname <> 'L7y0ZAm5PkI1' GROUP By playlistname")));
// one row per distinct playlist name
_counts = _c1.getRowCount();
_c1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/countplaylist",Common.LastException(_ba));
_counts = 0;
 };
return _counts;
}
/**
 * A count with no GROUP BY always returns exactly one row, so moving to position 0 works even when
 * no rows have the reserved name and then reads 0.
 */
public static int  _countwatchlater(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _counts = 0;
_counts = 0;
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT count(*) as c FROM playlist WHERE playlistname = 'L7y0ZAm5PkI1'")));
_c1.setPosition(0);
_counts = _c1.GetInt("c");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/countwatchlater",Common.LastException(_ba));
_counts = 0;
 };
return _counts;
}
/**
 * Selects every localplay row in which any of the cov, vid or aud status columns is "-1" or "0"
 * and removes it through _deleteoffline without a toast, which also cancels its downloads.
 * Example: cov "1", vid "-2", aud "0" is removed because of aud; cov "1", vid "-2", aud "1" stays.
 * _deleteoffline catches its own errors, so one failing item does not stop the loop and the result
 * stays true.
 */
public static boolean  _deleteallunfinishedoffline(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
boolean _b = false;
_b = Common.True;
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM localplay WHERE cov = '-1' OR cov = '0' OR vid = '-1' OR vid = '0' OR aud = '-1' OR aud = '0'")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_deleteoffline(_ba,_c1.GetString("id"),Common.False);
 }
};
// Set after the loop even when no row matched, so an empty sweep still reports a change.
_datachanged = Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/deleteallunfinishedoffline",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * The id is used exactly as passed; unlike _isinfavourite it does not have "/channel/" removed, so
 * the caller must pass the stored form. No match is not an error and still shows the success
 * toast.
 */
public static boolean  _deletefavourite(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_db.ExecNonQuery2("DELETE FROM favourite WHERE id = ?",Common.ArrayToList(new String[]{_id}));
_datachanged = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_remove_favourite_finished")),Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/deletefavourite",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Removes every history row with this id at once, since _savehistory inserts without checking for
 * an existing entry.
 */
public static boolean  _deletehistory(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_db.ExecNonQuery2("DELETE FROM history WHERE id = ?",Common.ArrayToList(new String[]{_id}));
_datachanged = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_remove_finished")),Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/deletehistory",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Order matters: the cover, video and audio missions are cancelled and dropped from localplay's
 * pending map before the row goes, so no download is left for an item that no longer exists. The
 * file names are the id plus ".cov", ".vid" or ".aud" in starter._localplaydir. _showtoast is
 * false for bulk removal, giving one toast for the batch instead of one per item.
 */
public static boolean  _deleteoffline(anywheresoftware.b4a.BA _ba,String _id,boolean _showtoast) throws Exception{
boolean _b = false;
_b = Common.True;
try {
// stop the cover, video and audio downloads of this item
localplay._downloader.deleteMission(starter._localplaydir,_id+".cov");
localplay._downloader.deleteMission(starter._localplaydir,_id+".vid");
localplay._downloader.deleteMission(starter._localplaydir,_id+".aud");
// The pending map is keyed by the same file names; each key is checked before removal so items
// with only some parts pending are handled.
if (localplay._pendingmissions.ContainsKey(_id+".cov")) { 
localplay._pendingmissions.Remove(_id+".cov");
 };
if (localplay._pendingmissions.ContainsKey(_id+".vid")) { 
localplay._pendingmissions.Remove(_id+".vid");
 };
if (localplay._pendingmissions.ContainsKey(_id+".aud")) { 
localplay._pendingmissions.Remove(_id+".aud");
 };
// If any mission call above throws, this delete is skipped, the row stays and false is returned.
_db.ExecNonQuery2("DELETE FROM localplay WHERE id = ?",Common.ArrayToList(new String[]{_id}));
_datachanged = Common.True;
if (_showtoast) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_remove_finished")),Common.False);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/deleteoffline",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * A playlist exists only as the rows that share its name, so deleting all those rows removes the
 * playlist itself; _isexistplaylist then returns false.
 */
public static boolean  _deleteplaylist(anywheresoftware.b4a.BA _ba,String _playlistname) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_db.ExecNonQuery2("DELETE FROM playlist WHERE playlistname = ?",Common.ArrayToList(new String[]{_playlistname}));
_datachanged = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_remove_finished")),Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/deleteplaylist",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Removes the item from this one playlist; copies of the same id in other playlists remain. Unlike
 * most deletes it leaves _datachanged as it is.
 */
public static boolean  _deleteplaylistitem(anywheresoftware.b4a.BA _ba,String _playlistname,String _id) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_db.ExecNonQuery2("DELETE FROM playlist WHERE playlistname = ? AND id = ?",Common.ArrayToList(new String[]{_playlistname,_id}));
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_remove_finished")),Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/deleteplaylistitem",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Renames by rewriting every row with the old name; if the new name is already in use, both sets
 * of rows end up sharing it and are then read as one playlist.
 */
public static boolean  _editplaylistname(anywheresoftware.b4a.BA _ba,String _originalname,String _newname) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_db.ExecNonQuery2("UPDATE playlist SET playlistname = ? WHERE playlistname = ?",Common.ArrayToList(new String[]{_newname,_originalname}));
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_edit_finished")),Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/editplaylistname",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * True only when a localplay row with this id exists, whatever the state of its downloads; a query
 * error returns false.
 */
public static boolean  _existinoffline(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
boolean _b = false;
_b = Common.True;
try {
if (_db.ExecQuerySingleResult2("SELECT id FROM localplay WHERE id = ?",new String[]{_id})== null) { 
_b = Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/existinoffline",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Returns at most the 15 newest channel favourites by savedate, each as a two-element array {kind,
 * id}; because of the filter the kind is always "#channel".
 */
public static anywheresoftware.b4a.objects.collections.List  _getchannelidsinfavourite(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT kind, id FROM favourite WHERE kind = '#channel' ORDER BY savedate DESC LIMIT 15")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_l.Add(new String[]{_c1.GetString("kind"),_c1.GetString("id")});
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getchannelidinfavourite",Common.LastException(_ba));
 };
return _l;
}
/**
 * Builds a map keyed by item id whose values map column names to string values, in savedate order
 * from newest; the Map keeps insertion order, which GetValueAt relies on elsewhere. If the same id
 * appears twice, both rows write to one key and only one entry remains.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getitemsinfavourite(anywheresoftware.b4a.BA _ba,String _kind) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tag = null;
int _j = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery2("SELECT * FROM favourite WHERE kind = ? ORDER BY savedate DESC",new String[]{_kind})));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
// the last column (save time) is left out
{
final int columnStep = 1;
// The highest index is columnCount minus 2, so for a table with 22 columns j runs from 0 to 20.
final int columnLimit = _c1.getColumnCount()-2;
_j = 0 ;
for (;_j <= columnLimit ;_j = _j + columnStep ) {
_tag.Put(_c1.GetColumnName(_j),_c1.GetString2(_j));
 }
};
_m.Put(_c1.GetString("id"),_tag.getObject());
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getitemsinfavourite",Common.LastException(_ba));
 };
return _m;
}
/**
 * Same shape as _getitemsinfavourite, over the whole history table: keyed by id, newest first,
 * save time dropped, repeated ids merged into one entry.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getitemsinhistory(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tag = null;
int _j = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM history ORDER BY savedate DESC")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
// the last column (save time) is left out
{
final int columnStep = 1;
final int columnLimit = _c1.getColumnCount()-2;
_j = 0 ;
for (;_j <= columnLimit ;_j = _j + columnStep ) {
_tag.Put(_c1.GetColumnName(_j),_c1.GetString2(_j));
 }
};
_m.Put(_c1.GetString("id"),_tag.getObject());
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getitemsinhistory",Common.LastException(_ba));
 };
return _m;
}
/**
 * Unlike the favourite and history readers, every column is copied here, including the save time
 * and the cov, vid and aud status columns that the offline screens and _deleteallunfinishedoffline
 * work from.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getitemsinoffline(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tag = null;
int _j = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT * FROM localplay ORDER BY savedate DESC")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
{
final int columnStep = 1;
final int columnLimit = _c1.getColumnCount()-1;
_j = 0 ;
for (;_j <= columnLimit ;_j = _j + columnStep ) {
_tag.Put(_c1.GetColumnName(_j),_c1.GetString2(_j));
 }
};
_m.Put(_c1.GetString("id"),_tag.getObject());
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getitemsinoffline",Common.LastException(_ba));
 };
return _m;
}
/**
 * Returns the items of one playlist keyed by id in descending pointer order, each as a column-name
 * to string map. _swapiteminplaylist asks for the pointer because it needs it to address rows;
 * with _withpointer false the map starts at the id-bearing columns, so positions shift down by
 * one.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getitemsinplaylist(anywheresoftware.b4a.BA _ba,String _playlistname,boolean _withpointer) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tag = null;
int _j = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery2("SELECT * FROM playlist WHERE playlistname = ? ORDER BY pointer DESC",new String[]{_playlistname})));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_tag = new anywheresoftware.b4a.objects.collections.Map();
_tag.Initialize();
// column 0 holds the row pointer; it is only copied when asked for
if (_withpointer==Common.True) { 
// Starting at 0 copies every column including pointer; starting at 1 skips only that first column.
// Example: with 23 columns, j runs 0..22 or 1..22.
_j = 0;}
else {
_j = 1;};
{
final int columnStep = 1;
final int columnLimit = _c1.getColumnCount()-1;
for (;_j <= columnLimit ;_j = _j + columnStep ) {
_tag.Put(_c1.GetColumnName(_j),_c1.GetString2(_j));
 }
};
// Keyed by id; _savePlaylist refuses a second copy of an id in the same playlist, which keeps
// positions in this map lined up with the rows.
_m.Put(_c1.GetString("id"),_tag.getObject());
 }
};
_c1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getitemsinplaylist",Common.LastException(_ba));
 };
return _m;
}
/**
 * Produces one list-item map per playlist name, excluding the reserved name, so playlists can be
 * shown like other items. videocount carries the group's row count and imageurl comes from a row
 * in the group; all other fields are fixed blanks or zeros.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getplaylistnames(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mytag = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT count(*) as num, playlistname, imageurl FROM playlist WHERE playlistname <> 'L7y0ZAm5PkI1' GROUP BY playlistname ORDER BY pointer DESC")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
// describe the playlist like a list item so it can be shown with the other items
_mytag = new anywheresoftware.b4a.objects.collections.Map();
_mytag.Initialize();
// Each entry is marked "#customplaylist", and both id and title carry the playlist name, which is
// also the key in the outer map.
_mytag.Put("kind","#customplaylist");
_mytag.Put("id",_c1.GetString("playlistname"));
_mytag.Put("title",_c1.GetString("playlistname"));
_mytag.Put("description","");
_mytag.Put("publishedat","");
_mytag.Put("imageurl",_c1.GetString("imageurl"));
_mytag.Put("channelid","");
_mytag.Put("channeltitle","");
_mytag.Put("duration","00:00");
_mytag.Put("definition","");
_mytag.Put("dislikecount","0");
_mytag.Put("likecount","0");
_mytag.Put("viewcount","0");
_mytag.Put("videocount",_c1.GetString("num"));
_mytag.Put("subscribercount","0");
_mytag.Put("commentcount","0");
_mytag.Put("islive","0");
_mytag.Put("isad","0");
_mytag.Put("ismix","0");
_mytag.Put("autogenerated","0");
_mytag.Put("updatedat","");
_m.Put(_c1.GetString("playlistname"),_mytag.getObject());
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getplaylistnames",Common.LastException(_ba));
 };
return _m;
}
/**
 * Returns only the names, excluding the reserved one, as a plain array; on failure it returns an
 * empty array rather than null.
 */
public static String[]  _getplaylistnames4popup(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _s = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT DISTINCT playlistname FROM playlist WHERE playlistname <> 'L7y0ZAm5PkI1' ORDER BY pointer DESC")));
// The array is sized from the row count and filled with "" first, so no slot is ever null even if
// the loop stops early.
_s = new String[_c1.getRowCount()];
java.util.Arrays.fill(_s,"");
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_s[_i] = _c1.GetString("playlistname");
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getplaylistnames4popupmenu",Common.LastException(_ba));
_s = new String[0];
 };
return _s;
}
/**
 * Returns the stored save time for an offline item as text, which _saveoffline writes as
 * strftime('%s', 'now'), the Unix time in seconds. With no matching row the single-result call
 * gives null, while an error gives "".
 */
public static String  _getsavedateinoffline(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
String _s = "";
_s = "";
try {
_s = _db.ExecQuerySingleResult2("SELECT savedate FROM localplay WHERE id = ?",new String[]{_id});
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getsavedateinoffline",Common.LastException(_ba));
_s = "";
 };
return _s;
}
/**
 * Builds the same list-item shape as _getplaylistnames but only for the reserved name, so the map
 * holds at most one entry. With no rows the grouped query returns no row at all, so the map is
 * empty, unlike _countwatchlater, which still reports 0.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getwatchlatersummary(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mytag = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_db.ExecQuery("SELECT count(*) as num, playlistname, imageurl FROM playlist WHERE playlistname = 'L7y0ZAm5PkI1' GROUP BY playlistname ORDER BY pointer DESC")));
{
final int step = 1;
final int limit = _c1.getRowCount()-1;
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_c1.setPosition(_i);
_mytag = new anywheresoftware.b4a.objects.collections.Map();
_mytag.Initialize();
_mytag.Put("kind","#customplaylist");
_mytag.Put("id",_c1.GetString("playlistname"));
_mytag.Put("title",_c1.GetString("playlistname"));
_mytag.Put("description","");
_mytag.Put("publishedat","");
_mytag.Put("imageurl",_c1.GetString("imageurl"));
_mytag.Put("channelid","");
_mytag.Put("channeltitle","");
_mytag.Put("duration","00:00");
_mytag.Put("definition","");
_mytag.Put("dislikecount","0");
_mytag.Put("likecount","0");
_mytag.Put("viewcount","0");
_mytag.Put("videocount",_c1.GetString("num"));
_mytag.Put("subscribercount","0");
_mytag.Put("commentcount","0");
_mytag.Put("islive","0");
_mytag.Put("isad","0");
_mytag.Put("ismix","0");
_mytag.Put("autogenerated","0");
_mytag.Put("updatedat","");
_m.Put(_c1.GetString("playlistname"),_mytag.getObject());
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/getplaylistnames",Common.LastException(_ba));
 };
return _m;
}
/**
 * The file name is starter._defaultlocalplaytag followed by "_favourite.db" in
 * starter._externaldir. Failures are only logged with no toast; the handle then stays unopened and
 * later calls fail into their own catch blocks.
 */
public static String  _initializedbfiles(anywheresoftware.b4a.BA _ba) throws Exception{
try {
// copy the bundled empty database on first start
if (Common.File.Exists(starter._externaldir,starter._defaultlocalplaytag+"_favourite.db")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"favourite.db",starter._externaldir,starter._defaultlocalplaytag+"_favourite.db");
 };
// The last argument asks not to create the file, which is why the bundled copy must already be in
// place.
_db.Initialize(starter._externaldir,starter._defaultlocalplaytag+"_favourite.db",Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
crashlog._logException(_ba,"favouritedb/initializedbfiles",Common.LastException(_ba));
 };
return "";
}
/**
 * True when at least one row carries this playlist name; a playlist with no items has no rows and
 * so does not exist here.
 */
public static boolean  _isexistplaylist(anywheresoftware.b4a.BA _ba,String _playlist) throws Exception{
boolean _b = false;
_b = Common.True;
try {
if (_db.ExecQuerySingleResult2("SELECT id FROM playlist WHERE playlistname = ?",new String[]{_playlist})== null) { 
_b = Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/isexistplaylist",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Resets the shared state: a fresh, unopened SQL object replaces _db, _dbversion goes to 0, and
 * _datachanged starts as true.
 */
public static String  _process_globals() throws Exception{
_db = new anywheresoftware.b4a.sql.SQL();
_initialized = Common.True;
_dbversion = 0;
_datachanged = Common.True;
return "";
}
/**
 * Values are taken by position 0 to 20 from the map's insertion order, so the map's key order must
 * match the favourite table's column order; with the save time that makes 22 columns. The value at
 * position 1 has "/channel/" removed so it matches _isinfavourite's lookup. No existence check
 * runs here before the insert.
 */
public static boolean  _savefavourite(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _o) throws Exception{
boolean _b = false;
String _u = "";
_b = Common.True;
try {
_u = BA.ObjectToString(_o.GetValueAt(1)).replace("/channel/","");
// the tenth value is stored empty, the save time is set by the database
_db.ExecNonQuery2("INSERT INTO favourite VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,strftime('%s', 'now'))",Common.ArrayToList(new Object[]{_o.GetValueAt(0),_u,_o.GetValueAt(2),_o.GetValueAt(3),_o.GetValueAt(4),_o.GetValueAt(5),_o.GetValueAt(6),_o.GetValueAt(7),_o.GetValueAt(8),"",_o.GetValueAt(10),_o.GetValueAt(11),_o.GetValueAt(12),_o.GetValueAt(13),_o.GetValueAt(14),_o.GetValueAt(15),_o.GetValueAt(16),_o.GetValueAt(17),_o.GetValueAt(18),_o.GetValueAt(19),_o.GetValueAt(20)}));
_datachanged = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_save_favourite_finished")),Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Disk-full errors are found by the lowercased exception message containing "database or disk is
// full" and get their own localized toast; any other error shows the generic message with the
// exception text.
if (Common.LastException(_ba).getMessage().toLowerCase().contains("database or disk is full")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
 };
crashlog._logException(_ba,"favouritedb/savefavourite",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
/**
 * Same column layout as _savefavourite, but the id at position 1 is stored as given and no toast
 * follows success.
 */
public static boolean  _savehistory(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _o) throws Exception{
boolean _b = false;
_b = Common.True;
try {
// Trimming runs right after the insert, so with 301 entries the oldest is removed. Matching is by
// id, so an older row whose id also appears among the newest 300 survives the trim.
_db.ExecNonQuery2("INSERT INTO history VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,strftime('%s', 'now'))",Common.ArrayToList(new Object[]{_o.GetValueAt(0),_o.GetValueAt(1),_o.GetValueAt(2),_o.GetValueAt(3),_o.GetValueAt(4),_o.GetValueAt(5),_o.GetValueAt(6),_o.GetValueAt(7),_o.GetValueAt(8),"",_o.GetValueAt(10),_o.GetValueAt(11),_o.GetValueAt(12),_o.GetValueAt(13),_o.GetValueAt(14),_o.GetValueAt(15),_o.GetValueAt(16),_o.GetValueAt(17),_o.GetValueAt(18),_o.GetValueAt(19),_o.GetValueAt(20)}));
// keep only the 300 newest entries
_db.ExecNonQuery("DELETE FROM history WHERE id Not IN (Select id FROM history ORDER BY savedate DESC LIMIT 300)");
_datachanged = Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_b = Common.False;
// The result is already false here; on a full disk the whole history is removed to free space, and
// a failure of that delete is logged under its own tag before the original error is logged below.
if (Common.LastException(_ba).getMessage().toLowerCase().contains("database or disk is full")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),Common.False);
// free space by dropping the whole history
try {
_db.ExecNonQuery("DELETE FROM history");
 } 
       catch (Exception deleteError) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(deleteError);
crashlog._logException(_ba,"favouritedb/savehistory/1",Common.LastException(_ba));
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
 };
// The original insert error is logged in both branches, after any cleanup.
crashlog._logException(_ba,"favouritedb/savehistory/2",Common.LastException(_ba));
 };
return _b;
}
/**
 * Each part gets a status: "-2" when no file name is given, otherwise "0"; _updateoffline later
 * sets "1" or "-1". The caller's map is changed in place: kind "#video" becomes "#offline" and
 * description is emptied. Map positions 0 to 2 and 4 to 22 fill the first 22 columns, position 3
 * is not stored, then come the save time and the three statuses, 26 columns in all.
 */
public static boolean  _saveoffline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _o,String _coverfile,String _videofile,String _audiofile) throws Exception{
boolean _b = false;
String _cov = "";
String _vid = "";
String _aud = "";
_b = Common.True;
try {
// "-2" marks a part that is not downloaded, "0" one that is still pending
_cov = (String)(Common.IIf(_coverfile.equals(""),"-2","0"));
_vid = (String)(Common.IIf(_videofile.equals(""),"-2","0"));
_aud = (String)(Common.IIf(_audiofile.equals(""),"-2","0"));
if (_o.Get("kind").equals("#video")) { 
_o.Put("kind","#offline");
 };
_o.Put("description","");
_db.ExecNonQuery2("INSERT INTO localplay VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,strftime('%s', 'now'),?,?,?)",Common.ArrayToList(new Object[]{_o.GetValueAt(0),_o.GetValueAt(1),_o.GetValueAt(2),_o.GetValueAt(4),_o.GetValueAt(5),_o.GetValueAt(6),_o.GetValueAt(7),_o.GetValueAt(8),_o.GetValueAt(9),_o.GetValueAt(10),_o.GetValueAt(11),_o.GetValueAt(12),_o.GetValueAt(13),_o.GetValueAt(14),_o.GetValueAt(15),_o.GetValueAt(16),_o.GetValueAt(17),_o.GetValueAt(18),_o.GetValueAt(19),_o.GetValueAt(20),_o.GetValueAt(21),_o.GetValueAt(22),_cov,_vid,_aud}));
_datachanged = Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_b = Common.False;
if (Common.LastException(_ba).getMessage().toLowerCase().contains("database or disk is full")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
 };
crashlog._logException(_ba,"favouritedb/saveoffline",Common.LastException(_ba));
 };
return _b;
}
/**
 * First refreshes the stored details of every row with this id in any playlist, then inserts only
 * if the id is not yet in this playlist. Both helpers catch their own errors. A duplicate gets a
 * different toast but still returns true; only a failed insert returns false.
 */
public static boolean  _savePlaylist(anywheresoftware.b4a.BA _ba,String _playlistname,anywheresoftware.b4a.objects.collections.Map _o) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_updateinfoinplaylist(_ba,_o);
if (_isinplaylist(_ba,_o,_playlistname)==Common.False) { 
// The first column, pointer, is bound as null so the database gives it a value; map positions 0 to
// 20 follow, and the playlist name fills the last column.
_db.ExecNonQuery2("INSERT INTO playlist VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{Common.Null,_o.GetValueAt(0),_o.GetValueAt(1),_o.GetValueAt(2),_o.GetValueAt(3),_o.GetValueAt(4),_o.GetValueAt(5),_o.GetValueAt(6),_o.GetValueAt(7),_o.GetValueAt(8),_o.GetValueAt(9),_o.GetValueAt(10),_o.GetValueAt(11),_o.GetValueAt(12),_o.GetValueAt(13),_o.GetValueAt(14),_o.GetValueAt(15),_o.GetValueAt(16),_o.GetValueAt(17),_o.GetValueAt(18),_o.GetValueAt(19),_o.GetValueAt(20),_playlistname}));
_datachanged = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_save_finished")),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_already_in_favourite")),Common.False);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_b = Common.False;
if (Common.LastException(_ba).getMessage().toLowerCase().contains("database or disk is full")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
 };
crashlog._logException(_ba,"favouritedb/saveplaylist",Common.LastException(_ba));
 };
return _b;
}
/**
 * Moves the item at index _scritem to index _dstitem in descending-pointer order by rewriting row
 * contents, not pointers. Every value is read from the snapshot taken before any write, so earlier
 * rewrites never feed later ones. Example with src 1 and dst 3: item1 goes to row 3, item2 to row
 * 1 and item3 to row 2, giving order item2, item3, item1. Equal indices rewrite a row with its own
 * content; an index outside the list throws, and the rewrites are rolled back.
 */
public static boolean  _swapiteminplaylist(anywheresoftware.b4a.BA _ba,String _playlistname,int _scritem,int _dstitem) throws Exception{
boolean _b = false;
anywheresoftware.b4a.objects.collections.Map _playlist = null;
int _i = 0;
int _direction = 0;
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4a.objects.collections.Map _q = null;
_b = Common.True;
try {
_playlist = new anywheresoftware.b4a.objects.collections.Map();
// The pointer is needed to address rows, and keeping it puts the id at map position 2, which the
// UPDATE below relies on.
_playlist = _getitemsinplaylist(_ba,_playlistname,Common.True);
_db.BeginTransaction();
try {
// every row between the two positions takes the content of its neighbour,
// the row at the source position takes the content of the destination
{
final int step = (int) (Common.IIf(_scritem>_dstitem,-1,1));
final int limit = _dstitem;
_i = _scritem ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = _i + step ) {
// This is the direction of the walk: 1 when moving down the list and -1 when moving up, so i -
// _direction is always the previous index on the walk.
_direction = (int) (Common.IIf(_scritem>_dstitem,-1,1));
_p = new anywheresoftware.b4a.objects.collections.Map();
_q = new anywheresoftware.b4a.objects.collections.Map();
_p.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_playlist.GetValueAt(_i)));
if (_i==_scritem) { 
// At the source index the content is written into the destination row, where the moved item must
// end up.
_q.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_playlist.GetValueAt(_dstitem)));
 }else {
// Every other step writes into the row one step back along the walk, shifting each item one place
// toward the source.
_q.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_playlist.GetValueAt(_i-_direction)));
 };
// Positions 2 to 21 of the snapshot map to id through updatedat; column 1 and the playlist name
// are not rewritten, and the pointer of q picks which row gets p's content.
_db.ExecNonQuery2("UPDATE playlist SET id = ?, title = ?, description = ?, publishedat = ?, imageurl= ?, channelid = ?,\n\t\t\tchanneltitle = ?, duration= ?, definition = ?, dislikecount = ?, likecount = ?, viewcount = ?, videocount = ?, \n\t\t\tsubscribercount = ?, commentcount = ?, islive = ?, isad = ?, ismix = ?, autogenerated = ?, updatedat = ? \n\t\t\tWHERE pointer = ?",Common.ArrayToList(new Object[]{_p.GetValueAt(2),_p.GetValueAt(3),_p.GetValueAt(4),_p.GetValueAt(5),_p.GetValueAt(6),_p.GetValueAt(7),_p.GetValueAt(8),_p.GetValueAt(9),_p.GetValueAt(10),_p.GetValueAt(11),_p.GetValueAt(12),_p.GetValueAt(13),_p.GetValueAt(14),_p.GetValueAt(15),_p.GetValueAt(16),_p.GetValueAt(17),_p.GetValueAt(18),_p.GetValueAt(19),_p.GetValueAt(20),_p.GetValueAt(21),_q.Get("pointer")}));
 }
};
// This marks the transaction for commit. EndTransaction then commits the rewrites; without
// TransactionSuccessful, as when a rewrite throws, it rolls them back.
_db.TransactionSuccessful();
 } finally {
_db.EndTransaction();
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_b = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/swapiteminplaylist",Common.LastException(_ba));
 };
return _b;
}
/**
 * Copies map positions 2 to 20 into title through updatedat for every playlist row whose id equals
 * the map's "id", across all playlists; pointer, playlist name and column 1 stay as they are. No
 * matching row is not an error and returns true.
 */
public static boolean  _updateinfoinplaylist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _o) throws Exception{
boolean _b = false;
_b = Common.True;
try {
_db.ExecNonQuery2("UPDATE playlist SET title = ?, description = ?, publishedat = ?, imageurl= ?, channelid = ?,\n\t\tchanneltitle = ?, duration= ?, definition = ?, dislikecount = ?, likecount = ?, viewcount = ?, videocount = ?, \n\t\tsubscribercount = ?, commentcount = ?, islive = ?, isad = ?, ismix = ?, autogenerated = ?, updatedat = ? \n\t\tWHERE id = ?",Common.ArrayToList(new Object[]{_o.GetValueAt(2),_o.GetValueAt(3),_o.GetValueAt(4),_o.GetValueAt(5),_o.GetValueAt(6),_o.GetValueAt(7),_o.GetValueAt(8),_o.GetValueAt(9),_o.GetValueAt(10),_o.GetValueAt(11),_o.GetValueAt(12),_o.GetValueAt(13),_o.GetValueAt(14),_o.GetValueAt(15),_o.GetValueAt(16),_o.GetValueAt(17),_o.GetValueAt(18),_o.GetValueAt(19),_o.GetValueAt(20),_o.Get("id")}));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_b = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/updateinfoinplaylist",Common.LastException(_ba));
 };
return _b;
}
/**
 * _needdownload true writes "1" and false writes "-1"; "-1" rows, like those still at "0", are
 * later removed by _deleteallunfinishedoffline. _item[1] becomes the column name in the SQL text
 * itself, so it must be one of the status columns cov, vid or aud.
 */
public static boolean  _updateoffline(anywheresoftware.b4a.BA _ba,String[] _item,boolean _needdownload) throws Exception{
boolean _b = Common.True;
try {
// _item holds the row id and the column of the downloaded part
if (_needdownload) { 
_db.ExecNonQuery2("UPDATE localplay SET "+_item[1]+" = '1' WHERE id = ?",Common.ArrayToList(new String[]{_item[0]}));
 }else {
_db.ExecNonQuery2("UPDATE localplay SET "+_item[1]+" = '-1' WHERE id = ?",Common.ArrayToList(new String[]{_item[0]}));
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),Common.False);
crashlog._logException(_ba,"favouritedb/updateoffline",Common.LastException(_ba));
_b = Common.False;
 };
return _b;
}
}
