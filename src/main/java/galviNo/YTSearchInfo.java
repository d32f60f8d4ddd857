/*
 * Fetches web pages over HTTPS on background tasks, inspects parsed jsoup documents with small
 * selector helpers, and keeps results and paging state for B4A callers. Each public request method
 * hands a task object built around this instance to BA.submitRunnable and returns at once.
 * Failures inside the helpers are not thrown but raised as B4A events whose names start with
 * eventPrefix, so initialize must run before any request. Result entries live in mapVideos, are
 * filtered by GetOnlyVideos and hasAnyVideos, and are cleared with the paging fields by
 * resetSearchList. Header names, selectors, filter values and event suffixes all come from
 * decodeString, which reads a table the static initializer builds when the class loads.
 */
package galviNo;

import android.text.format.DateUtils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.net.ssl.HttpsURLConnection;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * ShortName is the type name B4A code sees for this class, and Version is the version the B4A
 * library reports.
 */
@BA.ShortName("ttsYTSearchInfo")
@BA.Version(1.8f)
public class YTSearchInfo {

	public static int flowFlag;

	/**
	 * Keyed map whose values are read back as Map.MyMap entries with a string field; GetOnlyVideos
	 * and hasAnyVideos scan it by index, and resetSearchList empties it.
	 */
	public Map mapVideos = new Map(); // Contains all the videos
	/**
	 * Initialized by initialize and emptied by resetSearchList together with mapVideos.
	 */
	public Map mapDetails = new Map();
	
	/**
	 * Set back to 0 by resetSearchList at the same time the maps are cleared.
	 */
	public int lastLoadingIndex = 0;
    
	/**
	 * Together with nextPageId this decides paging: an empty link or an id of 0 makes hasNextPage
	 * false and isLastPage true.
	 */
	public String nextPageLink = "";
	public int nextPageId = 1;
	/**
	 * Default header value, sent by fetchPage only when no cipherVer argument is given; instance
	 * initializers like this run after the static table exists, so decodeString can be used here.
	 */
	private String userAgent = decodeString(-8796, -29695);
    private String baseUrl = decodeString(-8788, 18056);
    /**
     * While null, fetchPage adds no header from it.
     */
    private String cookie = null;
    /**
     * Both timeouts are in milliseconds (10 s to connect, 30 s to read); fetchPage skips setting a
     * timeout whose value is 0.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 30000;

	/**
	 * Lower-cased event name; fetchPage and the selector helpers append a suffix to it to form the
	 * name of the B4A event they raise.
	 */
	private String eventPrefix;
	/**
	 * B4A context used to raise events from the worker threads the tasks run on; it stays null
	 * until initialize is called.
	 */
	private anywheresoftware.b4a.BA baContext;
	/**
	 * Filled once by the static initializer; decodeString reads it by index and never writes to
	 * it.
	 */
	private static final String[] encodedStrings;
	/**
	 * Cache with one slot per table entry; a null slot means that entry has not yet been decoded.
	 */
	private static final String[] decodedStrings = new String[99];

	// Unpacks the masked string table; it must run before any decodeString call below
	static {
		// Each chunk cut from the packed text becomes one table entry, so count ends as the number
		// of chunks read across both packed parts.
		String[] table = new String[99];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		int chunkLength = 16;
		int chunkStart = 0;
		boolean lastPart = false;
		while (true) {
			char[] chars = packed.substring(chunkStart, chunkStart + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				// The mask cycles by position modulo 7, so positions 0 and 7 both use 26 and
				// position 9 uses 64, whatever the chunk length.
				switch (index % 7) {
					case 0: mask = 26; break;
					case 1: mask = 60; break;
					case 2: mask = 64; break;
					case 3: mask = 34; break;
					case 4: mask = 118; break;
					case 5: mask = 28; break;
					default: mask = 6; break;
				}
				chars[index] = (char) (mask ^ chars[index]);
				index++;
			} while (index < chars.length);
			// Interning lets the same entry be compared by reference later; count moves on by
			// exactly one per chunk.
			table[count++] = new String(chars).intern();
			int chunkEnd = chunkStart + chunkLength;
			if (chunkEnd < packedLength) {
				// each further chunk is prefixed by its length
				chunkLength = packed.charAt(chunkEnd);
				chunkStart = chunkEnd + 1;
			} else if (!lastPart) {
				lastPart = true;
				packed = "";
				packedLength = "".length();
				chunkLength = 26;
				chunkStart = 0;
			} else {
				break;
			}
		}
		// Assigned only after every chunk is unpacked, so no other member can see a half-filled
		// table.
		encodedStrings = table;
	}

