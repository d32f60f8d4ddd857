/*
 * Reads countries, languages and item types through data and checks the order of their keys and
 * their values. It then checks favourite flags and caching. Setup clears every favourite flag in
 * the shared database and empties each cache that is already initialized, so each test starts from
 * rows with no flags and fresh reads. A country or language value is an array of the English name,
 * the native name and the favourite flag.
 */
package gartalia.musicvideo;

import static java.util.Arrays.asList;
import static gartalia.musicvideo.StartApp.keys;
import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** data on the data.db the app copies from its assets: countries, languages, item types, favourite flags. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
	BA ba;

	@Before
	public void start() {
		ba = StartApp.up();
		data.database.ExecNonQuery("UPDATE country SET isfavourite = '0'");
		data.database.ExecNonQuery("UPDATE language SET isfavourite = '0'");
		for (Map cache : new Map[] {data.countryCache, data.languageCache})
			if (cache.IsInitialized())
				cache.Clear();
	}

	@Test
	public void countriesLanguagesAndItemTypes() throws Exception {
		Map countries = data.getCountries(ba);
		// With no favourites set, this is the order getCountries returns.
		assertEquals(asList("DE", "JP", "KR", "TH", "GB", "US"), keys(countries));
		assertArrayEquals(new String[] {"Thailand", "ประเทศไทย", "0"}, (String[]) countries.Get("TH"));
		Map languages = data.getLanguages(ba);
		assertEquals(asList("en", "de", "ja", "ko", "es", "th"), keys(languages));
		assertArrayEquals(new String[] {"Japanese", "日本語", "0"}, (String[]) languages.Get("ja"));

		Map types = data.getItemTypes(ba);
		assertEquals(asList("search", "playlist", "channel"), keys(types));
		Map search = new Map(), channel = new Map();
		// Item-type values are raw MyMap objects, wrapped in a Map so they can be read.
		search.setObject((Map.MyMap) types.Get("search"));
		channel.setObject((Map.MyMap) types.Get("channel"));
		// The search type has an empty key between kind and title.
		assertEquals(asList("kind", "", "title"), keys(search));
		assertEquals("Search", search.Get("title"));
		assertEquals(21, channel.getSize()); // a placeholder list item
		// Four of the channel item's fields: kind, title, duration and video count.
		assertEquals(asList("#channel", "Channel", "00:00", "0"), asList(channel.Get("kind"), channel.Get("title"), channel.Get("duration"), channel.Get("videocount")));
	}

	@Test
	public void favouriteFlagsComeFirstAndClearTheCaches() throws Exception {
		data.getCountries(ba);
		// Sets the flag on US directly in SQL, bypassing data, so the cached copy becomes stale.
		data.database.ExecNonQuery("UPDATE country SET isfavourite = '1' WHERE countrycode = 'US'");
		assertEquals("0", ((String[]) data.getCountries(ba).Get("US"))[2]); // read from the cache
		// setting a flag through data clears its cache
		assertTrue(data.setCountryFavourite(ba, "1", "TH"));
		Map countries = data.getCountries(ba);
		// Favourites come first: TH, just flagged, then US, flagged directly in SQL, then DE at
		// the head of the rest. This shows the cache was rebuilt.
		assertEquals(asList("TH", "US", "DE"), keys(countries).subList(0, 3));
		assertEquals("1", ((String[]) countries.Get("TH"))[2]);

		data.getLanguages(ba);
		assertTrue(data.setLanguageFavourite(ba, "1", "th"));
		Map languages = data.getLanguages(ba);
		// The flagged language moves to key index 0.
		assertEquals("th", languages.GetKeyAt(0));
		assertEquals("1", ((String[]) languages.Get("th"))[2]);
	}
}
