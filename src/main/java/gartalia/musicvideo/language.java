/*
 * Holds two static maps from string keys to string arrays: type 0 selects the first map and any
 * other value selects the second. Every lookup method applies that same choice, and
 * getLanguageCode pairs type 0 with the content language and other types with the app language.
 * Both maps are null until _process_globals runs, so calling any lookup before it throws
 * NullPointerException.
 */
package gartalia.musicvideo;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import belraRa.ObjectCoverter.ObjectConverter;

import us.shandian.giga.service.DownloadManagerService;

public class language {
private static language mostCurrent = new language();
//################ 컨텐츠 언어 관련 ###################
public static anywheresoftware.b4a.objects.collections.Map stringArraysFirst = null;
/**
 * Used for every language type other than 0, so 1 and -1 both land here.
 */
public static anywheresoftware.b4a.objects.collections.Map stringArraysSecond = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public DownloadManagerService _downloadmanagerservice = null;
public ObjectConverter _objectconverter = null;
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
public topchannel _topchannel = null;
public articledb _articledb = null;
public httputils2service _httputils2service = null;

public static Object  getObject(){
		// Always throws, so callers must use the static methods instead of an instance.
		throw new RuntimeException("Code module does not support this method.");}
public static boolean  hasKey(anywheresoftware.b4a.BA _ba,int _languagetype,String _key) throws Exception{
 if (_languagetype==0)
 {return stringArraysFirst.ContainsKey(_key);}
 else
 {return stringArraysSecond.ContainsKey(_key);}
}
public static anywheresoftware.b4a.objects.collections.Map  getMap(anywheresoftware.b4a.BA _ba,int _languagetype) throws Exception{
 if (_languagetype==0)
 {return  stringArraysFirst;}
 else
 {return stringArraysSecond;}
}
public static String[]  getStringArray(anywheresoftware.b4a.BA _ba,int _languagetype,String _key) throws Exception{
 // A stored value that is not a String[] throws ClassCastException here; use hasKey to tell a
 // missing key from a stored null.
 if (_languagetype==0)
 {return  (String[]) stringArraysFirst.Get(_key);}
 else
 {return  (String[])stringArraysSecond.Get(_key);}
}
public static String  getLanguageCode(anywheresoftware.b4a.BA _ba,int _languagetype) throws Exception{
 // Type 0 returns starter's content language; type 2, for example, returns the app language.
 if (_languagetype==0)
 {return  gartalia.musicvideo.starter._contentlanguage;}
 else
 {return  gartalia.musicvideo.starter._applanguage;}
}

// Creates both language maps as empty, initialized maps.
public static String _process_globals() throws Exception{
stringArraysFirst = new Map();
stringArraysFirst = Common.createMap(new Object[]{});
stringArraysSecond = new Map();
stringArraysSecond = Common.createMap(new Object[]{});
return "";
}
}
