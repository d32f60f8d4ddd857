/*
 * Loads localized strings from an SQLite table data(lang, key, value) into a map and uses them to
 * translate keys, views, lists and templated messages. Initialization opens the database, takes
 * the language from the default Locale, falls back to en when no row matches, and then fills the
 * map. forcelocale refills the map for another language. Every lookup lowercases the key and
 * returns the key unchanged when it is missing.
 */
package symeNix.symeNix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ttslocalizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA and the reflected sub table are built once, and because htSubs is static, later
     * instances reuse the first table. class_globals runs through reflection in shell mode and as
     * a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "symeNix.symeNix.ttslocalizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ttslocalizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * SQLite cannot open a file packed in the APK's assets, so it is copied first, overwriting
 * strings.db on each call. In any other folder the database must already be named strings.db,
 * since that is the name opened.
 */
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// a database in the assets is copied to the internal folder first
if ((_dir).equals(__c.File.getDirAssets())) { 
__c.File.Copy(_dir,_filename,__c.File.getDirInternal(),"strings.db");
_dir = __c.File.getDirInternal();
 };
_sql.Initialize(_dir,"strings.db",__c.False);
_strings.Initialize();
_locale = _findlocale();
// The count comes back as text, so it is compared with the string form of 0.
if ((_sql.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale})).equals(BA.NumberToString(0))) {
__c.LogImpl("","Locale not found: "+__c.SmartStringFormatter("",_locale)+". Switching to 'en'.",0);
_locale = "en";
 };
__c.LogImpl("","Device locale: "+__c.SmartStringFormatter("",_locale),0);
_loadstrings();
return "";
}
public String  _findlocale() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _localeclass = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_localeclass = _jo.InitializeStatic("java.util.Locale");
_jo.setObject(_localeclass.RunMethod("getDefault",(Object[])(__c.Null)));
return BA.ObjectToString(_jo.RunMethod("getLanguage",(Object[])(__c.Null)));
}
public String  _forcelocale(String _btag) throws Exception{
_locale = _btag;
_loadstrings();
return "";
}
public String  _getlanguage() throws Exception{
return _locale;
}
/**
 * Later rows with the same key overwrite earlier ones in the map.
 */
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_strings.Clear();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs.setObject(_sql.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale}));
while (_rs.NextRow()) {
_strings.Put(_rs.GetString2(0),_rs.GetString2(1));
 }
;
_rs.Close();
__c.LogImpl("","Found "+__c.SmartStringFormatter("",_strings.getSize())+" strings.",0);
return "";
}
public String  _localize(String _key) throws Exception{
// Keys in the table must be lowercase. "Hello" is looked up as "hello", and if that is absent,
// "Hello" itself comes back.
return BA.ObjectToString(_strings.GetDefault(_key.toLowerCase(),_key));
}
public String  _localizelayout(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.BA.IterableList views;
int index;
int viewCount;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
views = _panel.GetAllViewsRecursive();
index = 0;
viewCount = views.getSize();
for (;index < viewCount;index++){
_view.setObject((android.view.View)(views.Get(index)));
// EditText and Button extend TextView, so their text is replaced here too. EditText additionally
// gets its hint localized below.
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_view.getObject()));
_lbl.setText(BA.ObjectToCharSequence(_localize(_lbl.getText())));
 };
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_et.setObject((android.widget.EditText)(_view.getObject()));
_et.setHint(_localize(_et.getHint()));
 };
 }
;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _localizelist(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
// An empty list gives a limit of -1, so the loop is skipped and an empty list is returned.
final int limit = (int) (_list.getSize()-1);
for (_i = 0 ; _i <= limit; _i++) {
_lst.Add(_localize(BA.ObjectToString(_list.Get(_i))));
 }
};
return _lst;
}
public String  _localizeparams(String _key,anywheresoftware.b4a.objects.collections.List _pars) throws Exception{
String _res = "";
int _i = 0;
_res = _localize(_key);
// replaces the placeholders {1}, {2}, ... with the given parameters
{
final int limit = (int) (_pars.getSize()-1);
for (_i = 0 ; _i <= limit; _i++) {
// Placeholders are 1-based and replaced in order: "{1} of {2}" with 3 and 10 gives "3 of 10". A
// value that itself contains a later placeholder is replaced as well.
_res = _res.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_pars.Get(_i)));
 }
};
return _res;
}
public String  _class_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public anywheresoftware.b4a.sql.SQL _sql = null;
public String _locale = "";
public anywheresoftware.b4a.objects.collections.Map _strings = null;
/**
 * No sub is dispatched by name; the sender is recorded and SubNotFound is always returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
