/*
 * Exercises how articledb saves, looks up and hands out article links. download writes a link file
 * into starter._externaldir and sets starter._sharetext to its name. _saveartilelinkstodb then
 * loads that file and removes it, and _isalreadyinarticledb reports whether rows exist for the
 * current name. Setup starts the app and empties the table, and teardown resets _sharetext. The
 * failure cases fill the disk or abort inserts with a trigger, then check what was committed to
 * the database file.
 */
package gartalia.musicvideo;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** articledb as remoteconfig uses it: the article list downloaded to a file named after starter._sharetext. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDbTest {
	BA ba;

	@Before
	public void start() {
		ba = StartApp.up();
		// The database is shared across the process, so rows left by another test are removed
		// first.
		articledb._database.ExecNonQuery("DELETE FROM article");
	}

	@After
	public void end() {
		// _sharetext is static app state, and resetting it keeps the name from reaching the next
		// test.
		starter._sharetext = "";
	}

	/** The list as remoteconfig's download leaves it in the external folder. */
	static void download(String name, String... links) throws Exception {
		starter._sharetext = name;
		// Writes one link per line.
		Files.write(new File(starter._externaldir, name).toPath(), List.of(links));
	}

	@Test
	public void savedLinksAreHandedOutOnceEachAtRandom() throws Exception {
		starter._sharetext = "articles1.txt";
		// Nothing has been saved yet under this name.
		assertFalse(articledb._isalreadyinarticledb(ba));
		download("articles1.txt", "https://a.example/1", "https://a.example/2");
		assertTrue(articledb._saveartilelinkstodb(ba));
		assertFalse(new File(starter._externaldir, "articles1.txt").exists());
		assertTrue(articledb._isalreadyinarticledb(ba));
		Set<String> links = new HashSet<>();
		links.add(articledb._getrandomarticlelink(ba));
		links.add(articledb._getrandomarticlelink(ba));
		assertEquals(Set.of("https://a.example/1", "https://a.example/2"), links);
		// Once every saved link has been handed out, an empty string comes back.
		assertEquals("", articledb._getrandomarticlelink(ba));

		// a new list replaces the rows of the old one
		download("articles2.txt", "https://b.example/1");
		assertTrue(articledb._saveartilelinkstodb(ba));
		// count(*) comes back as text, so the expected value is the string 1.
		assertEquals("1", articledb._database.ExecQuerySingleResult("SELECT count(*) FROM article"));
		assertEquals("https://b.example/1", articledb._getrandomarticlelink(ba));
		// no file: the rows of the current name stay
		assertTrue(articledb._saveartilelinkstodb(ba));
		assertTrue(articledb._isalreadyinarticledb(ba));
	}

	@Test
	public void aFullDiskEmptiesTheTable() throws Exception {
		download("articles1.txt", "https://a.example/1");
		articledb._saveartilelinkstodb(ba);
		download("articles2.txt", "https://b.example/1");
		StartApp.full(articledb._database, "article", true);
		try {
			assertFalse(articledb._saveartilelinkstodb(ba));
		} finally {
			// Switched back off in finally so that later saves are not affected.
			StartApp.full(articledb._database, "article", false);
		}
		assertEquals("Not enough storage space. Please free some space and try again.", ShadowToast.getTextOfLatestToast());
		assertEquals("0", StartApp.onDisk("article.db", "SELECT count(*) FROM article")); // the wipe was committed
		// The report list is passed as the failure message so it shows what was logged.
		assertTrue(StartApp.crashReports().toString(), StartApp.crashReports().get(0).startsWith("[articledb/savearticlelinkstodb/2]-"));
	}

	@Test
	public void anyOtherFailedSaveEndsItsTransactionSoTheNextSaveIsKept() throws Exception {
		download("articles1.txt", "https://a.example/1");
		// The trigger aborts every insert with a disk I/O message, which is a failure other than a
		// full disk.
		articledb._database.ExecNonQuery("CREATE TRIGGER io_article BEFORE INSERT ON article BEGIN SELECT RAISE(ABORT, 'disk I/O error'); END");
		try {
			assertFalse(articledb._saveartilelinkstodb(ba));
		} finally {
			// Dropped in finally so that the next save can insert rows.
			articledb._database.ExecNonQuery("DROP TRIGGER io_article");
		}
		download("articles2.txt", "https://b.example/1");
		assertTrue(articledb._saveartilelinkstodb(ba));
		assertEquals("https://b.example/1", StartApp.onDisk("article.db", "SELECT link FROM article")); // the second list was committed
	}
}
