/*
 * Keeps a SQLite history of recent search keys and of video playback positions. _process_globals
 * creates the shared static _sqldb, and _initializedbfiles must then open it before any query
 * runs. _savesearchkey and _saveplayposition insert a row stamped with the current Unix time in
 * seconds, then trim their table to the newest entries. _getmatchedkeys and _getplayposition read
 * those tables back. Every database method catches its own exceptions, passes them to crashlog
 * with a tag naming the method, and returns a fallback value instead of throwing.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import belraRa.ObjectCoverter.ObjectConverter;

public class searchlogdb
{

	private static searchlogdb mostCurrent = new searchlogdb();

	public static anywheresoftware.b4a.sql.SQL _sqldb = null;

	public Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public us.shandian.giga.service.DownloadManagerService _downloadmanager = null;
	public belraRa.ObjectCoverter.ObjectConverter _converter = null;
	public gartalia.musicvideo.main _main = null;
	public gartalia.musicvideo.videoplayer _videoplayer = null;
	public gartalia.musicvideo.playservice _playservice = null;
	public gartalia.musicvideo.starter _starter = null;
	public gartalia.musicvideo.localplay _localplay = null;
	public gartalia.musicvideo.firebasemessaging _firebasemessaging = null;
	public gartalia.musicvideo.favouritedb _favouritedb = null;
	public gartalia.musicvideo.crashlog _crashlog = null;
	public gartalia.musicvideo.data _data = null;
	public gartalia.musicvideo.language _language = null;
	public gartalia.musicvideo.topchannel _topchannel = null;
	public gartalia.musicvideo.articledb _articledb = null;
	public gartalia.musicvideo.httputils2service _httputilsservice = null;
/**
 * Always throws, because the class is used only through its static methods and never as an
 * instance.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Adds each stored key containing _src to the caller's _keys map, up to 50 rows, newest first, and
 * always returns "". Map keys are unique, so a key stored twice appears once. An empty _src gives
 * the pattern "%%", which matches every key.
 */
public static String  _getmatchedkeys(anywheresoftware.b4a.BA _ba,String _src,anywheresoftware.b4a.objects.collections.Map _keys) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = null;
int _rows = 0;
int _i = 0;
_crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rows = 0;
try {
_crs.setObject(_sqldb.ExecQuery2("SELECT * FROM search WHERE searchkey like ? ORDER BY savedate DESC LIMIT 50",new String[]{("%"+_src+"%")}));
_rows = _crs.getRowCount();
{
final int step5 = 1;
final int limit5 = _rows-1;
// Loops from 0 to _rows-1; with zero rows the limit is -1 and the body never runs.
for (_i = 0; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_crs.setPosition(_i);
_keys.Put(_crs.GetString("searchkey"),"1");
 }
};
// Close runs only on success; if the query or a row read throws, control goes straight to the
// catch.
_crs.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),false);
crashlog._logException(_ba,"searchlogdb/getmatchedkey",Common.LastException(_ba));
 };
return "";
}
/**
 * Returns 0 when the query throws, so the caller then starts playback from the beginning.
 */
public static long  _getplayposition(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
long _pos = 0L;
_pos = 0;
try {
// only positions at least 30 s before the end are resumed
_pos = ObjectConverter._tolong(_ba,_sqldb.ExecQuerySingleResult2("SELECT pos FROM playpos WHERE id = ? AND (duration - pos) > 30000",new String[]{_id}));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
crashlog._logException(_ba,"searchlogdb/getplayposition",Common.LastException(_ba));
_pos = 0L;
 };
return _pos;
}
/**
 * On first run the asset template is copied to the external directory under a name prefixed with
 * starter._defaultlocalplaytag, so every open goes to that copy. The False flag opens the file
 * without creating it, which is why the copy has to come first.
 */
public static String  _initializedbfiles(anywheresoftware.b4a.BA _ba) throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._externaldir,starter._defaultlocalplaytag+"_searchlog.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"searchlog.db",starter._externaldir,starter._defaultlocalplaytag+"_searchlog.db");
 };
_sqldb.Initialize(starter._externaldir,starter._defaultlocalplaytag+"_searchlog.db",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
crashlog._logException(_ba,"searchlogdb/initializedbfiles",Common.LastException(_ba));
 };
return "";
}
public static String  _process_globals() throws Exception{
_sqldb = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Returns true unless the insert or the trim throws. Trimming keeps the ids of the 500 rows with
 * the latest savedate; for example, the 501st save leaves the oldest id out.
 */
public static boolean  _saveplayposition(anywheresoftware.b4a.BA _ba,String _id,long _pos,long _dur) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
try {
_sqldb.ExecNonQuery2("INSERT INTO playpos VALUES(?,?,?,strftime('%s', 'now'))",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_id,ObjectConverter._tostring(_ba,_pos),ObjectConverter._tostring(_ba,_dur)}));
// keep only the 500 most recently saved positions
_sqldb.ExecNonQuery("DELETE FROM playpos WHERE id Not IN (Select id FROM playpos ORDER BY savedate DESC LIMIT 500)");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_result = anywheresoftware.b4a.keywords.Common.False;
// Only a "database or disk is full" message gets a toast here. The whole playpos table is then
// emptied to free space, and the position being saved is lost. Any other error is only logged.
if (anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage().toLowerCase().contains("database or disk is full")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),anywheresoftware.b4a.keywords.Common.False);
try {
// A failure of this wipe is logged under its own tag "/1", separate from the outer "/2" log that
// follows in every failure case.
_sqldb.ExecNonQuery("DELETE FROM playpos");
 } 
       catch (Exception wipeError) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(wipeError);
crashlog._logException(_ba,"searchlogdb/saveplayposition/1",Common.LastException(_ba));
 };
 };
crashlog._logException(_ba,"searchlogdb/saveplayposition/2",Common.LastException(_ba));
 };
return _result;
}
/**
 * Same insert-then-trim pattern as _saveplayposition, but keeps 50 keys, matching the LIMIT 50 in
 * _getmatchedkeys. Unlike that method, errors other than a full disk also show a toast that
 * includes the exception text.
 */
public static boolean  _savesearchkey(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
try {
_sqldb.ExecNonQuery2("INSERT INTO search VALUES(?,strftime('%s', 'now'))",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_key}));
// keep only the 50 most recent search keys
_sqldb.ExecNonQuery("DELETE FROM search WHERE searchkey Not IN (Select searchkey FROM search ORDER BY savedate DESC LIMIT 50)");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_result = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage().toLowerCase().contains("database or disk is full")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),anywheresoftware.b4a.keywords.Common.False);
try {
_sqldb.ExecNonQuery("DELETE FROM search");
 } 
       catch (Exception wipeError) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(wipeError);
crashlog._logException(_ba,"searchlogdb/savesearchkey/1",Common.LastException(_ba));
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(_ba))),anywheresoftware.b4a.keywords.Common.False);
 };
crashlog._logException(_ba,"searchlogdb/savesearchkey/2",Common.LastException(_ba));
 };
return _result;
}
}
