package gartalia.musicvideo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class ScratchDataTest {
	@Test public void t() throws Exception {
		DataStart.up();
		anywheresoftware.b4a.sql.SQL db = articledb._database;
		System.out.println("SCR jm=" + db.ExecQuerySingleResult("PRAGMA journal_mode") + " pc=" + db.ExecQuerySingleResult("PRAGMA page_count")+ " ps=" + db.ExecQuerySingleResult("PRAGMA page_size"));
		DataStart.full(db, true);
		db.BeginTransaction();
		System.out.println("SCR max=" + db.ExecQuerySingleResult("PRAGMA max_page_count") + " pc=" + db.ExecQuerySingleResult("PRAGMA page_count"));
		db.EndTransaction();
		try { db.ExecNonQuery("INSERT INTO article VALUES('a','" + DataStart.big() + "','0',1)"); System.out.println("SCR inserted pc=" + db.ExecQuerySingleResult("PRAGMA page_count") + " max=" + db.ExecQuerySingleResult("PRAGMA max_page_count") + " rows=" + db.ExecQuerySingleResult("SELECT count(*) FROM article") + " len=" + db.ExecQuerySingleResult("SELECT sum(length(link)) FROM article")+ " fl=" + db.ExecQuerySingleResult("PRAGMA freelist_count")); } catch (Exception e) { System.out.println("SCR " + e); }
		db.BeginTransaction();
		try { db.ExecNonQuery("INSERT INTO article VALUES('a','" + DataStart.big() + "','0',1)"); System.out.println("SCR inserted2"); } catch (Exception e) { System.out.println("SCR2 " + e); }
		db.EndTransaction();
		System.out.println("SCR pc=" + db.ExecQuerySingleResult("PRAGMA page_count"));
	}
}