	public static String chSubs = "";


    /**
     * Twelve lookup arrays of four values each, chosen by number in getSearchFilter; they are
     * declared out of numeric order, but only the number in their name matters. Java runs static
     * initializers in textual order, so these must stay below the static block or decodeString
     * would read a null table.
     */
    private static String[] filterValues0 = new String[] {decodeString(-8802, 9352),decodeString(-8785, 22533),decodeString(-8819, -13019),decodeString(-8744, -7456)};
    private static String[] filterValues3 = new String[] {decodeString(-8777, -29643),decodeString(-8775, 9943),decodeString(-8748, -14492),decodeString(-8750, -24411)};
    private static String[] filterValues1 = new String[] {decodeString(-8793, 18992),decodeString(-8809, -19286),decodeString(-8805, -13559),decodeString(-8811, 29857)};
    private static String[] filterValues2 = new String[] {decodeString(-8758, 15947),decodeString(-8830, 9974),decodeString(-8797, -27858),decodeString(-8754, 540)};
    private static String[] filterValues10 = new String[] {decodeString(-8741, 9951),decodeString(-8751, -30726),decodeString(-8799, -3889),decodeString(-8817, -17145)};
    private static String[] filterValues11 = new String[] {decodeString(-8791, -19247),decodeString(-8756, 4331),decodeString(-8824, 15444),decodeString(-8816, 16122)};
    private static String[] filterValues4 = new String[] {decodeString(-8825, 6135),decodeString(-8779, -12299),decodeString(-8786, -7310),decodeString(-8761, 11168)};
    private static String[] filterValues5 = new String[] {decodeString(-8760, 24545),decodeString(-8781, -16521),decodeString(-8828, 4840),decodeString(-8801, -24500)};
    private static String[] filterValues6 = new String[] {decodeString(-8831, 24287),decodeString(-8772, 12587),decodeString(-8790, -14075),decodeString(-8784, 12526)};
    private static String[] filterValues7 = new String[] {decodeString(-8827, -20567),decodeString(-8749, -10677),decodeString(-8813, -21353),decodeString(-8806, 2063)};
    private static String[] filterValues8 = new String[] {decodeString(-8745, -22688),decodeString(-8820, 7403),decodeString(-8800, -26016),decodeString(-8767, -7762)};
    private static String[] filterValues9 = new String[] {decodeString(-8814, 8599),decodeString(-8780, -20353),decodeString(-8769, -32027),decodeString(-8810, -25789)};
   
    /**
     * Turns a timestamp string into a phrase relative to now: it strips one substring, splits the
     * rest with a regex, joins the first two pieces with a space, parses that with a fixed pattern
     * and passes the epoch millis to DateUtils.getRelativeTimeSpanString.
     */
    private CharSequence formatRelativeTime(String dateStr) {
        try {
            String dateTime = "";
            if (dateStr.contains("") || dateStr.contains("")) {
            	dateStr = dateStr.replace(decodeString(-8808, 23266), "");
            	// Only ParseException is caught below, so a split that yields fewer than two
            	// pieces throws ArrayIndexOutOfBoundsException out of this method.
            	String[] parts = Regex.Split("", dateStr);
            	dateTime = parts[0] + " " + parts[1];
            }

            SimpleDateFormat sdf = new SimpleDateFormat(decodeString(-8794, 8115));
            java.util.Date past = sdf.parse(dateTime);
            return DateUtils.getRelativeTimeSpanString(past.getTime());
        } catch (ParseException e) {
            // The fallback is dateStr after the replace above has been applied, not the caller's
            // exact input.
            return dateStr;
        }
    }
   
    // Search result order
    static public int searchorder_relevance = 0,searchorder_date = 1,searchorder_viewcount = 2,searchorder_rating = 3;
    /**
     * Plain int codes, numbered from 0 like searchorder_relevance through searchorder_rating
     * above.
     */
    static public int channel_item_video = 0,channel_item_playlist = 1,channel_item_channel = 2;
   
