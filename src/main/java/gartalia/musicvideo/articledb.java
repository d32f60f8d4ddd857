/*
 * Keeps a SQLite table of article links, one batch per name taken from starter._sharetext, and
 * hands the links out one at a time at random. _process_globals creates the shared SQL object and
 * _initializedb opens it, copying the bundled asset database on first run, so both must run before
 * any query. _saveartilelinkstodb loads a link-list file into the table, _getrandomarticlelink
 * marks each link it returns as used, and _isalreadyinarticledb checks whether the current name
 * has rows. Failures show a localized toast, are passed to crashlog, and yield false or an empty
 * string instead of throwing.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import belraRa.ObjectCoverter.ObjectConverter;

import us.shandian.giga.service.DownloadManagerService;

public class articledb
{
private static articledb mostCurrent = new articledb();
/**
 * Shared by all methods; it stays null until _process_globals runs and is unusable until
 * _initializedb opens it.
 */
public static SQL _database = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public DownloadManagerService _downloadmanager = null;
public belraRa.ObjectCoverter.ObjectConverter _belrara = null;
public main _main = null;
public videoplayer _videoplayer = null;
public playservice _playservice = null;
public starter _starter = null;
public localplay _localplay = null;
public firebasemessaging _firebasemessaging = null;
public favouritedb _favouritedb = null;
public searchlogdb _searchlogdb = null;
public crashlog _crashlog = null;
public data _data = null;
public language _language = null;
public topchannel _topchannel = null;
public httputils2service _httputilsservice = null;

// A code module has no underlying object.
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static boolean  _isalreadyinarticledb(anywheresoftware.b4a.BA ba) throws Exception{
// The result starts as true and is cleared when no row matches or when the query fails, so an
// error reads as not present.
boolean _rv = false;
_rv = anywheresoftware.b4a.keywords.Common.True;
try {
// A null single result means no article row carries the current name.
if (_database.ExecQuerySingleResult2("SELECT name FROM article WHERE name = ?",new String[]{starter._sharetext}) == null) {
_rv = anywheresoftware.b4a.keywords.Common.False;
}
 }
catch (Exception e) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(ba))),anywheresoftware.b4a.keywords.Common.False);
crashlog._logException(ba,"articledb/alreadyinarticledb",anywheresoftware.b4a.keywords.Common.LastException(ba));
_rv = anywheresoftware.b4a.keywords.Common.False;
 };
return _rv;
}
public static String  _getrandomarticlelink(anywheresoftware.b4a.BA ba) throws Exception{
SQL.CursorWrapper _cur = null;
String _link = "";
try {
_cur = new SQL.CursorWrapper();
// Only rows whose used column is not '1' are candidates, and RANDOM() with LIMIT 1 picks at most
// one of them.
_cur.setObject(_database.ExecQuery("SELECT * FROM article WHERE used <> '1' ORDER BY RANDOM() LIMIT 1"));
// The condition is a row-count check: with zero rows it reads 0 <= -1, which is false, so the
// method returns the empty string.
if (0 <= _cur.getRowCount()-1) {
_cur.setPosition(0);
_link = _cur.GetString("link");
_cur.Close();
// mark the picked link as used before handing it out
_database.ExecNonQuery2("UPDATE article SET used = '1' WHERE link = ?",Common.ArrayToList(new String[]{_link}));
return _link;
 }
_cur.Close();
 }
catch (Exception e) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(ba))),anywheresoftware.b4a.keywords.Common.False);
crashlog._logException(ba,"articledb/getrandomarticlelink",anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
// Reached when there was no unused row or the query failed; callers get an empty string in both
// cases.
return "";
}
public static String  _initializedb(anywheresoftware.b4a.BA ba) throws Exception{
// The database file name is prefixed with starter._defaultlocalplaytag, and the asset copy is made
// only when that file does not already exist in the external directory.
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._externaldir,starter._defaultlocalplaytag+"_article.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"article.db",starter._externaldir,starter._defaultlocalplaytag+"_article.db");
 };
// False keeps the open from creating a file; the copy above is what ensures the file exists.
_database.Initialize(starter._externaldir,starter._defaultlocalplaytag+"_article.db",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _process_globals() throws Exception{
_database = new SQL();
return "";
}
public static boolean  _saveartilelinkstodb(anywheresoftware.b4a.BA ba) throws Exception{
boolean _rv = false;
List _lists = null;
try {
_rv = anywheresoftware.b4a.keywords.Common.True;
_lists = new List();
_lists.Initialize();
// When there is no list file the list stays empty, so the loop inserts nothing but the DELETE
// below still removes the rows of other names.
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._externaldir,starter._sharetext)) { 
_lists = anywheresoftware.b4a.keywords.Common.File.ReadList(starter._externaldir,starter._sharetext);
// The file is deleted right after reading, so a later call does not load the same links again.
anywheresoftware.b4a.keywords.Common.File.Delete(starter._externaldir,starter._sharetext);
 };
_database.BeginTransaction();
try {
{
final int step8 = 1;
// For a list of three links the limit is 2, so the loop inserts indexes 0, 1 and 2; for an empty
// list the limit is -1 and the loop does not run.
final int limit8 = _lists.getSize()-1;
for (int _a = 0 ; (step8 > 0 && _a <= limit8) || (step8 < 0 && _a >= limit8); _a = ((int)(0 + _a + step8)) ) {
// Each row stores the current name, the link, used set to '0', and the insert time in Unix seconds
// from strftime.
_database.ExecNonQuery2("INSERT INTO article VALUES(?,?,?,strftime('%s', 'now'))",Common.ArrayToList(new String[]{starter._sharetext,BA.ObjectToString(_lists.Get(_a)),"0"}));
 }
};
// keep only the rows of the current name
_database.ExecNonQuery2("DELETE FROM article WHERE name <> ?",Common.ArrayToList(new String[]{starter._sharetext}));
_database.TransactionSuccessful();
 } finally {
// A failed write ends the transaction here too, rolled back, before the handler below.
_database.EndTransaction();
 };
 } 
       catch (Exception e) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// A full disk is recognised only by this text in the exception message.
if (Common.LastException(ba).getMessage().toLowerCase().contains("database or disk is full")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error_diskfull")),anywheresoftware.b4a.keywords.Common.False);
try {
// The whole table is cleared to free space; a failure here is only logged so the outer handling
// still finishes.
_database.ExecNonQuery("DELETE FROM article");
 } 
       catch (Exception wipeError) {
	(ba.processBA == null ? ba : ba.processBA).setLastException(wipeError);
crashlog._logException(ba,"articledb/savearticlelinkstodb/1",anywheresoftware.b4a.keywords.Common.LastException(ba));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(starter._ttslanguage._localize("database_error")+BA.ObjectToString(Common.LastException(ba))),anywheresoftware.b4a.keywords.Common.False);
 };
crashlog._logException(ba,"articledb/savearticlelinkstodb/2",anywheresoftware.b4a.keywords.Common.LastException(ba));
// Any failure, full disk included, makes the method report false.
_rv = anywheresoftware.b4a.keywords.Common.False;
 };
return _rv;
}
}
