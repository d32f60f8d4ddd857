/*
 * Manages cached "top channel" statistics files stored under starter._externaldir plus
 * starter._unusedpath. _topchannellist is a registry whose keys are the cached file names, with
 * empty values. It is written as one serialized B4X object to topchannellist.db, and _initialize
 * reads it back. _gettopchannel builds a file name and either loads a cached file through
 * _loadstatsfile or asks remoteconfig to download it. _loadstatsfile fills _topstatsa for id 0 or
 * _topstatsb for id 1, then schedules a sub on main. _process_globals must run before _initialize,
 * because _initialize calls Initialize on the three maps it creates.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class topchannel
{

	private static topchannel mostCurrent = new topchannel();

	public static anywheresoftware.b4a.objects.collections.Map _topstatsa = null;
	public static anywheresoftware.b4a.objects.collections.Map _topstatsb = null;
	public static anywheresoftware.b4a.objects.collections.Map _topchannellist = null;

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
	public gartalia.musicvideo.searchlogdb _searchlogdb = null;
	public gartalia.musicvideo.crashlog _crashlog = null;
	public gartalia.musicvideo.data _data = null;
	public gartalia.musicvideo.language _language = null;
	public gartalia.musicvideo.articledb _articledb = null;
	public gartalia.musicvideo.httputils2service _httputilsservice = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Builds a new map holding the same key/value pairs in the same index order. An empty registry
 * gives limit -1, so the result is an empty, initialized map.
 */
public static anywheresoftware.b4a.objects.collections.Map  _copychannellist(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_result.Initialize();
{
final int step5 = 1;
final int limit5 = _topchannellist.getSize()-1;
for (_i = 0; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_result.Put(_topchannellist.GetKeyAt(_i),_topchannellist.GetValueAt(_i));
 }
};
return _result;
}
/**
 * With _reload 0 the channel name is upper-cased before the file name is built; other values use
 * it as given. Example: prefix + "ROCK" + "7" + ".txt" for "rock", 7 days, reload 0.
 */
public static String  _gettopchannel(anywheresoftware.b4a.BA _ba,int _statsfileid,int _reload,int _days,String _channelname) throws Exception{
remoteconfig _remotecfg = null;
if (_reload==0) { 
_channelname = _channelname.toUpperCase();};
// more than 200 cached stats files: drop the oldest one
if (_topchannellist.getSize()>200) { 
try {
// Index 0 is the first entry by position in the map, so the oldest-registered file is deleted from
// disk and from the registry. The registry is saved at once. Only one entry is removed per call,
// so at size 201 the size returns to 200.
anywheresoftware.b4a.keywords.Common.File.Delete(starter._externaldir,starter._unusedpath+BA.ObjectToString(_topchannellist.GetKeyAt(0)));
_topchannellist.Remove(_topchannellist.GetKeyAt(0));
_savechannellist(_ba);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
crashlog._logException(_ba,"topchannel/gettopchannel",Common.LastException(_ba));
 };
 };
if (_topchannellist.ContainsKey(starter._option_prefixstat+_channelname+BA.NumberToString(_days)+".txt")) { 
_loadstatsfile(_ba,_statsfileid,0,starter._option_prefixstat+_channelname+BA.NumberToString(_days)+".txt");
 }else {
// The key is not in the registry, so the file is fetched through remoteconfig, passing through the
// same id, reload flag, days and name.
_remotecfg = new gartalia.musicvideo.remoteconfig();
_remotecfg._initialize(_ba);
_remotecfg._downloadtopchannelfile(_statsfileid,_reload,_days,_channelname);
 };
return "";
}
/**
 * Resets all three maps to empty, then replaces the registry with the map stored at position 0 of
 * topchannellist.db.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rnf = null;
_topstatsa.Initialize();
_topstatsb.Initialize();
_topchannellist.Initialize();
try {
_rnf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_rnf.Initialize(starter._externaldir,"topchannellist.db",anywheresoftware.b4a.keywords.Common.False);
_topchannellist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rnf.ReadB4XObject(0)));
_rnf.Close();
 } 
       catch (Exception e) {
			// If reading fails, for example because the file does not exist yet, setObject is
			// never reached, so the registry stays empty and the method goes on to the folder
			// step. The inner catch returns early only if recording the exception itself throws.
			try {
				(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			} catch (Exception recordError) {
				(_ba.processBA == null ? _ba : _ba.processBA).setLastException(recordError);
crashlog._logException(_ba,"topchannel/initialize",Common.LastException(_ba));
return "";
			}
 };
try {
// Creates the stats folder if it is missing, because _loadstatsfile and the trimming in
// _gettopchannel expect files under that path.
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._externaldir,starter._unusedpath)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(starter._externaldir,starter._unusedpath);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
crashlog._logException(_ba,"topchannel/initialize",Common.LastException(_ba));
 };
return "";
}
public static String  _process_globals() throws Exception{
_topstatsa = new anywheresoftware.b4a.objects.collections.Map();
_topstatsb = new anywheresoftware.b4a.objects.collections.Map();
_topchannellist = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Does nothing except for ids 0 and 1 when the file is missing. For an existing file with any
 * other id, the file is opened and closed but no map is updated and no sub is called.
 */
public static String  _loadstatsfile(anywheresoftware.b4a.BA _ba,int _statsfileid,int _newfile,String _filename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rnf = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._externaldir,starter._unusedpath+_filename)) { 
// With _newfile 1 the name is registered and the registry persisted before reading, so later
// _gettopchannel calls find it in the cache.
if (_newfile==1) { 
_topchannellist.Put(_filename,"");
_savechannellist(_ba);
 };
_rnf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_rnf.Initialize(starter._externaldir,starter._unusedpath+_filename,anywheresoftware.b4a.keywords.Common.False);
if (_statsfileid==0) { 
// A newly opened RandomAccessFile has CurrentPosition 0, so the one serialized map is read from
// the start of the file.
_topstatsa.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rnf.ReadB4XObject(_rnf.CurrentPosition)));
 };
if (_statsfileid==1) { 
_topstatsb.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rnf.ReadB4XObject(_rnf.CurrentPosition)));
 };
_rnf.Close();
if (_statsfileid==0) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed((_ba.processBA != null ? _ba.processBA : _ba),main.getObject(),"ULVGroup5_setting");
 }else if(_statsfileid==1) { 
// These starter fields are set before the delayed call to main is scheduled, so they are already
// in place when main's sub runs.
starter._pendingurl = starter._ttslanguage._localize("text_top_music_channel");
starter._pendingvideokey = "";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2((_ba.processBA != null ? _ba.processBA : _ba),main.getObject(),"showSR_FAV_HIS_OFF_LI_FCH_FPL_CPL",11);
 };
 }else {
if (_statsfileid==1) { 
// A missing file is reported only for id 1; for id 0 it is ignored silently.
anywheresoftware.b4a.keywords.Common.CallSubNew((_ba.processBA != null ? _ba.processBA : _ba),main.getObject(),"msgNotFoundTopChannel");
 };
 };
return "";
}
/**
 * Overwrites the stored registry from position 0 with the whole current map. It does not catch
 * exceptions, so a write failure goes back to the caller.
 */
public static String  _savechannellist(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rnf = null;
_rnf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_rnf.Initialize(starter._externaldir,"topchannellist.db",anywheresoftware.b4a.keywords.Common.False);
_rnf.WriteB4XObject(_topchannellist.getObject(),0);
_rnf.Close();
return "";
}
}