    // Order of video result in channel
    static public String channelvideo_order_popular= "",channelvideo_order_oldestdate = decodeString(-8782, 14948),channelvideo_order_latestdate = decodeString(-8776, -24880);
    static public String channelplaylist_order_newupload = decodeString(-8826, -16247),channelplaylist_order_oldestdate = decodeString(-8773, -27682),channelplaylist_order_latestdate = decodeString(-8747, -11961);
   
    /**
     * Public string constants for B4A code; they are static and come after the static table, so
     * they are filled when the class loads.
     */
    static public String bestchannel_music = decodeString(-8815, -8197), bestchannel_sports = decodeString(-8822, -26401), bestchannel_gaming = decodeString(-8812, 29561), bestchannel_news = decodeString(-8804, -18061), bestchannel_live = decodeString(-8774, 5527), bestchannel_360video = decodeString(-8740, -29074);
    static public String trending_main = "", trending_music = decodeString(-8763, 21974), trending_gaming =decodeString(-8807, -22971) , trending_news = decodeString(-8753, -4233) ,trending_movies = decodeString(-8737, 4484); 

    /**
     * Performs one request and returns the whole body as a single string, or an empty string after
     * raising the error event. When cipherVer is non-null it is sent as one request header and
     * userAgent is not sent; otherwise userAgent is sent under a different header.
     */
    private String fetchPage(String targetUrl, String cipherVer) {
        HttpsURLConnection giganticBlobOfData = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(targetUrl);
            // The cast means only HTTPS connections are accepted; a plain http URL fails with
            // ClassCastException, which the last catch turns into an error event.
            giganticBlobOfData = (HttpsURLConnection) url.openConnection();
            giganticBlobOfData.setRequestMethod(decodeString(-8757, 16699));
            if (cipherVer != null) giganticBlobOfData.setRequestProperty(decodeString(-8789, 10228), cipherVer);
            else if (userAgent != null) giganticBlobOfData.setRequestProperty(decodeString(-8739, 24802), userAgent);
            if (cookie != null) giganticBlobOfData.setRequestProperty(decodeString(-8766, -17605), cookie);
            if (connectTimeout != 0) giganticBlobOfData.setConnectTimeout(connectTimeout);
            if (readTimeout != 0) giganticBlobOfData.setReadTimeout(readTimeout);
            giganticBlobOfData.connect();
            // The stream is read with the platform's default charset.
            reader = new BufferedReader(new InputStreamReader(giganticBlobOfData.getInputStream()));
            StringBuilder response = new StringBuilder();
            String variableOldSchool;
            // readLine drops line terminators, so lines are joined with nothing between them: a
            // body "a\nb" comes back as "ab".
            while ((variableOldSchool = reader.readLine()) != null) {
                response.append(variableOldSchool);
            }
            return response.toString();
            } catch (UnknownHostException e) {
	            // UnknownHostException must stay before IOException because it is a subclass;
	            // swapping the two catches makes the later one unreachable and the class no longer
	            // compiles.
	            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8738, -14816)});
	            return "";
            } catch (IOException e) {
	            // Each error path raises the same event name, built as eventPrefix plus one
	            // suffix, with one argument: a message prefix followed by e.toString(); the caller
	            // then gets an empty string.
	            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8798, -7979) + e.toString()});
	            return "";
            } catch (Exception e) {
	            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8792, 12522) + e.toString()});
	            return "";
            } finally {
	            // Errors while closing the reader are ignored so they cannot replace the value
	            // already being returned.
	            try { if (reader != null) reader.close(); } catch (Exception ignored) {}
                try { 
                    if (giganticBlobOfData != null) giganticBlobOfData.disconnect(); 
                } catch (Exception e) { 
                    // An exception from disconnect propagates out of fetchPage and replaces
                    // whatever result the try or catch blocks were returning.
                    throw e; 
                }
            }
    }
    /**
     * Runs one fixed selector on the document; any exception from the query is reported through
     * the error event instead of being thrown.
     */
    private String selectText(Document mDelymitedClassNamesOf_KeywordString) {
        String tempString = "";
        try {
            if (!mDelymitedClassNamesOf_KeywordString.select(decodeString(-8770, -30755)).isEmpty()) {
                tempString = "";
            }

        } catch (Exception e) {
            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8742, 5824) + e.toString()});

        }
        return tempString;
    }
    /**
     * Reads either text or an attribute from the elements matching dataWanted: an empty
     * classElement means text, otherwise classElement names the attribute. isFirst limits the read
     * to the first match; otherwise jsoup joins the text of all matches with spaces, or takes the
     * attribute from the first match that has it. With no match and isFirst true, first() returns
     * null, the call throws NullPointerException, and ifscreen is returned instead.
     */
    private String selectText(Document mDelymitedClassNamesOf_KeywordString, String dataWanted, String classElement, String ifscreen, boolean isFirst) {
        String tempString = "";
        try {
            if (classElement.isEmpty()) {
                if (isFirst) {
                    tempString = mDelymitedClassNamesOf_KeywordString.select(dataWanted).first().text();
                } else {
                    tempString = mDelymitedClassNamesOf_KeywordString.select(dataWanted).text();
                }
            }
            if (!classElement.isEmpty()) {
                if (isFirst) {
                    tempString = mDelymitedClassNamesOf_KeywordString.select(dataWanted).first().attr(classElement);
                } else {
                    tempString = mDelymitedClassNamesOf_KeywordString.select(dataWanted).attr(classElement);
                }
            }
        } catch (Exception e) {
            tempString = ifscreen;
        }
        return tempString;
    }  
    /**
     * Same shape as the fixed-selector selectText, but its error event uses a different suffix
     * from the other helpers.
     */
    private String getMissingNotice(Element mDelymitedClassNamesOf_KeywordString) {
        String tempString = "";
        try {
            if (!mDelymitedClassNamesOf_KeywordString.select(decodeString(-8746, -23039)).isEmpty()) {
                tempString = "";
            }
        } catch (Exception e) {
            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8759, 994)), false, new Object[] {decodeString(-8832, 8068) + e.toString()});
        }
        return tempString;
    }

    /**
     * True when either of two selectors finds at least one element; on an exception it raises the
     * error event and returns false.
     */
    private boolean isVideoItem(Element mDelymitedClassNamesOf_KeywordString) {
        boolean temp = false;
        try {
            if (!mDelymitedClassNamesOf_KeywordString.select(decodeString(-8743, -17818)).isEmpty() || !mDelymitedClassNamesOf_KeywordString.select(decodeString(-8723, -26940)).isEmpty()) {
                temp = true;
            }
        } catch (Exception e) {
            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8778, 8253) + e.toString()});
        }
        return temp;
    }

    /**
     * True when either of two selectors matches or hasEmptyText holds; the || order means
     * hasEmptyText runs only when both selectors find nothing.
     */
    private boolean isChannelItem(Element mDelymitedClassNamesOf_KeywordString) {
        boolean temp = false;
        try {
            if (!mDelymitedClassNamesOf_KeywordString.select(decodeString(-8803, 5856)).isEmpty() || !mDelymitedClassNamesOf_KeywordString.select(decodeString(-8722, -6699)).isEmpty() || hasEmptyText(mDelymitedClassNamesOf_KeywordString)) {
                temp = true;
            }
        } catch (Exception e) {
            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8771, -18929) + e.toString()});
        }
        return temp;
    }
    
    /**
     * True only when the selector finds a first element and that element has no text; no match at
     * all gives false.
     */
    private boolean hasEmptyText(Element mDelymitedClassNamesOf_KeywordString) {
        boolean temp = false;
        try {
            Element thumblay = mDelymitedClassNamesOf_KeywordString.select(decodeString(-8768, 17868)).first();
            if (thumblay != null && !thumblay.hasText()) {
                temp = true;
            }
        } catch (Exception e) {
            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8795, -14476) + e.toString()});
        }
        return temp;
    }

    /**
     * Checks for matches with one selector, then reads one attribute through a second selector;
     * jsoup's Elements.attr returns the value from the first element that has it, or an empty
     * string.
     */
    private String getAttrText(Element mDelymitedClassNamesOf_KeywordString) {
        String tempString = "";
        try {
            if (!mDelymitedClassNamesOf_KeywordString.select(decodeString(-8765, 24239)).isEmpty()) {
                tempString = mDelymitedClassNamesOf_KeywordString.select(decodeString(-8783, -23037)).attr(decodeString(-8818, -12132));
            }
        } catch (Exception e) {
            baContext.raiseEventFromDifferentThread(YTSearchInfo.this, null, 0,(eventPrefix + decodeString(-8721, 3372)), false, new Object[] {decodeString(-8742, 5824) + e.toString()});
        }
        return tempString;
    }
   
  /**
   * Every request method below works the same way: it builds a task around this instance and its
   * arguments and queues it with BA.submitRunnable with this as container and task id 0. It
   * returns at once and gives the caller nothing back.
   */
  public void SearchResult(final String key, final String filterString, final String cipherData) {
		BA.submitRunnable(new SearchPageTask(YTSearchInfo.this,cipherData,key,filterString), YTSearchInfo.this, 0);
  }
   
  public void FirstPageResult(final String key) {
		BA.submitRunnable(new SearchWorker(YTSearchInfo.this,key), YTSearchInfo.this, 0);
  }
   
  public void ChannelResult(final String key, final String yesCode, final int channelType, final String extracoordinalTemp) {
		BA.submitRunnable(new SearchPageLoader(YTSearchInfo.this,key,extracoordinalTemp, channelType, yesCode), YTSearchInfo.this, 0);
  }
  public void PlayListVideo(final String key, final String playlistIDTemp) {
		BA.submitRunnable(new PlayListTask(YTSearchInfo.this,playlistIDTemp,key), YTSearchInfo.this, 0);
  }
  public void MixedPlayListVideo(final String key, final String videoIDTemp, final String videoPlaylistID) {
		BA.submitRunnable(new MixedPlayListTask(YTSearchInfo.this,videoPlaylistID,videoIDTemp,key), YTSearchInfo.this, 0);
  }
  public void VideoInfo(final String key, final String videoIDTemp) {
		BA.submitRunnable(new VideoInfoTask(YTSearchInfo.this,videoIDTemp,key), YTSearchInfo.this, 0);
  }
  public void VideoTrending(final String key, final String trendingTempData) {
		BA.submitRunnable(new VideoTrendingTask(YTSearchInfo.this,trendingTempData,key), YTSearchInfo.this, 0);
  }
  public void PrepareTrendingUrl() {
		// Passes this directly as the container; it is the same object as YTSearchInfo.this used
		// by the other methods.
		BA.submitRunnable(new TrendingUrlTask(YTSearchInfo.this), this, 0);
  }
  
  public void SuggestWord(final String key) {
	BA.submitRunnable(new SuggestWordTask(YTSearchInfo.this,key), YTSearchInfo.this, 0);
  }
  
  /**
   * The list and the item limit go to the task unchanged; nothing here checks them.
   */
  public void FeedVideo(final List linklist, final int maxItemsToGrab) {
		BA.submitRunnable(new FeedVideoTask(YTSearchInfo.this,linklist,maxItemsToGrab), YTSearchInfo.this, 0);
  }
  

		/**
		 * Builds a new map with the mapVideos entries whose string field contains any of three
		 * markers, keeping each entry's key. The values put in are the same MyMap objects, so
		 * changing one changes it in mapVideos too. An empty mapVideos gives an empty map.
		 */
		public Map GetOnlyVideos() {
			Map tempMap = new Map();
			tempMap.Initialize();
			for (int i = 0; i < mapVideos.getSize(); i++) {
				String tempString1 = (String) ((Map.MyMap) mapVideos.GetValueAt(i)).get(decodeString(-8823, 817));
				if (tempString1.contains(decodeString(-8764, -6311)) ||
					tempString1.contains(decodeString(-8752, -6734)) ||
					tempString1.contains(decodeString(-8787, 29800)))
				{
					tempMap.Put(mapVideos.GetKeyAt(i),mapVideos.GetValueAt(i));
				}
			}
			return tempMap;
		}

			/*
		 * 
		 * For useR to understand that is there any videos fetched
		 *  */
		public boolean hasAnyVideos() {
			// Stops at the first entry whose field contains any of the three markers; an empty
			// mapVideos returns false.
			boolean tempBool = false;
			for (int i = 0; i < mapVideos.getSize(); i++) {
				String tempString1 = (String) ((Map.MyMap) mapVideos.GetValueAt(i)).get(decodeString(-8829, -28276));
				if (tempString1.contains(decodeString(-8821, -23060)) ||
					tempString1.contains(decodeString(-8755, 5355)) ||
					tempString1.contains(decodeString(-8762, 17740)))
				{
					tempBool = true;
					break;
				}
			}
			return tempBool;
		}
	
	/**
	 * Must be called before any request: it stores the context and event prefix the error paths
	 * use, and initializes both maps before resetSearchList clears them.
	 */
	public void initialize(BA ba, String eventName) {
		this.eventPrefix = eventName.toLowerCase(BA.cul);
        this.baContext = ba;
		mapVideos.Initialize();
		mapDetails.Initialize();
		resetSearchList();
		
	}
	/**
	 * Maps a group number from 0 to 11 and a position from 0 to 3 to a filter value.
	 * getSearchFilter(4, 2) returns filterValues4[2]. An index out of range, such as (4, 7),
	 * throws inside the try and falls back to filterValues0[0]; a codeName outside 0 to 11 matches
	 * no branch and returns the same default.
	 */
	public String getSearchFilter(int codeName, int index) {
	String temp = "";
	temp = filterValues0[0];
	try {
		if (codeName == 0) {
			temp = filterValues0[index];
		}
		if (codeName == 1) {
			temp = filterValues1[index];
		}
		if (codeName == 2) {
			temp = filterValues2[index];
		}
		if (codeName == 3) {
			temp = filterValues3[index];
		}
		if (codeName == 4) {
			temp = filterValues4[index];
		}
		if (codeName == 5) {
			temp = filterValues5[index];
		}
		if (codeName == 6) {
			temp = filterValues6[index];
		}
		if (codeName == 7) {
			temp = filterValues7[index];
		}
		if (codeName == 8) {
			temp = filterValues8[index];
		}
		if (codeName == 9) {
			temp = filterValues9[index];
		}
		if (codeName == 10) {
			temp = filterValues10[index];
		}
		if (codeName == 11) {
			temp = filterValues11[index];
		}
	} catch (Exception e) {
		temp = filterValues0[0];
	}
	return temp;
	}
	/**
	 * Exact complement of isLastPage; both read only nextPageLink and nextPageId.
	 */
	public boolean hasNextPage() {
		if (nextPageLink.contentEquals("") || nextPageId == 0) return false;
		return true;
	}
	public boolean isLastPage() {
		if (nextPageLink.contentEquals("") || nextPageId == 0) return true;
		return false;
	}
	/**
	 * With 20 stored videos and no next page this returns 19; while more pages remain it returns
	 * -1. An empty map on the last page also gives -1.
	 */
	public int getLastItem() {
		if (isLastPage()) {
			return mapVideos.getSize() - 1;
		} else {
			return -1;
		}
	}
	/**Clears all videos and details and resets the paging state.
	 */
	public void resetSearchList() {
		// nextPageId goes back to 1, not 0, so after a reset the paging checks depend only on
		// nextPageLink.
		nextPageLink = "";
		nextPageId = 1;
		mapVideos.Clear();
		mapDetails.Clear();
		lastLoadingIndex = 0;
	}

	// Decodes a masked string from the table and caches the result
	private static String decodeString(int key, int iv)
	{
		// The key is XORed with a fixed constant and the low 16 bits give the table slot; key
		// -8796 gives slot 43. The keys used here run from -8832 to -8721, which give slots 15 to
		// 96.
		int index = (key ^ 0xffffdd8f) & 0xffff;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int seed;
			// The low byte of the first stored char picks a seed from a fixed 256-entry
			// permutation; values above 254 fall to the default.
			switch (chars[0] & 0xff) {
				case 0: seed = 9; break;
				case 1: seed = 199; break;
				case 2: seed = 35; break;
				case 3: seed = 12; break;
				case 4: seed = 184; break;
				case 5: seed = 240; break;
				case 6: seed = 69; break;
				case 7: seed = 136; break;
				case 8: seed = 216; break;
				case 9: seed = 158; break;
				case 10: seed = 161; break;
				case 11: seed = 46; break;
				case 12: seed = 83; break;
				case 13: seed = 91; break;
				case 14: seed = 31; break;
				case 15: seed = 235; break;
				case 16: seed = 212; break;
				case 17: seed = 126; break;
				case 18: seed = 201; break;
				case 19: seed = 185; break;
				case 20: seed = 42; break;
				case 21: seed = 214; break;
				case 22: seed = 7; break;
				case 23: seed = 125; break;
				case 24: seed = 82; break;
				case 25: seed = 248; break;
				case 26: seed = 25; break;
				case 27: seed = 73; break;
				case 28: seed = 173; break;
				case 29: seed = 223; break;
				case 30: seed = 87; break;
				case 31: seed = 164; break;
				case 32: seed = 109; break;
				case 33: seed = 194; break;
				case 34: seed = 153; break;
				case 35: seed = 218; break;
				case 36: seed = 18; break;
				case 37: seed = 178; break;
				case 38: seed = 170; break;
				case 39: seed = 241; break;
				case 40: seed = 33; break;
				case 41: seed = 229; break;
				case 42: seed = 75; break;
				case 43: seed = 208; break;
				case 44: seed = 121; break;
				case 45: seed = 141; break;
				case 46: seed = 40; break;
				case 47: seed = 41; break;
				case 48: seed = 179; break;
				case 49: seed = 132; break;
				case 50: seed = 15; break;
				case 51: seed = 59; break;
				case 52: seed = 250; break;
				case 53: seed = 103; break;
				case 54: seed = 205; break;
				case 55: seed = 203; break;
				case 56: seed = 202; break;
				case 57: seed = 115; break;
				case 58: seed = 5; break;
				case 59: seed = 211; break;
				case 60: seed = 190; break;
				case 61: seed = 124; break;
				case 62: seed = 68; break;
				case 63: seed = 65; break;
				case 64: seed = 43; break;
				case 65: seed = 57; break;
				case 66: seed = 39; break;
				case 67: seed = 116; break;
				case 68: seed = 21; break;
				case 69: seed = 143; break;
				case 70: seed = 151; break;
				case 71: seed = 123; break;
				case 72: seed = 118; break;
				case 73: seed = 139; break;
				case 74: seed = 76; break;
				case 75: seed = 14; break;
				case 76: seed = 228; break;
				case 77: seed = 48; break;
				case 78: seed = 245; break;
				case 79: seed = 149; break;
				case 80: seed = 107; break;
				case 81: seed = 6; break;
				case 82: seed = 188; break;
				case 83: seed = 169; break;
				case 84: seed = 120; break;
				case 85: seed = 26; break;
				case 86: seed = 53; break;
				case 87: seed = 249; break;
				case 88: seed = 193; break;
				case 89: seed = 36; break;
				case 90: seed = 213; break;
				case 91: seed = 168; break;
				case 92: seed = 0; break;
				case 93: seed = 231; break;
				case 94: seed = 186; break;
				case 95: seed = 255; break;
				case 96: seed = 236; break;
				case 97: seed = 86; break;
				case 98: seed = 175; break;
				case 99: seed = 142; break;
				case 100: seed = 71; break;
				case 101: seed = 110; break;
				case 102: seed = 38; break;
				case 103: seed = 8; break;
				case 104: seed = 117; break;
				case 105: seed = 171; break;
				case 106: seed = 61; break;
				case 107: seed = 29; break;
				case 108: seed = 10; break;
				case 109: seed = 215; break;
				case 110: seed = 187; break;
				case 111: seed = 180; break;
				case 112: seed = 160; break;
				case 113: seed = 79; break;
				case 114: seed = 189; break;
				case 115: seed = 97; break;
				case 116: seed = 84; break;
				case 117: seed = 34; break;
				case 118: seed = 172; break;
				case 119: seed = 156; break;
				case 120: seed = 152; break;
				case 121: seed = 23; break;
				case 122: seed = 254; break;
				case 123: seed = 217; break;
				case 124: seed = 108; break;
				case 125: seed = 243; break;
				case 126: seed = 119; break;
				case 127: seed = 181; break;
				case 128: seed = 98; break;
				case 129: seed = 137; break;
				case 130: seed = 32; break;
				case 131: seed = 148; break;
				case 132: seed = 133; break;
				case 133: seed = 219; break;
				case 134: seed = 224; break;
				case 135: seed = 92; break;
				case 136: seed = 220; break;
				case 137: seed = 24; break;
				case 138: seed = 146; break;
				case 139: seed = 145; break;
				case 140: seed = 3; break;
				case 141: seed = 150; break;
				case 142: seed = 177; break;
				case 143: seed = 64; break;
				case 144: seed = 37; break;
				case 145: seed = 182; break;
				case 146: seed = 102; break;
				case 147: seed = 55; break;
				case 148: seed = 78; break;
				case 149: seed = 58; break;
				case 150: seed = 95; break;
				case 151: seed = 88; break;
				case 152: seed = 62; break;
				case 153: seed = 122; break;
				case 154: seed = 135; break;
				case 155: seed = 209; break;
				case 156: seed = 230; break;
				case 157: seed = 155; break;
				case 158: seed = 196; break;
				case 159: seed = 72; break;
				case 160: seed = 54; break;
				case 161: seed = 104; break;
				case 162: seed = 47; break;
				case 163: seed = 85; break;
				case 164: seed = 70; break;
				case 165: seed = 233; break;
				case 166: seed = 17; break;
				case 167: seed = 128; break;
				case 168: seed = 114; break;
				case 169: seed = 105; break;
				case 170: seed = 174; break;
				case 171: seed = 238; break;
				case 172: seed = 198; break;
				case 173: seed = 22; break;
				case 174: seed = 246; break;
				case 175: seed = 101; break;
				case 176: seed = 28; break;
				case 177: seed = 51; break;
				case 178: seed = 19; break;
				case 179: seed = 144; break;
				case 180: seed = 162; break;
				case 181: seed = 1; break;
				case 182: seed = 165; break;
				case 183: seed = 226; break;
				case 184: seed = 192; break;
				case 185: seed = 252; break;
				case 186: seed = 74; break;
				case 187: seed = 13; break;
				case 188: seed = 225; break;
				case 189: seed = 45; break;
				case 190: seed = 16; break;
				case 191: seed = 80; break;
				case 192: seed = 81; break;
				case 193: seed = 157; break;
				case 194: seed = 106; break;
				case 195: seed = 197; break;
				case 196: seed = 159; break;
				case 197: seed = 89; break;
				case 198: seed = 221; break;
				case 199: seed = 183; break;
				case 200: seed = 90; break;
				case 201: seed = 127; break;
				case 202: seed = 131; break;
				case 203: seed = 195; break;
				case 204: seed = 50; break;
				case 205: seed = 210; break;
				case 206: seed = 207; break;
				case 207: seed = 67; break;
				case 208: seed = 94; break;
				case 209: seed = 147; break;
				case 210: seed = 129; break;
				case 211: seed = 244; break;
				case 212: seed = 234; break;
				case 213: seed = 247; break;
				case 214: seed = 96; break;
				case 215: seed = 2; break;
				case 216: seed = 239; break;
				case 217: seed = 111; break;
				case 218: seed = 93; break;
				case 219: seed = 251; break;
				case 220: seed = 11; break;
				case 221: seed = 163; break;
				case 222: seed = 66; break;
				case 223: seed = 27; break;
				case 224: seed = 253; break;
				case 225: seed = 166; break;
				case 226: seed = 134; break;
				case 227: seed = 63; break;
				case 228: seed = 138; break;
				case 229: seed = 227; break;
				case 230: seed = 154; break;
				case 231: seed = 242; break;
				case 232: seed = 204; break;
				case 233: seed = 20; break;
				case 234: seed = 206; break;
				case 235: seed = 237; break;
				case 236: seed = 222; break;
				case 237: seed = 77; break;
				case 238: seed = 44; break;
				case 239: seed = 167; break;
				case 240: seed = 56; break;
				case 241: seed = 99; break;
				case 242: seed = 52; break;
				case 243: seed = 49; break;
				case 244: seed = 100; break;
				case 245: seed = 4; break;
				case 246: seed = 60; break;
				case 247: seed = 112; break;
				case 248: seed = 176; break;
				case 249: seed = 30; break;
				case 250: seed = 232; break;
				case 251: seed = 200; break;
				case 252: seed = 191; break;
				case 253: seed = 140; break;
				case 254: seed = 113; break;
				default: seed = 130; break;
			}
			// Two running keys come from iv's low and high bytes, each minus the seed and wrapped
			// into 0 to 255. With iv 8115 (0x1FB3) and seed 200, evenKey is 179 - 200 + 256 = 235
			// and oddKey is 31 - 200 + 256 = 87.
			int evenKey = (iv & 0xff) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((0xffff & iv) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate keys; after each char is XORed, its key is
			// rotated left by 5 within 8 bits and XORed with the new char, so each output char
			// depends on all earlier chars of the same parity.
			for (int k = 0; k < chars.length; k++) {
				if (k % 2 == 0) {
					chars[k] = (char) (chars[k] ^ evenKey);
					evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[k]) & 0xff;
				} else {
					chars[k] = (char) (chars[k] ^ oddKey);
					oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[k]) & 0xff;
				}
			}
			// The result is interned and cached, so later calls with the same key skip the work
			// and return the same reference.
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

}
