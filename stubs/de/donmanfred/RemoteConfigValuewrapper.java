// Stand-in for Firebase Remote Config (de.donmanfred RemoteConfigValuewrapper): a fetched value and its source.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RemoteConfigValuewrapper extends AbsObjectWrapper<FirebaseRemoteConfigwrapper.Value> {
	/** 0 static (no value), 1 default, 2 remote. */
	public int getSource2() {
		return getObject().source;
	}
}
