/*
 * Fetches, caches and filters recommended videos, playlists and channels from a share server, and
 * builds share links for single items. An instance must go through _initialize before use: it
 * binds the BA, runs class_globals to create the shared _recommendations map and the kind
 * counters, then initializes the map. GetRecommend downloads only while that map is empty, parses
 * the reply into one map per item, and returns a new map holding only the items of the asked kind.
 * shareToSocial turns an item map into an id, title and image URL, checks the image through
 * isExistImage, posts them to the share URL and opens the system share chooser if the server
 * confirms. Each resumable sub is a state machine: resume runs until a WaitFor, stores the state
 * to continue from and returns, and the later call with the awaited result picks up there.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class share2social extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflective sub table is loaded by the first instance only and reused by every
     * later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second call keeps the existing BA but still reruns class_globals below, which replaces
        // the map and the counters.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "gartalia.musicvideo.share2social");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", gartalia.musicvideo.share2social.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            // Stores the sender and answers SubNotFound for every name, so no sub is dispatched
            // through this method.
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
       }
 
public anywheresoftware.b4a.keywords.Common __c = null;
// recommended items, keyed by id
public anywheresoftware.b4a.objects.collections.Map _recommendations = null;
// number of recommendations per kind: video, playlist, channel
public int[] _recommendcounts = null;
public b4a.example.dateutils _dateutils = null;
public us.shandian.giga.service.DownloadManagerService _downloadservice = null;
public belraRa.ObjectCoverter.ObjectConverter _helper = null;
public gartalia.musicvideo.main _mainactivity = null;
public gartalia.musicvideo.videoplayer _videoplayer = null;
public gartalia.musicvideo.playservice _playservice = null;
/**
 * _starter supplies the share URL, the app id, the theme option, the localizer and the foreground
 * colour used below; _crashlog receives logged exceptions.
 */
public gartalia.musicvideo.starter _starter = null;
public gartalia.musicvideo.localplay _localplay = null;
public gartalia.musicvideo.firebasemessaging _firebasemessaging = null;
public gartalia.musicvideo.favouritedb _favouritedb = null;
public gartalia.musicvideo.searchlogdb _searchlogdb = null;
public gartalia.musicvideo.crashlog _crashlog = null;
public gartalia.musicvideo.data _data = null;
public gartalia.musicvideo.language _language = null;
public gartalia.musicvideo.topchannel _topchannel = null;
public gartalia.musicvideo.articledb _articledb = null;
public gartalia.musicvideo.httputils2service _httputilsservice = null;
public String  _class_globals() throws Exception{
// The map wrapper is only created here; _initialize calls Initialize on it afterwards.
_recommendations = new anywheresoftware.b4a.objects.collections.Map();
_recommendcounts = new int[]{0,0,0};
return "";
}
/**
 * Emptying the cache makes the next GetRecommend download again, since it only downloads while the
 * map has no entries. Before _initialize the map is not initialized, and the call does nothing.
 */
public String  _resetrecommendations() throws Exception{
if (_recommendations.IsInitialized()) { 
_recommendations.Clear();
_recommendcounts = new int[]{0,0,0};
 };
return "";
}
/**
 * Empty: the resumable subs wait on the jobdone event with WaitFor and read the finished job from
 * the result instead.
 */
