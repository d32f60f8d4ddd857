package gartalia.musicvideo;

import static org.junit.Assert.*;

import anywheresoftware.b4a.objects.collections.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import shareserver.ShareServer;

@RunWith(RobolectricTestRunner.class)
public class TmpMcHttpTest {
	@Test
	public void recommend() throws Exception {
		StartApp.useStartBackend();
		Robolectric.buildActivity(main.class).setup();
		StartApp.settle(800);
		ShareServer s = new ShareServer(0);
		starter._option_shareurl = s.url();
		Map m = new Map(); m.Initialize();
		m.Put("kind", "#video");
		for (int i = 1; i < 21; i++) m.Put("f" + i, "v" + i);
		starter._socialshare._saverecommend(m);
		StartApp.settle(800);
		assertEquals(1, s.recommends.size());
		starter._socialshare._getrecommend("x");
		StartApp.settle(800);
		System.out.println("RECS " + starter._socialshare._recommendations.getSize() + " " + starter._socialshare._recommendations.getObject());
		assertEquals(1, starter._socialshare._recommendations.getSize());
	}
}