public void  _jobdone(gartalia.musicvideo.httpjob _j) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because class_globals is what creates the map that the next line initializes.
innerInitialize(_ba);
_recommendations.Initialize();
return "";
}
/**
 * Runs the check up to its first WaitFor and returns a wrapper that callers wait on with
 * "complete"; it later resolves to a Boolean.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _isexistimage(String _imgurl) throws Exception{
ResumableSub_isExistImage rsub = new ResumableSub_isExistImage(this,_imgurl);
rsub.resume(ba, null);
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// checks whether the image URL exists online and returns the result
public static class ResumableSub_isExistImage extends BA.ResumableSub {
public ResumableSub_isExistImage(gartalia.musicvideo.share2social parent,String _imgurl) {
this.parent = parent;
this._imgurl = _imgurl;
}
gartalia.musicvideo.share2social parent;
String _imgurl;
briveVel.OnlineCheck _onlinestatus = null;
boolean _status = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
_onlinestatus = new briveVel.OnlineCheck();
_onlinestatus.initialize(ba,"onlineStatus");
// The state is set to 1 only after the wait is registered, so the resumed call continues at case 1
// with the event's arguments in result.
_onlinestatus.isExistOnNet(_imgurl);
anywheresoftware.b4a.keywords.Common.WaitFor("onlinestatus_finished", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the boolean passed with onlinestatus_finished, and it is handed back unchanged as
// the sub's return value.
_status = (Boolean) result[0];
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_status);
return;
}
}
}
}
public void  _onlinestatus_finished(boolean _status) throws Exception{
}
/**
 * Resolves to a map of cached items whose "kind" equals _mode exactly, for example "#video", keyed
 * by item id.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getrecommend(String _mode) throws Exception{
ResumableSub_GetRecommend rsub = new ResumableSub_GetRecommend(this,_mode);
rsub.resume(ba, null);
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetRecommend extends BA.ResumableSub {
public ResumableSub_GetRecommend(gartalia.musicvideo.share2social parent,String _mode) {
this.parent = parent;
this._mode = _mode;
}
gartalia.musicvideo.share2social parent;
String _mode;
gartalia.musicvideo.httpjob _j = null;
String[] _splitrecommend = null;
int _i = 0;
String[] _splitdata = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _getm = null;
int step10;
int limit10;
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 40;
// Any exception thrown in states 3 to 37 jumps to state 39, which logs it and then goes on to the
// filtering in state 40, so callers still get a result built from whatever is cached.
this.catchState = 39;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 39;
if (true) break;

case 4:
//if
this.state = 37;
// only download when nothing is cached yet
if (parent._recommendations.getSize()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_j = new gartalia.musicvideo.httpjob();
_j._initialize(ba,"",parent);
// Sends the pairs cmd=1 and c0=app id to recommend.php under the share URL.
_j._send(parent._starter._option_shareurl+"/recommend.php",new String[]{"cmd","1","c0",parent._starter._option_appidforshare});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 49;
return;
case 49:
this.state = 7;
_j = (gartalia.musicvideo.httpjob) result[0];
;
if (true) break;

case 7:
//if
this.state = 36;
if (_j._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The counters are reset only when a download succeeds, so they describe that download alone.
parent._recommendcounts = new int[]{0,0,0};
// records are separated by [3Qs8P], their fields by [K7Y4u]
_splitrecommend = parent.__c.Regex.Split("\\[3Qs8P\\]",_j._getresponse());
if (true) break;

case 10:
//for
this.state = 35;
step10 = 1;
// step10 is fixed at 1, so state 50 runs the loop test with index 0 up to length-1 and state 51
// advances by one.
limit10 = _splitrecommend.length-1;
_i = 0 ;
this.state = 50;
if (true) break;

case 50:
this.state = 35;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 12;
if (true) break;

case 51:
this.state = 50;
_i = ((int)(0 + _i + step10)) ;
if (true) break;

case 12:
this.state = 13;
_splitdata = parent.__c.Regex.Split("\\[K7Y4u\\]",_splitrecommend[_i]);
if (true) break;

case 13:
//if
this.state = 34;
// Records with any other field count, such as an empty segment, are skipped without being counted
// or stored.
if (_splitdata.length==21) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//if
this.state = 21;
// The three kind checks are separate, so a record of any other kind is still stored at state 33
// but raises no counter.
if ((_splitdata[0]).equals("#video")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
parent._recommendcounts[0] = parent._recommendcounts[0]+1;
 if (true) break;

case 21:
this.state = 22;
;
if (true) break;

case 22:
//if
this.state = 27;
if ((_splitdata[0]).equals("#playlist")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
parent._recommendcounts[1] = parent._recommendcounts[1]+1;
 if (true) break;

case 27:
this.state = 28;
;
if (true) break;

case 28:
//if
this.state = 33;
if ((_splitdata[0]).equals("#channel")) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
parent._recommendcounts[2] = parent._recommendcounts[2]+1;
 if (true) break;

case 33:
this.state = 34;
;
// Keyed by field 1, so a repeated id overwrites the earlier entry after its counter has already
// risen: two "#video" records sharing one id give a count of 2 and one entry. Field 9 is not read;
// "definition" is stored as an empty string.
parent._recommendations.Put(_splitdata[1],parent.__c.createMap(new Object[]{"kind",_splitdata[0],"id",_splitdata[1],"title",_splitdata[2],"description",_splitdata[3],"publishedat",_splitdata[4],"imageurl",_splitdata[5],"channelid",_splitdata[6],"channeltitle",_splitdata[7],"duration",_splitdata[8],"definition","","dislikecount",_splitdata[10],"likecount",_splitdata[11],"viewcount",_splitdata[12],"videocount",_splitdata[13],"subscribercount",_splitdata[14],"commentcount",_splitdata[15],"islive",_splitdata[16],"isad",_splitdata[17],"ismix",_splitdata[18],"autogenerated",_splitdata[19],"updatedat",_splitdata[20]}).getObject());
 if (true) break;

case 34:
this.state = 51;
if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 37;
;
// State 36 is reached only on the download path, so the job is closed only when one was created in
// this call.
_j._close();
 if (true) break;

case 37:
this.state = 40;
if (true) break;

case 39:
this.state = 40;
this.catchState = 0;
// After logging, state 40 resets catchState to 0, so an exception during filtering is thrown on to
// the caller.
parent._crashlog._logException(parent.getActivityBA(),"share2social/getrecommend",parent.__c.LastException(parent.getActivityBA()));
 if (true) break;

case 40:
this.state = 41;
this.catchState = 0;
;
// A new map on each call; its values are the same item map objects held in _recommendations, not
// copies.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (true) break;

case 41:
//for
this.state = 48;
step27 = 1;
limit27 = parent._recommendations.getSize()-1;
_i = 0 ;
this.state = 52;
if (true) break;

case 52:
this.state = 48;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 43;
if (true) break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + step27)) ;
if (true) break;

case 43:
this.state = 44;
_getm = new anywheresoftware.b4a.objects.collections.Map();
_getm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(parent._recommendations.GetValueAt(_i)));
if (true) break;

case 44:
//if
this.state = 47;
if ((_getm.Get("kind")).equals(_mode)) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_m.Put(parent._recommendations.GetKeyAt(_i),parent._recommendations.GetValueAt(_i));
 if (true) break;

case 47:
this.state = 53;
;
 if (true) break;

case 48:
this.state = -1;
;
// Empty when nothing matches, including after a failed download with an empty cache.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_m);
return;
            }
        } 
       catch (Exception e) {
			if (this.catchState == 0) 
				throw e;
			else {
				state = this.catchState;
				ba.setLastException(e);
            }
        }
    }
}
}
public void  _complete(boolean _result) throws Exception{
}
/**
 * Starts the share and returns at its first wait; there is no wrapper for callers to wait on.
 */
public void  _sharetosocial(int _mode,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
ResumableSub_shareToSocial rsub = new ResumableSub_shareToSocial(this,_mode,_m);
rsub.resume(ba, null);
}
public static class ResumableSub_shareToSocial extends BA.ResumableSub {
public ResumableSub_shareToSocial(gartalia.musicvideo.share2social parent,int _mode,anywheresoftware.b4a.objects.collections.Map _m) {
this.parent = parent;
this._mode = _mode;
this._m = _m;
}
gartalia.musicvideo.share2social parent;
int _mode;
anywheresoftware.b4a.objects.collections.Map _m;
renlaNex.Dialogs _pgd = null;
String _newimage = "";
String _newid = "";
String _newtitle = "";
boolean _result = false;
gartalia.musicvideo.httpjob _j = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
{
return;}
case 0:
this.state = 1;
if (true) break;
case 1:
this.state = 54;
this.catchState = 53;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 53;
if (true) break;

case 4:
//if
this.state = 9;
// Only mode 1 brings the main activity to the front first; any other value skips it.
if (_mode==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.__c.StartActivity(ba,parent._mainactivity.getObject());
 if (true) break;

case 9:
this.state = 10;
;
_pgd = new renlaNex.Dialogs();
// The dialog stays up for the whole share and is hidden in state 51, or in state 53 after an
// error.
_pgd.showProgressDialog(ba,"",parent._helper._iif2string(parent.getActivityBA(),(parent._starter._option_apptheme).equals(BA.NumberToString(0)),"MyDialog_Light","MyDialog_Dark"),parent._starter._ttslanguage._localize("app_wait_a_moment"),16,parent._starter._c_foreground,parent.__c.DipToCurrent(240),parent.__c.DipToCurrent(100),parent.__c.False);
// Reset here so that an item whose kind matches no branch below is posted with empty id, title and
// image.
_newimage = "";
_newid = "";
_newtitle = "";
if (true) break;

case 10:
//if
this.state = 43;
// #video, #feed and #playlist go to state 12, #channel to state 36, and any other kind goes
// straight to the upload in state 43.
if ((_m.Get("kind")).equals("#video") || (_m.Get("kind")).equals("#feed") || (_m.Get("kind")).equals("#playlist")) { 
this.state = 12;
}else if((_m.Get("kind")).equals("#channel")) { 
this.state = 36;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 28;
if ((_m.Get("kind")).equals("#playlist")) { 
this.state = 15;
}else {
this.state = 27;
}if (true) break;

case 15:
this.state = 16;
_newimage = BA.ObjectToString(_m.Get("imageurl"));
if (true) break;

case 16:
//if
this.state = 21;
// Without ".jpg" in it, the playlist image URL is used as stored.
if (_newimage.contains(".jpg")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
// cut after ".jpg" and ask for the largest thumbnail
_newimage = _newimage.substring(0,_newimage.indexOf(".jpg")+4).replace("/mq","/maxres").replace("/hq","/maxres");
 if (true) break;

case 21:
this.state = 22;
;
// The letter between the app id and the item id marks the kind: "p" playlist, "a" mix, "v" video
// or feed, "c" channel.
_newid = parent._starter._option_appidforshare+"p"+BA.ObjectToString(_m.Get("id"));
_newtitle = "[PLAYLIST] "+BA.ObjectToString(_m.Get("title"))+parent._helper._iif2string(parent.getActivityBA(),((_m.Get("description")).equals(""))==false,(" | "+BA.ObjectToString(_m.Get("description"))),"")+parent._helper._iif2string(parent.getActivityBA(),((_m.Get("videocount")).equals("0"))==false,(" | "+BA.ObjectToString(_m.Get("videocount"))+" videos"),"");
if (true) break;

case 22:
//if
this.state = 25;
// When ismix is anything but "0", the id becomes "a"+id+"/"+ismix and the title drops the
// description.
if ((_m.Get("ismix")).equals("0")==false) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_newid = parent._starter._option_appidforshare+"a"+BA.ObjectToString(_m.Get("id"))+"/"+BA.ObjectToString(_m.Get("ismix"));
_newtitle = "[PLAYLIST] "+BA.ObjectToString(_m.Get("title"))+parent._helper._iif2string(parent.getActivityBA(),((_m.Get("videocount")).equals("0"))==false,(" | "+BA.ObjectToString(_m.Get("videocount"))+" videos"),"");
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
// Video and feed images are built from the item id rather than read from the stored imageurl.
_newimage = "https://i.ytimg.com/vi/"+BA.ObjectToString(_m.Get("id"))+"/maxresdefault.jpg";
_newid = parent._starter._option_appidforshare+"v"+BA.ObjectToString(_m.Get("id"));
_newtitle = BA.ObjectToString(_m.Get("title"))+parent._helper._iif2string(parent.getActivityBA(),((_m.Get("description")).equals(""))==false,(" | "+BA.ObjectToString(_m.Get("description"))),"");
 if (true) break;

case 28:
this.state = 29;
;
// Only a false result triggers the fallback below; the resolved Boolean arrives in result[0].
parent.__c.WaitFor("complete", ba, this, parent._isexistimage(_newimage));
this.state = 55;
return;
case 55:
this.state = 29;
_result = (Boolean) result[0];
;
if (true) break;

case 29:
//if
this.state = 34;
if (_result==parent.__c.False) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 34;
// fall back to the smaller thumbnail
_newimage = _newimage.replace("/maxres","/hq");
 if (true) break;

case 34:
this.state = 43;
;
 if (true) break;

case 36:
this.state = 37;
_newimage = BA.ObjectToString(_m.Get("imageurl"));
// Each "s" followed by digits and a dash becomes "s600-", so "x/s88-c/y" turns into "x/s600-c/y".
_newimage = parent.__c.Regex.Replace("s\\d+-",_newimage,"s600-");
parent.__c.WaitFor("complete", ba, this, parent._isexistimage(_newimage));
this.state = 56;
return;
case 56:
this.state = 37;
_result = (Boolean) result[0];
;
if (true) break;

case 37:
//if
this.state = 42;
if (_result==parent.__c.False) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 42;
// If the rewritten URL cannot be reached, the stored imageurl is used unchanged.
_newimage = BA.ObjectToString(_m.Get("imageurl"));
 if (true) break;

case 42:
this.state = 43;
;
_newid = parent._starter._option_appidforshare+"c"+BA.ObjectToString(_m.Get("id"));
_newtitle = "[CHANNEL] "+BA.ObjectToString(_m.Get("title"))+parent._helper._iif2string(parent.getActivityBA(),((_m.Get("subscribercount")).equals("0"))==false,(" | "+BA.ObjectToString(_m.Get("subscribercount"))+" subscribers"),"");
 if (true) break;

case 43:
this.state = 44;
;
_j = new gartalia.musicvideo.httpjob();
_j._initialize(ba,"",parent);
// The redirect points at the store page for this app's own package name.
_j._send(parent._starter._option_shareurl,new String[]{"vid",_newid,"title",_newtitle,"image",_newimage,"redirect","https://play.google.com/store/apps/details?id="+parent.__c.Application.getPackageName()});
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 57;
return;
case 57:
this.state = 44;
_j = (gartalia.musicvideo.httpjob) result[0];
;
if (true) break;

case 44:
//if
this.state = 51;
if (_j._success) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
//if
this.state = 50;
// the server echoes the id when the share page was created
if (_j._getresponse().contains(_newid)) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
// The shared text is the share URL followed by "/?id=" and the new id; the chooser title is
// localized.
_in.PutExtra(_in.EXTRA_TEXT,parent._starter._option_shareurl+"/?id="+_newid);
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
_in.WrapAsIntentChooser(parent._starter._ttslanguage._localize("moremenu_share"));
parent.__c.StartActivity(ba,_in.getObject());
 if (true) break;

case 50:
this.state = 51;
;
 if (true) break;

case 51:
this.state = 54;
;
// Normal exit from both branches: the job always exists here, since state 43 creates it before any
// path reaches 51.
_j._close();
_pgd.hideProgressDialog();
 if (true) break;

case 53:
this.state = 54;
this.catchState = 0;
// The error path logs and releases resources but does not rethrow; it then ends at state 54.
parent._crashlog._logException(parent.getActivityBA(),"share2social/sharetosocial",parent.__c.LastException(parent.getActivityBA()));
// Releases what the share holds, as state 51 does; an error before the job or the dialog exists
// leaves that one null.
if (_j != null) _j._close();
if (_pgd != null) _pgd.hideProgressDialog();
 if (true) break;

case 54:
this.state = -1;
this.catchState = 0;
;
if (true) break;
            }
        } 
       catch (Exception e) {
			// Only with catchState 0, outside the guarded states, does an exception leave resume.
			if (this.catchState == 0) 
				throw e;
			else {
				state = this.catchState;
				ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Values are read by position: entries 0 to 20 are sent as c1 to c21, so the map must hold at
 * least 21 entries in the order GetRecommend builds them. With fewer entries, GetValueAt throws
 * before anything is sent, and the error is logged.
 */
public String  _saverecommend(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
try { gartalia.musicvideo.httpjob _j = new gartalia.musicvideo.httpjob();
_j._initialize(ba,"",this);
_j._send(_starter._option_shareurl+"/recommend.php",new String[]{"cmd","0","c0",_starter._option_appidforshare,"c1",BA.ObjectToString(_m.GetValueAt(0)),"c2",BA.ObjectToString(_m.GetValueAt(1)),"c3",BA.ObjectToString(_m.GetValueAt(2)),"c4",BA.ObjectToString(_m.GetValueAt(3)),"c5",BA.ObjectToString(_m.GetValueAt(4)),"c6",BA.ObjectToString(_m.GetValueAt(5)),"c7",BA.ObjectToString(_m.GetValueAt(6)),"c8",BA.ObjectToString(_m.GetValueAt(7)),"c9",BA.ObjectToString(_m.GetValueAt(8)),"c10",BA.ObjectToString(_m.GetValueAt(9)),"c11",BA.ObjectToString(_m.GetValueAt(10)),"c12",BA.ObjectToString(_m.GetValueAt(11)),"c13",BA.ObjectToString(_m.GetValueAt(12)),"c14",BA.ObjectToString(_m.GetValueAt(13)),"c15",BA.ObjectToString(_m.GetValueAt(14)),"c16",BA.ObjectToString(_m.GetValueAt(15)),"c17",BA.ObjectToString(_m.GetValueAt(16)),"c18",BA.ObjectToString(_m.GetValueAt(17)),"c19",BA.ObjectToString(_m.GetValueAt(18)),"c20",BA.ObjectToString(_m.GetValueAt(19)),"c21",BA.ObjectToString(_m.GetValueAt(20))});
// The toast follows _send directly; no jobdone event is awaited here, and the server's reply is
// not checked.
__c.ToastMessageShow(BA.ObjectToCharSequence(_starter._ttslanguage._localize("moremenu_recommend_finished")),__c.False);
 } 
       catch (Exception e) {
			// Recorded first so that LastException returns this exception for the log entry.
			ba.setLastException(e);
_crashlog._logException(getActivityBA(),"share2social/saverecommend",__c.LastException(getActivityBA()));
 };
return "";
}
}
